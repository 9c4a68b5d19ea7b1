/*
 * A mutable holder for one color string in a package-visible field; its format is never checked.
 */
package com.ixrotro.sport.message.sport;

public class UpdateMainPagerColorMsg {
    String color;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
