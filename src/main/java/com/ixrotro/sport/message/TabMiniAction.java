/*
 * A mutable, Serializable holder of two independent visibility flags, one for the mini bar and one
 * for the tab bar. Both start false until their setters run.
 */
package com.ixrotro.sport.message;

import java.io.Serializable;

public class TabMiniAction implements Serializable {
    private boolean miniBarShow;
    private boolean tabBarShow;

    public boolean isMiniBarShow() {
        return miniBarShow;
    }

    public void setMiniBarShow(boolean miniBarShow) {
        this.miniBarShow = miniBarShow;
    }

    public boolean isTabBarShow() {
        return tabBarShow;
    }

    public void setTabBarShow(boolean tabBarShow) {
        this.tabBarShow = tabBarShow;
    }
}
