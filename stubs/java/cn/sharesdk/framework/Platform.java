// Stand-in for cn.sharesdk.framework.Platform (ShareSDK, not served): a share or login platform.
// isClientValid tells whether the platform's client app is installed. With it, a user-info (login)
// request authorises as the client app would: the account (PlatformDb) is made here for this
// platform and this phone (its ANDROID_ID), and onComplete gets the user's info; a share is handed
// to the client app (an intent to its package carrying the share's params) and ends in onComplete.
// Without the client app, both end with onError on the listener.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.mob.MobSDK;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_MUSIC = 5;

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final String clientPackage;
    private final PlatformDb db;
    private PlatformActionListener listener;

    protected Platform(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Authorized with a token (by showUser). */
    public boolean isAuthValid() {
        return db.getToken() != null && !db.getToken().isEmpty();
    }

    /** Whether the platform's client app is installed. */
    public boolean isClientValid() {
        Context context = MobSDK.getContext();
        if (clientPackage == null || context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /** Whether to log in without the client app (on a web page); only the client app's way is here. */
    public void SSOSetting(boolean disable) {
    }

    /** A value of the developer's platform settings; there are none here. */
    public String getDevinfo(String key) {
        return null;
    }

    public void share(ShareParams params) {
        if (!isClientValid()) {
            fail(ACTION_SHARE, "share");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(clientPackage).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (Map.Entry<String, Object> p : params.toMap().entrySet()) {
            if (p.getValue() instanceof Bitmap) {
                intent.putExtra(p.getKey(), (Bitmap) p.getValue());
            } else {
                intent.putExtra(p.getKey(), String.valueOf(p.getValue()));
            }
        }
        MobSDK.getContext().startActivity(intent);
        complete(ACTION_SHARE, new HashMap<String, Object>());
    }

    /** Logs in and reads the user's info: the user of this phone's client app, with a new 2-hour token. */
    public void showUser(String account) {
        if (!isClientValid()) {
            fail(ACTION_USER_INFOR, "login");
            return;
        }
        String phone = Settings.Secure.getString(MobSDK.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String userId = UUID.nameUUIDFromBytes((name + ":" + phone).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        String userName = name + "用户" + userId.substring(0, 6);
        String icon = "https://" + name.toLowerCase() + ".example/avatar/" + userId + ".png";
        db.authorize(userId, UUID.randomUUID().toString().replace("-", ""), userName, icon, 7200);
        HashMap<String, Object> res = new HashMap<>();
        res.put("id", userId);
        res.put("unionid", userId);
        res.put("nickname", userName);
        res.put("headimgurl", icon);
        complete(ACTION_USER_INFOR, res);
    }

    private void complete(int action, HashMap<String, Object> res) {
        answer(action, res, null);
    }

    private void fail(int action, String what) {
        answer(action, null, new IllegalStateException("No " + name + " client here: " + what + " not possible"));
    }

    /** Answers the listener on the main thread: onComplete with {@code res}, or onError with {@code error}. */
    private void answer(final int action, final HashMap<String, Object> res, final Throwable error) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    l.onComplete(Platform.this, action, res);
                } else {
                    l.onError(Platform.this, action, error);
                }
            }
        });
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setImageData(Bitmap imageData) {
            params.put("imageData", imageData);
        }

        public void setMusicUrl(String musicUrl) {
            params.put("musicUrl", musicUrl);
        }

        public HashMap<String, Object> toMap() {
            return params;
        }
    }
}
