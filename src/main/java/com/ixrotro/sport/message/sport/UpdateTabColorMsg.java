/*
 * A mutable holder for two color strings, one for the mini bar and one for the tab bar. Both
 * fields stay null until set, and no format is enforced.
 */
package com.ixrotro.sport.message.sport;

public class UpdateTabColorMsg {
    String miniBarColor;
    String tabBarColor;

    public String getMiniBarColor() {
        return miniBarColor;
    }

    public void setMiniBarColor(String miniBarColor) {
        this.miniBarColor = miniBarColor;
    }

    public String getTabBarColor() {
        return tabBarColor;
    }

    public void setTabBarColor(String tabBarColor) {
        this.tabBarColor = tabBarColor;
    }
}
