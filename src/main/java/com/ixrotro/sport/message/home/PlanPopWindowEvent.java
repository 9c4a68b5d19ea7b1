/*
 * An event holding a public show flag, created only through the static create factory because the
 * constructor is private.
 */
package com.ixrotro.sport.message.home;

public class PlanPopWindowEvent {
    public boolean show;

    private PlanPopWindowEvent(boolean show) {
        this.show = show;
    }

    public static PlanPopWindowEvent create(boolean show) {
        return new PlanPopWindowEvent(show);
    }
}
