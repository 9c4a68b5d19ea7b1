package com.ixrotro.sport.application;

import me.yokeyword.fragmentation.SupportFragment;

public class Router {
    public static int FROM_BASE = 0;
    /**
     * FROM_BASE starts at 0. The pre-increment makes this 1 and leaves FROM_BASE at 1.
     */
    public static final int FROM_QR_ERROR = ++FROM_BASE;//扫码失败

    /**开通VIP*/
    public static void startVipBuy(int vipType) {
    }

    public static void openTestFragment(SupportFragment fragment ){

    }
}
