/*
 * Builds share payloads for WeChat chat, WeChat Moments and Sina Weibo through ShareSDK, and
 * starts WeChat and Weibo third-party login. A caller first fills the mutable share fields (URL,
 * title, text, image, music URL, program id) through setContent, setSportMusic, setInviteFriend or
 * the setters, then calls one of the share methods. Each share method records the channel code in
 * way before calling Platform.share. One shared LavaPlatformActionListener then shows a toast and,
 * on success, reports the share with program_id and way. The static login methods work apart from
 * the instance state and post their outcome as a ThirdPartyLoginMsg on the default EventBus.
 */
package com.ixrotro.sport.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.message.user.ThirdPartyLoginMsg;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.bean.sport.SportSong;
import com.ralnozo.core.bean.user.ActivityGetH5InfoBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.net.sourceforge.MD5Util;
import com.ralnozo.core.utils.AppExist;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.QQSToasUtils;
import com.ralnozo.core.utils.QQSUserInfoUtil;
import com.ralnozo.core.utils.log4j.Log4j4Lava;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ShareViewModel {
    private static final String TAG = "ShareViewModel";
    /**
     * Four positional slots; setSportMusic fills them with the thumbnail id, the program id, the
     * user token, and an MD5 signature over a fixed prefix plus the thumbnail id and token.
     */
    private static final String MUSIC_URL_TEMPLATE = "http://www.music-share.example/share/thumbmuisc/%1$s?program_id=%2$s&id=%3$s&sign=%4$s";
    /**
     * Shared by both setContent overloads; the fourth slot receives whatever share_url holds at
     * the time setContent runs.
     */
    private static final String SHARE_CONTENT_TEMPLATE = "♬我正在收听单曲《%1$s》,来自DJ%2$s创作的《%3$s》节目♬ %4$s(来自@TorvoFen 熔岩环境音乐，全球DJ为你的生活配乐)";
    private static final String SHARE_TITLE_TEMPLATE = "分享歌单:%1$s";
    private static final String SHARE_BY_DJ_TEMPLATE = "by:%1$s";
    /**
     * Platform handles are fetched once per instance; init attaches the same listener to all
     * three.
     */
    Platform wechat_platform = ShareSDK.getPlatform(Wechat.NAME);
    Platform wechatmoments_platform = ShareSDK.getPlatform(WechatMoments.NAME);
    Platform sina_platform = ShareSDK.getPlatform(SinaWeibo.NAME);

    private ProgramDetailBean programDetailBean;
    /**
     * Created in init and reused for every share, so completion handling reads whichever
     * program_id and way were set last.
     */
    private LavaPlatformActionListener platformActionListener = null;

    /**
     * Replaced by setSportMusic or setMusicUrl; it is the music link passed to the SHARE_MUSIC and
     * webpage shares.
     */
    private String musicUrl = "http://www.music-share.example/share/thumbmuisc/%1$s?program_id=%2$s&id=%3$s&sign=%4$s";

    private String imgUrl;

    //定义该处的分享地址
    private String share_url = "https://sport.music-share.example/#/sceneShare?scene_id=%1$s&song_id=%2$s";

    //分享分享内容
    private String share_content = "♬我正在收听单曲《%1$s》,来自DJ%2$s创作的《%3$s》节目♬ %4$s(来自@TorvoFen 熔岩环境音乐，全球DJ为你的生活配乐)";

    //分享标题
    private String share_title = "分享歌单:%1$s";

    //分享by_dj
    private String share_by_dj = "by:%1$s";
    private String lava_title = "TorvoFen";

    private String activity_continue = "百大品牌招募-想为你的店铺定制专属的BGM吗？快来报名吧！";
    /**
     * Must be set through setActivityGetH5InfoBean before any of the three activity share methods
     * run, since they dereference it directly.
     */
    private ActivityGetH5InfoBean activityGetH5InfoBean;
    /**
     * Used only by the listener's onError to show the failure toast on the UI thread; if it is
     * unset, the resulting exception is caught there.
     */
    private Activity activity;
    private String h5url;
    /**
     * A non-empty value makes a successful share call UserAccess.incrProgramShare; setContent and
     * setSportMusic fill it.
     */
    private String program_id;

    /**
     * Channel code from ShareType, written by every share method just before sharing so the
     * completion callback can report which channel was used.
     */
    private String way;

    /**
     * Maps each share channel to the string code sent to the server as the share way.
     */
    public enum ShareType {
        WeChat("1"),
        WeChatMoment("2"),
        SinaWeibo("3");

        private String type;

        ShareType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public ShareViewModel() {
        init();
    }

    /**
     * Starts with a caller-supplied share URL; setSportMusic and setInviteFriend overwrite it with
     * their own formatted URLs.
     */
    public ShareViewModel(String share_url) {
        this.share_url = share_url;
        init();
    }

    /**
     * Both constructors call this, so all three platforms report to one listener until something
     * else replaces it on a platform.
     */
    public void init() {
        platformActionListener = new LavaPlatformActionListener();
        wechat_platform.setPlatformActionListener(platformActionListener);
        wechatmoments_platform.setPlatformActionListener(platformActionListener);
        sina_platform.setPlatformActionListener(platformActionListener);
    }

    /**
     * Formats the music URL and a sport share URL, stores the image and labels, then shares to
     * WeChat chat right away as a music share. For example, programId "12" and id "34" give
     * sport_id=12 and song_id=34 in the share URL.
     */
    public void setSportMusic(String programId, String id, String thumnmuisc, String sportName, String djName, String songName, String imgUrl_share) {
        musicUrl = String.format(MUSIC_URL_TEMPLATE, thumnmuisc, programId, QQSUserInfoUtil.getUserToken(), MD5Util.GetMD5Code("YOUR_SIGN_SALT" + thumnmuisc + QQSUserInfoUtil.getUserToken()));
        // The template is reassigned before formatting because share_url may already hold an
        // earlier formatted URL with no placeholders left.
        share_url = "https://sport.music-share.example/#/sportShare?sport_id=%1$s&song_id=%2$s";
        this.imgUrl = imgUrl_share;
        share_url = String.format(share_url, programId, id);
        this.program_id = programId;
        share_title = "运动场景：" + sportName;
        // Text is the DJ name and song name joined by four spaces.
        share_by_dj = djName + "    " + songName;
        wechatShare();
    }

    /**
     * Sets an invite URL carrying the code and fixed invite texts; value 1 shares to WeChat chat,
     * and any other value, such as 2, shares to Moments.
     */
    public void setInviteFriend(String inviteCode, int value) {
        share_url = "https://sport.music-share.example/#/inviteFriend?inviteCode=%1$s";
        share_url = String.format(share_url, inviteCode);
        share_title = "我在Lava Sports Music约你畅享运动";
        share_by_dj = "送你三天免费会员，和我一起马上开GO！";
        if (value == 1) {
            wechatShareUrl();
        } else {
            wechatMomentsShareUrl();
        }
    }

    //微信分享url
    public void wechatShareUrl() {
        // Recorded first so the asynchronous completion callback reports this channel.
        way = ShareType.WeChat.getType();
        Platform.ShareParams wxsp = new Platform.ShareParams();
        wxsp.setTitle(share_title);
        wxsp.setText(share_by_dj);
        // The bundled share icon is decoded from app resources on every call and sent as image
        // data, not as a URL.
        wxsp.setImageData(BitmapFactory.decodeResource(LavaApplication.getContext().getResources(), R.mipmap.share_icon));
        wxsp.setUrl(share_url);
        wxsp.setMusicUrl(musicUrl);
        wxsp.setShareType(Platform.SHARE_WEBPAGE);
        Log4j4Lava.e("ShareSDK", wxsp.toMap().toString());
        // The listener is re-attached just before sharing because wechatLongin sets its own
        // listener on the WeChat platform obtained the same way.
        wechat_platform.setPlatformActionListener(platformActionListener);
        wechat_platform.share(wxsp);
    }

    //微信朋友圈分享url
    public void wechatMomentsShareUrl() {
        way = ShareType.WeChatMoment.getType();
        Platform.ShareParams wxsp = new Platform.ShareParams();
        wxsp.setShareType(Platform.SHARE_WEBPAGE);
        wxsp.setTitle(share_title);
        wxsp.setText(share_by_dj);
        wxsp.setImageData(BitmapFactory.decodeResource(LavaApplication.getContext().getResources(), R.mipmap.share_icon));
        wxsp.setMusicUrl(musicUrl);
        wxsp.setUrl(share_url);
        Log4j4Lava.e("ShareSDK", wxsp.toMap().toString());
        wechatmoments_platform.share(wxsp);
    }

    //微信分享bitmap
    public void wechatShareBitmap(Bitmap bitmap) {
        way = ShareType.WeChat.getType();
        Platform.ShareParams wxsp = new Platform.ShareParams();
        wxsp.setImageData(bitmap);
        wxsp.setShareType(Platform.SHARE_IMAGE);
        Log4j4Lava.e("ShareSDK", wxsp.toMap().toString());
        wechat_platform.setPlatformActionListener(platformActionListener);
        wechat_platform.share(wxsp);
    }

    //微信朋友圈分享bitmap
    public void wechatMomentsShareBitmap(Bitmap bitmap) {
        way = ShareType.WeChatMoment.getType();
        Platform.ShareParams wxsp = new Platform.ShareParams();
        wxsp.setShareType(Platform.SHARE_IMAGE);
        wxsp.setImageData(bitmap);
        Log4j4Lava.e("ShareSDK", wxsp.toMap().toString());
        wechatmoments_platform.setPlatformActionListener(platformActionListener);
        wechatmoments_platform.share(wxsp);
    }

    //微信登入
    public static void wechatLongin() {
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        if (weChat.isAuthValid()) {
            weChat.removeAccount(true);
        }
        weChat.SSOSetting(false);
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                PlatformDb platformDb = platform.getDb();
                String third_userid = platformDb.getUserId();
                // The union id is read from the returned user map, not from PlatformDb.
                String user_union_id = (String) hashMap.get("unionid");
                String nickname = platformDb.getUserName();
                String accessToken = platformDb.getToken();
                String head_image_url = platformDb.getUserIcon();
                // Expiry is turned into a string by concatenation, so a value of 7200 becomes
                // "7200".
                String expires_in = platformDb.getExpiresIn() + "";
                String gender = platformDb.getUserGender();
                EventBus.getDefault().post(new ThirdPartyLoginMsg(third_userid, "3", user_union_id, nickname, accessToken, head_image_url, expires_in, gender));
                Log4j4Lava.d(TAG, "onComplete: " + third_userid);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d(TAG, "onError: ");
                ThirdPartyLoginMsg thirdPartyLoginMsg = new ThirdPartyLoginMsg();
                thirdPartyLoginMsg.setThird_type("101");
                EventBus.getDefault().post(thirdPartyLoginMsg);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d(TAG, "onCancel: ");
                ThirdPartyLoginMsg thirdPartyLoginMsg = new ThirdPartyLoginMsg();
                thirdPartyLoginMsg.setThird_type("103");
                EventBus.getDefault().post(thirdPartyLoginMsg);
            }
        });
        weChat.showUser(null);
    }

    //微博登入
    public static void sinaLogin() {
        Platform sinaWeChat = ShareSDK.getPlatform(SinaWeibo.NAME);
        if (sinaWeChat.isAuthValid()) {
            sinaWeChat.removeAccount(true);
        }
        sinaWeChat.SSOSetting(false);
        sinaWeChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // An exception while reading profile data is only printed, so no message is posted
                // and subscribers hear nothing for that login.
                try {
                    PlatformDb platformDb = platform.getDb();
                    String third_userid = platformDb.getUserId();
                    // String.valueOf turns a missing id into the text "null" instead of throwing.
                    String user_union_id = String.valueOf(hashMap.get("id"));
                    String nickname = platformDb.getUserName();
                    String accessToken = platformDb.getToken();
                    String head_image_url = platformDb.getUserIcon();
                    String expires_in = platformDb.getExpiresIn() + "";
                    String gender = platformDb.getUserGender();
                    EventBus.getDefault().post(new ThirdPartyLoginMsg(third_userid, "1", user_union_id, nickname, accessToken, head_image_url, expires_in, gender));
                    Log4j4Lava.d(TAG, "onComplete: " + third_userid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ThirdPartyLoginMsg thirdPartyLoginMsg = new ThirdPartyLoginMsg();
                thirdPartyLoginMsg.setThird_type("102");
                EventBus.getDefault().post(thirdPartyLoginMsg);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ThirdPartyLoginMsg thirdPartyLoginMsg = new ThirdPartyLoginMsg();
                thirdPartyLoginMsg.setThird_type("103");
                EventBus.getDefault().post(thirdPartyLoginMsg);
            }
        });
        sinaWeChat.showUser(null);
    }

    //微信分享
    public void wechatShare() {
        way = ShareType.WeChat.getType();
        Platform.ShareParams wxsp = new Platform.ShareParams();
        wxsp.setTitle(share_title);
        wxsp.setText(share_by_dj);
        if (!TextUtils.isEmpty(imgUrl)) {
            wxsp.setImageUrl(imgUrl);
        } else {
            wxsp.setImageData(BitmapFactory.decodeResource(LavaApplication.getContext().getResources(), R.mipmap.share_icon));
        }
        wxsp.setUrl(share_url);
        wxsp.setMusicUrl(musicUrl);
        wxsp.setShareType(Platform.SHARE_MUSIC);
        Log4j4Lava.e("ShareSDK", wxsp.toMap().toString());
        wechat_platform.setPlatformActionListener(platformActionListener);
        wechat_platform.share(wxsp);
    }

    //微信朋友圈分享
    public void wechatMomentsShare() {
        way = ShareType.WeChatMoment.getType();
        Platform.ShareParams wxsp = new Platform.ShareParams();
        wxsp.setShareType(Platform.SHARE_MUSIC);
        wxsp.setTitle(share_title);
        wxsp.setText(share_by_dj);
        if (!TextUtils.isEmpty(imgUrl)) {
            wxsp.setImageUrl(imgUrl);
        }
        wxsp.setMusicUrl(musicUrl);
        wxsp.setUrl(share_url);
        Log4j4Lava.e("ShareSDK", wxsp.toMap().toString());
        wechatmoments_platform.share(wxsp);
    }

    //新浪微博
    public void sinaShare() {
        way = ShareType.SinaWeibo.getType();
        Platform.ShareParams spsp = new Platform.ShareParams();
        spsp.setText(share_content);
        if (!TextUtils.isEmpty(imgUrl)) {
            spsp.setImageUrl(imgUrl);
        }
        AppUtils.isValidClientSina(AppExist.PACKAGE_NAME_SINA);
        spsp.setMusicUrl(musicUrl);
        spsp.setShareType(Platform.SHARE_WEBPAGE);
        Log4j4Lava.e("ShareSDK", spsp.toMap().toString());
        sina_platform.share(spsp);
    }

    //微信活动分享
    public void wechatActivityShare() {
        way = ShareType.WeChat.getType();
        Platform.ShareParams wxsp = new Platform.ShareParams();
        wxsp.setTitle(activityGetH5InfoBean.getShare_title());
        wxsp.setText(activityGetH5InfoBean.getShare_desc());
        if (!TextUtils.isEmpty(imgUrl)) {
            wxsp.setImageUrl(imgUrl);
        }
        if (!TextUtils.isEmpty(activityGetH5InfoBean.getShare_image())) {
            wxsp.setImageUrl(activityGetH5InfoBean.getShare_image());
        } else {
            wxsp.setImageData(BitmapFactory.decodeResource(LavaApplication.getContext().getResources(), R.mipmap.share_icon));
        }
        wxsp.setUrl(activityGetH5InfoBean.getTarget());
        wxsp.setShareType(Platform.SHARE_WEBPAGE);
        Log4j4Lava.e("ShareSDK", wxsp.toMap().toString());
        wechat_platform.share(wxsp);
    }

    //微信朋友圈活动分享
    public void wechatMomentsActivityShare() {
        way = ShareType.WeChatMoment.getType();
        Platform.ShareParams wxsp = new Platform.ShareParams();
        wxsp.setShareType(Platform.SHARE_WEBPAGE);
        wxsp.setTitle(activityGetH5InfoBean.getShare_desc());
        if (!TextUtils.isEmpty(imgUrl)) {
            wxsp.setImageUrl(imgUrl);
        }
        if (!TextUtils.isEmpty(activityGetH5InfoBean.getShare_image())) {
            wxsp.setImageUrl(activityGetH5InfoBean.getShare_image());
        } else {
            wxsp.setImageData(BitmapFactory.decodeResource(LavaApplication.getContext().getResources(), R.mipmap.share_icon));
        }
        wxsp.setUrl(activityGetH5InfoBean.getTarget());
        Log4j4Lava.e("ShareSDK", wxsp.toMap().toString());
        wechatmoments_platform.share(wxsp);
    }

    //新浪微博活动分享
    public void sinaActivityShare() {
        way = ShareType.SinaWeibo.getType();
        Platform.ShareParams spsp = new Platform.ShareParams();
        spsp.setText(activityGetH5InfoBean.getShare_desc() + " " + activityGetH5InfoBean.getTarget());
        if (!TextUtils.isEmpty(activityGetH5InfoBean.getShare_image())) {
            spsp.setImageUrl(activityGetH5InfoBean.getShare_image());
        } else {
            spsp.setImageData(BitmapFactory.decodeResource(LavaApplication.getContext().getResources(), R.mipmap.share_icon));
        }
        AppUtils.isValidClientSina(AppExist.PACKAGE_NAME_SINA);
        spsp.setShareType(Platform.SHARE_WEBPAGE);
        Log4j4Lava.e("ShareSDK", spsp.toMap().toString());
        sina_platform.share(spsp);
    }

    /**
     * Leaves all fields unchanged if either argument is null. Otherwise it fills the template with
     * song name, DJ name, program name and the current share_url, so set share_url first.
     */
    public void setContent(ProgramDetailBean programDetailBean, Music currentMusic) {
        if (programDetailBean == null || currentMusic == null)
            return;

        program_id = programDetailBean.getProgram_id();
        share_content = String.format(SHARE_CONTENT_TEMPLATE,
                currentMusic.getName(),
                programDetailBean.getUname(),
                programDetailBean.getProgram_name(),
                share_url);

        share_title = String.format(SHARE_TITLE_TEMPLATE, programDetailBean.getProgram_name());
        share_by_dj = String.format(SHARE_BY_DJ_TEMPLATE, programDetailBean.getUname());
    }

    /*
    运动分享设置songBean
     */
    public void setContent(SportSong sportSong, Music currentMusic) {
        if (sportSong == null || currentMusic == null)
            return;

        program_id = "" + sportSong.getScene_id();
        share_content = String.format(SHARE_CONTENT_TEMPLATE,
                currentMusic.getName(),
                sportSong.getSong_name(),
                sportSong.getSong_name(),
                share_url);

        // Title is song name and artist joined by a hyphen, for example "Song-Artist".
        share_title = currentMusic.getName() + "-" + currentMusic.getArtistName();
        share_by_dj = "场景：" + sportSong.scene_name;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void dismiss() {

    }

    public void setActivityGetH5InfoBean(ActivityGetH5InfoBean activityGetH5InfoBean) {
        this.activityGetH5InfoBean = activityGetH5InfoBean;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Inner class, so its callbacks read the outer program_id, way and activity as they stand when
     * the callback fires, not when the share started.
     */
    class LavaPlatformActionListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Log4j4Lava.e("share", "完成");
            QQSToasUtils.getInstance().showSuccess("分享完成");
            if (!TextUtils.isEmpty(program_id)) {
                // The share is reported only when program_id is non-empty; the empty ApiSubscribe
                // ignores the server reply.
                UserAccess.incrProgramShare(program_id, way).subscribe(new ApiSubscribe<Object>() {
                });
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            try {
                Log4j4Lava.e("share", "onError" + i);
                // The failure toast is posted through the activity onto the UI thread; a missing
                // activity or any other exception is caught and logged.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QQSToasUtils.getInstance().showWarn("分享失败");
                    }
                });
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log4j4Lava.e("share", "onCancel" + i);
            // The cancel toast is suppressed for Sina Weibo and shown for the WeChat channels.
            if (!TextUtils.equals(platform.getDb().getPlatformNname(), SinaWeibo.NAME)) {
                QQSToasUtils.getInstance().showWarn("取消分享");
            }
        }
    }
}
