package com.ixrotro.sport.playerlib.notificationBus;

/**
 * A notification button pressed during a workout: -1 pause, -2 next, -3 play. It reads 0 until
 * set.
 */
public class NotifiActionBus {
    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
