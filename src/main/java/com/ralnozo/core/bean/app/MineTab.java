package com.ralnozo.core.bean.app;

/**
 * A tab of a tab strip: its title and its position among the tabs.
 */
public class MineTab {

    private String tab_name;
    private int index;

    public MineTab(String tab_name, int index) {
        this.tab_name = tab_name;
        this.index = index;
    }

    public String getTab_name() {
        return tab_name;
    }
}
