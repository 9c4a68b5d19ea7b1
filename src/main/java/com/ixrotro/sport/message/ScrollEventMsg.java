package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 列表滚动: hide 为 true 时隐藏全屏页面的底部栏, 为 false 时重新显示
 */
public class ScrollEventMsg extends BaseMessage {

    private boolean hide;

    public ScrollEventMsg(boolean hide) {
        this.hide = hide;
    }

    public boolean isHide() {
        return hide;
    }
}
