// Stand-in for cn.sharesdk.wechat.utils.WechatHandlerActivity (ShareSDK, not served): the activity
// WeChat opens to hand messages to the app. No WeChat client is behind it here, so there is no
// message to hand on and it closes at once; the two message methods are there for subclasses.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** WeChat asks the app for a message (the "reply" button of a chat message from the app). */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat shows the app a message (a message from the app was tapped in WeChat). */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
