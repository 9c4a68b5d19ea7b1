/*
 * Lists the refresh modes passed to download starts, each holding a fixed int code from 0 to 4
 * returned by getType().
 */
package com.ralnozo.core.download;

public enum RefreshMode {
    Auto(0),                       // 自动
    Force(1),                      // 强制刷新
    Reloading(2),                  // 重新加载
    SwitchScene(3),                // 切换场景
    ChangeIndustryAndClean(4);     // 切换行业或清除数据

    private int type = 0;

    RefreshMode(int downType) {
        this.type = downType;
    }

    public int getType() {
        return type;
    }
}
