/*
 * An immutable event carrying one int id, set in the constructor.
 */
package com.ixrotro.sport.message.sport;

public class DeleteSportMsg {

    private int id;

    public int getId() {
        return id;
    }

    public DeleteSportMsg(int id) {
        this.id = id;
    }
}
