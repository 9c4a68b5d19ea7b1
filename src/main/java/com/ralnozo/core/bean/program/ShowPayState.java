/*
 * Carries a single flag for whether a program payment succeeded; it is set in the constructor and
 * can be changed later.
 */
package com.ralnozo.core.bean.program;

/**
 * 歌单支付状态
 */
public class ShowPayState {

    private boolean payState;// 是否支付成功

    public ShowPayState(boolean payState) {
        this.payState = payState;
    }

    public boolean isPayState() {
        return payState;
    }

    public void setPayState(boolean payState) {
        this.payState = payState;
    }
}
