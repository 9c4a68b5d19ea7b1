/*
 * Keeps the signed-in user's session in preferences through UserPreferencesUtils. The token is
 * stored as a plain string, and the user and shop objects are stored as JSON and parsed back with
 * LoganSquare on every read, so derived queries such as the user id or VIP check re-read and
 * re-parse the stored JSON each time. Logout goes through clearUserToken, which removes the token,
 * wipes two preference files and several cached keys, and then asks CleanModelImp to clean tables
 * and local music. The play-count update flag is carried across that wipe.
 */
package com.ralnozo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.app.CheckContentSyncBean;
import com.ralnozo.core.bean.qqs_user.QQSLoginUserBean;
import com.ralnozo.core.bean.user.ShopBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.download.CleanModelImp;

import java.io.IOException;

public class QQSUserInfoUtil {
    /**
     * TextUtils.isEmpty treats both null and "" as absent, so callers always get a non-null string
     * and an empty string means no session.
     */
    public static String getUserToken() {
        String userToken = UserPreferencesUtils.getInstance().getUserToken();
        if (!TextUtils.isEmpty(userToken)) {
            return userToken;
        }
        return "";
    }

    public static void setUser(QQSLoginUserBean loginBean) {
        if (loginBean == null) {
            return;
        }
        // setUserToken skips an empty token, so a bean without a token replaces the stored user
        // JSON but leaves any earlier token in place.
        setUserToken(loginBean.getToken());
        UserPreferencesUtils.getInstance().savaBean("user", loginBean);
    }

    /**
     * Returns null when nothing is stored or the JSON fails to parse; the IOException is printed,
     * not thrown.
     */
    public static QQSLoginUserBean getUser() {
        String json = UserPreferencesUtils.getInstance().getString("user");
        QQSLoginUserBean loginUserBean = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                loginUserBean = LoganSquare.parse(json, QQSLoginUserBean.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return loginUserBean;
    }

    public static String getUserID() {
        // getUser is called twice, so the stored JSON is parsed twice; the numeric id becomes a
        // string through concatenation.
        return getUser() != null ? "" + getUser().getUser_id() : "";
    }

    public static void setUserToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            UserPreferencesUtils.getInstance().putString("user_token", token);
        }
    }

    public static void clearUserData() {
        // The flag is read before the two files are cleared and written back at the end, so it
        // keeps its value even if it is stored in one of them.
        boolean isUpdate = isUpdatePlayCountByDb();
        try {
            // Each file is cleared in its own try block, so a failure on the first does not skip
            // the second; commit writes synchronously before the next step runs.
            SharedPreferences sp = BaseApplication.getContext().getSharedPreferences("lava.shareInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            SharedPreferences sp = BaseApplication.getContext().getSharedPreferences("user_file", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();

        }

        clearUserWebviewData();

        QQSUserInfoUtil.setUpdatePlayCountByDb(isUpdate);
    }

    /**
     * The token is removed first, then preference data, then database and music cleanup, so later
     * steps run with no session token present.
     */
    public static void clearUserToken() {
        UserPreferencesUtils.getInstance().clearValue("user_token");
        clearUserData();
        CleanModelImp.getInstance().cleanTableAndLocalMusic();
    }

    /**
     * Each key is removed in its own try block with the exception ignored, so one failure does not
     * stop the removal of the remaining keys.
     */
    public static void clearUserWebviewData() {
        try {
            UserPreferencesUtils.getInstance().clearValue("http://w.torvofen.com/appView/chosetype/1");
        } catch (Exception e) {
        }
        try {
            UserPreferencesUtils.getInstance().clearValue("http://music.torvofen.com/webapp");
        } catch (Exception e) {
        }
        try {
            UserPreferencesUtils.getInstance().clearValue("http://w.torvofen.com/appView/price/1");
        } catch (Exception e) {
        }
        try {
            UserPreferencesUtils.getInstance().clearValue("http://w.torvofen.com/appView/choseLabal/1");
        } catch (Exception e) {
        }
    }


    public static boolean isUpdatePlayCountByDb() {
        // Defaults to false when the key has never been written.
        return UserPreferencesUtils.getInstance().getBoolean("is_update_db_2.3.0", false);
    }

    public static void setUpdatePlayCountByDb(boolean isUpdatePlayCountByDb) {
        UserPreferencesUtils.getInstance().putBoolean("is_update_db_2.3.0", isUpdatePlayCountByDb);
    }

    public static void setUserLabelData(String jsonString) {
        UserPreferencesUtils.getInstance().putString("labelData", jsonString);
    }

    public static String getUserLabelData() {
        return UserPreferencesUtils.getInstance().getString("labelData", "");

    }

    public static void setShopBean(ShopBean shopBean) {
        if (shopBean == null) {
            // A null bean stores an empty string rather than removing the key, and getShopBean
            // then treats the empty value as absent and returns null.
            UserPreferencesUtils.getInstance().putString(Constants.SHOP_INFO, "");
            return;
        }
        UserPreferencesUtils.getInstance().savaBean(Constants.SHOP_INFO, shopBean);


    }

    public static ShopBean getShopBean() {
        String json = UserPreferencesUtils.getInstance().getString(Constants.SHOP_INFO);
        ShopBean shopBean = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                shopBean = LoganSquare.parse(json, ShopBean.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return shopBean;
    }



    public static boolean isVip() {
        boolean flag;
        // Only an is_vip value of exactly 1 counts as VIP; for example 0, 2, or a missing user all
        // give false.
        int isVip = getUser() == null ? 0 : getUser().getIs_vip();
        flag = isVip == 1 ? true : false;
        return flag;
    }

    public static CheckContentSyncBean getCheckReqBean() {
        String reqBean = UserPreferencesUtils.getInstance().getString(Constants.CHECK_CONTENTSYNC);
        CheckContentSyncBean checkContentSyncBean = null;
        if (!TextUtils.isEmpty(reqBean)) {
            // This value is parsed with JsonUtil, not LoganSquare, and putCheckReqBean writes it
            // with the same helper, so both sides use one JSON format.
            checkContentSyncBean = JsonUtil.fromJson(reqBean, CheckContentSyncBean.class);
        }
        return checkContentSyncBean;
    }

    public static void putCheckReqBean(CheckContentSyncBean checkContentSyncBean) {
        try {
            // Passing null removes the stored request entirely, and any exception from storage or
            // serialisation is only logged.
            if (checkContentSyncBean == null) {
                UserPreferencesUtils.getInstance().clearValue(Constants.CHECK_CONTENTSYNC);
                return;
            }
            if (checkContentSyncBean != null) {
                UserPreferencesUtils.getInstance().putString(Constants.CHECK_CONTENTSYNC, JsonUtil.toJson(checkContentSyncBean));
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    public static String getUserToken1() {
        String userToken = "YOUR_USER_TOKEN";
        return userToken;
    }
}
