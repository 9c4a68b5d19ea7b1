/*
 * An event with a public show flag, built only through create because the constructor is private.
 */
package com.ixrotro.sport.message.home;

public class BottomEvent {
    public boolean show;

    private BottomEvent(boolean show) {
        this.show = show;
    }

    public static BottomEvent create(boolean show) {
        return new BottomEvent(show);
    }
}
