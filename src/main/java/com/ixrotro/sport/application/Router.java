/*
 * Static navigation helpers. startVipBuy opens the VIP purchase screen as a new activity when no
 * user is signed in; otherwise it posts a StartBrotherEvent so the topmost LavaBaseActivity starts
 * the purchase fragment.
 */
package com.ixrotro.sport.application;

import android.content.Intent;

import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.pay_qqs.QQSPayGetVipFragment;
import com.ixrotro.sport.register_login.QQSPayGetVipActivity;
import com.ralnozo.core.utils.QQSUserInfoUtil;

import org.greenrobot.eventbus.EventBus;

import me.yokeyword.fragmentation.SupportFragment;

public class Router {
    public static int FROM_BASE = 0;
    /**
     * Takes the next value from FROM_BASE when the class loads: FROM_BASE goes from 0 to 1, and
     * FROM_QR_ERROR is 1.
     */
    public static final int FROM_QR_ERROR = ++FROM_BASE;//扫码失败

    /**
     * 开通VIP: 打开会员购买页; 未登录时打开独立的购买页 (需先登录才能下单).
     * 购买页列出全部会员商品, vipType 不预选商品
     */
    public static void startVipBuy(int vipType) {
        if (QQSUserInfoUtil.getUser() == null) {
            Intent intent = new Intent(LavaApplication.getContext(), QQSPayGetVipActivity.class);
            // NEW_TASK is needed because the application context, not an activity, starts the
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LavaApplication.getContext().startActivity(intent);
        } else {
            EventBus.getDefault().post(new StartBrotherEvent(QQSPayGetVipFragment.newInstance()));
        }
    }

    public static void openTestFragment(SupportFragment fragment ){

    }
}
