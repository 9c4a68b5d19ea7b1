/*
 * Receives WeChat callbacks through ShareSDK's WechatHandlerActivity. A reply request from WeChat
 * relaunches this app through its own launch intent, and a show-message request displays the
 * extInfo text of an app-extend message in a short toast.
 */
package com.ixrotro.sport.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends WechatHandlerActivity{


    /**
     * 处理微信发出的向第三方应用请求app message
     * <p>
     * 在微信客户端中的聊天页面有“回复”按钮，点击之后如果这条消息是来自您的应用，将跳转到该第三方应用。
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        Intent iLaunchMyself = getPackageManager()
                .getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    /**
     * 处理微信向第三方应用发起的消息
     * <p>
     * 此处用来接收从微信发送过来的消息，比如用户点击从微信启动第三方应用的消息时
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // The instanceof test also rejects null, so a missing media object or any other media type
        // shows nothing.
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
