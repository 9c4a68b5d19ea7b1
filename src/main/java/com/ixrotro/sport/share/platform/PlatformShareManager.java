/*
 * Routes share requests by platform name: Sina Weibo, Wechat and Wechat Moments each go to their
 * own per-platform share class, and any other name falls back to a direct ShareSDK call built
 * inline. The single stored PlatformActionListener is handed to every helper or platform at share
 * time, so setPlatformActionListener must run before a share call for callbacks to reach it. Each
 * call builds a fresh helper object, and the listener is the only state kept between calls.
 */
package com.ixrotro.sport.share.platform;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixrotro.sport.share.platform.sina.WeiboShare;
import com.ixrotro.sport.share.platform.wechat.friends.WechatShare;
import com.ixrotro.sport.share.platform.wechat.moments.WechatMomentsShare;

public class PlatformShareManager {


    /**
     * Null until setPlatformActionListener is called; passed unchanged into each helper
     * constructor or fallback platform.
     */
    private PlatformActionListener platformActionListener;

    public void setPlatformActionListener(PlatformActionListener listener){
        platformActionListener = listener;
    }

    /**
     * Uses equals on the argument, so a null platform name throws NullPointerException before any
     * branch is chosen.
     */
    public void shareText(String platform) {
        if (platform.equals(SinaWeibo.NAME)) {
            new WeiboShare(platformActionListener).shareText();
        } else if(platform.equals(Wechat.NAME)){
            new WechatShare(platformActionListener).shareText();
        }else if(platform.equals(WechatMoments.NAME)){
            new WechatMomentsShare(platformActionListener).shareText();
        } else {
            // Fallback for any other name: text and title are set inline here, with share type
            // SHARE_TEXT, instead of through a helper class.
            Platform cn = ShareSDK.getPlatform(platform);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setText("lava    neirong");
            sp.setTitle("lava   title");
            sp.setShareType(Platform.SHARE_TEXT);
            cn.setPlatformActionListener(platformActionListener);
            cn.share(sp);
        }
    }

    public void shareImage(String platform) {
        if (platform.equals(SinaWeibo.NAME)) {
            new WeiboShare(platformActionListener).shareImage();
        } else if(platform.equals(Wechat.NAME)){
            new WechatShare(platformActionListener).shareImage();
        }else if(platform.equals(WechatMoments.NAME)){
            new WechatMomentsShare(platformActionListener).shareImage();
        } else {
            Platform cn = ShareSDK.getPlatform(platform);
            Platform.ShareParams sp = new Platform.ShareParams();
            // The fallback image share sets only the share type and listener, with no text, title
            // or image fields.
            sp.setShareType(Platform.SHARE_IMAGE);
            cn.setPlatformActionListener(platformActionListener);
            cn.share(sp);
        }
    }

    public void shareVideo(String platform) {

    }

    public void shareMusic(String platform) {

    }

    public void shareFile(String platform) {

    }

    /**
     * Only the two Wechat names are handled; any other name, Sina Weibo included, returns without
     * sharing.
     */
    public void shareWebPager(String platform) {
        if (platform.equals(Wechat.NAME)) {
            new WechatShare(platformActionListener).shareWebpager();
        } else if(platform.equals(WechatMoments.NAME)){
            new WechatMomentsShare(platformActionListener).shareWebpager();
        }
    }

    public void shareApp(String platform) {

    }


}
