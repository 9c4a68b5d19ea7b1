// Stand-in for cn.sharesdk.wechat.moments.WechatMoments (ShareSDK, not served): the WeChat
// Moments platform, whose client app is com.tencent.mm.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME, "com.tencent.mm");
    }
}
