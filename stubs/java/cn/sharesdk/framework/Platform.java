// Stand-in for cn.sharesdk.framework.Platform (ShareSDK, not served): a share or login platform.
// Without the platform's client app and ShareSDK's service behind it, a share or a user-info
// (login) request ends with onError on the listener; isClientValid tells whether the client app
// is installed.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;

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

    /** Authorized with a token: never here, as nothing authorizes. */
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

    /** Whether to log in without the client app; neither way is available here. */
    public void SSOSetting(boolean disable) {
    }

    /** A value of the developer's platform settings; there are none here. */
    public String getDevinfo(String key) {
        return null;
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE, "share");
    }

    /** Logs in and reads the user's info. */
    public void showUser(String account) {
        fail(ACTION_USER_INFOR, "login");
    }

    private void fail(final int action, final String what) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, action, new IllegalStateException(
                        "No " + name + " client or ShareSDK service here: " + what + " not possible"));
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
