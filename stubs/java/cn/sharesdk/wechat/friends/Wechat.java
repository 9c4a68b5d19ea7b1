// Stand-in for cn.sharesdk.wechat.friends.Wechat (ShareSDK, not served): the WeChat platform
// (chats), whose client app is com.tencent.mm.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME, "com.tencent.mm");
    }
}
