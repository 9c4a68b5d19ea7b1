// Stand-in for cn.sharesdk.sina.weibo.SinaWeibo (ShareSDK, not served): the Sina Weibo platform,
// whose client app is com.sina.weibo.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";
    public static final int SHARE_VIDEO = 6;

    public SinaWeibo() {
        super(NAME, "com.sina.weibo");
    }
}
