/*
 * Entry activity for WeChat pay results. It gives its launching intent to the WeChat SDK, with
 * itself as the event handler, and finishes straight away without showing anything. Each response
 * it receives is posted unchanged on the default EventBus.
 */
package com.ixrotro.sport.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调activity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER").handleIntent(getIntent(), this);
        // Closes this invisible screen once the intent has been handed to the SDK.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * 支付结果
     * <p>
     * Posted as it is; the pay pages (QQSPayGetVipFragment, PayFragment) wait for it in
     * onDelayedPlayPlan.
     */
    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(resp);
    }
}
