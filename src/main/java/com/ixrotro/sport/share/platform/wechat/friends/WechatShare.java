/*
 * Builds ShareSDK share params for WeChat friends in three forms: plain text, image, and webpage
 * with a fixed title, text and URL. Each form goes to the WeChat platform from ShareSDK. The
 * constructor's listener is set on the platform before every share, so the outcome of each call
 * goes to it.
 */
package com.ixrotro.sport.share.platform.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Builds WeChat friends share params and passes them to ShareSDK. Results go to the listener given to
 * the constructor.
 */
public class WechatShare {

    private PlatformActionListener platformActionListener;

    public WechatShare(PlatformActionListener listener) {
        platformActionListener = listener;
    }

    public void shareText() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_TEXT);
        sp.setText("lava  program com.ixrotro.sport.share");
        share(sp);
    }

    /**
     * Like WeiboShare.shareImage, no image is set here.
     */
    public void shareImage() {
        Platform.ShareParams sp = new Platform.ShareParams();
        // Only the share type is set; no image path, URL or bitmap is given.
        sp.setShareType(Platform.SHARE_IMAGE);
        share(sp);
    }

    public void shareWebpager() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle("lava   title");
        sp.setText("lava    neirong");
        sp.setUrl("http://www.radio-site.example");
        share(sp);
    }

    private void share(Platform.ShareParams sp) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // The listener is set on every call rather than once, so whichever platform object
        // getPlatform returns, it reports to this instance's listener.
        platform.setPlatformActionListener(platformActionListener);
        platform.share(sp);
    }
}
