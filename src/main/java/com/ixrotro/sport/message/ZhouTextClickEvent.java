/*
 * An event carrying one public, mutable int position that the constructor sets.
 */
package com.ixrotro.sport.message;

public class ZhouTextClickEvent {
    public int position;

    public ZhouTextClickEvent(int position) {
        this.position = position;
    }
}
