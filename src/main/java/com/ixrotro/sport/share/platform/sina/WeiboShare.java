/*
 * Builds Sina Weibo share requests through ShareSDK: each method fetches the Weibo platform, fills
 * a fresh ShareParams, attaches a listener and calls share. The constructor's listener serves the
 * no-argument methods, while the overloads take their own. Text and image shares add a URL only
 * when AppUtils.isValidClient returns false for the Sina package name, so the request differs with
 * the device's clients.
 */
package com.ixrotro.sport.share.platform.sina;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ralnozo.core.utils.AppExist;
import com.ralnozo.core.utils.AppUtils;

public class WeiboShare {


    /**
     * Set once in the constructor and used by shareText(), shareImage() and shareVideo().
     */
    private PlatformActionListener platformActionListener;

    public WeiboShare(PlatformActionListener listener) {
        platformActionListener = listener;
    }

    public void shareText() {
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText("lava  program com.ixrotro.sport.share");
        // The URL is added only when isValidClient is false for the Sina package; otherwise the
        // params carry the text alone.
        if (!AppUtils.isValidClient(AppExist.PACKAGE_NAME_SINA))
            sp.setUrl("http://www.radio-site.example");
        weibo.setPlatformActionListener(platformActionListener);
        weibo.share(sp);
    }

    public void shareImage() {
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // Same optional URL rule as shareText(), but no text is set here.
        if (!AppUtils.isValidClient(AppExist.PACKAGE_NAME_SINA))
            sp.setUrl("http://www.radio-site.example");
        sp.setShareType(Platform.SHARE_IMAGE);
        weibo.setPlatformActionListener(platformActionListener);
        weibo.share(sp);
    }

    public void shareVideo() {
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // Uses the SHARE_VIDEO constant from SinaWeibo rather than Platform, and sets neither text
        // nor URL.
        sp.setShareType(SinaWeibo.SHARE_VIDEO);
        weibo.setPlatformActionListener(platformActionListener);
        weibo.share(sp);
    }

    /**
     * This overload uses its own listener instead of the constructor's, and sets the same text as
     * shareText().
     */
    public void shareText(PlatformActionListener listener) {
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText("lava  program com.ixrotro.sport.share");
        if (!AppUtils.isValidClient(AppExist.PACKAGE_NAME_SINA))
            sp.setUrl("http://www.radio-site.example");
        weibo.setPlatformActionListener(listener);
        weibo.share(sp);
    }

    /**
     * Unlike shareImage(), this overload sets no share type, only the optional URL and the given
     * listener.
     */
    public void shareImage(PlatformActionListener listener) {
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        if (!AppUtils.isValidClient(AppExist.PACKAGE_NAME_SINA))
            sp.setUrl("http://www.radio-site.example");
        weibo.setPlatformActionListener(listener);
        weibo.share(sp);
    }
}
