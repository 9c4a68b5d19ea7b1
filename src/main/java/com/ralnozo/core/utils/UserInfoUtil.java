/*
 * Reads and writes the signed-in user's state: the token, plus user and shop records kept as JSON
 * strings through UserPreferencesUtils, and role checks derived from them. Most queries call
 * getUser, which parses the stored JSON again on every call and yields null when nothing is stored
 * or parsing fails, so each check treats a missing user as the plain, non-VIP case. A guest user
 * held only in memory is the fallback source of a token. UserPreferencesUtils.init must have run
 * before any method here that reaches it.
 */
package com.ralnozo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.app.CheckContentSyncBean;
import com.ralnozo.core.bean.scene.ChannelInfoBean;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.bean.user.ShopBean;
import com.ralnozo.core.constant.Constants;

import java.io.IOException;
import java.util.List;

public class UserInfoUtil {
//    游客登录后获取到到用户信息
    public static LoginUserBean visitorUser = null;

    /**
     * Uses the stored token first; if that is empty, the guest user's token, or an empty string
     * when there is no guest.
     */
    public static String getUserToken() {
        String token = UserPreferencesUtils.getInstance().getUserToken();
        if (TextUtils.isEmpty(token)) {
            token = (visitorUser==null?"":visitorUser.getToken());
        }
        return token;
    }

    /**
     * Null is ignored; otherwise the token is saved under user_token and the whole bean as JSON
     * under user, which getUser reads back.
     */
    public static void setUser(LoginUserBean user) {
        if (user == null)
            return;
        setUserToken(user.getToken());
        UserPreferencesUtils.getInstance().savaBean("user", user);
    }

    public static LoginUserBean getUser() {
        String userStr = UserPreferencesUtils.getInstance().getString("user");
        LoginUserBean bean = null;
        if (!TextUtils.isEmpty(userStr)) {
            try {
                // A parse failure is printed and reported as null, the same as having no stored
                // user.
                bean = LoganSquare.parse(userStr, LoginUserBean.class);
            } catch (IOException e) {
                e.printStackTrace();
                bean = null;
            }
        }
        return bean;
    }

    public static void clearUserToken() {
        UserPreferencesUtils.getInstance().clearValue("user_token");
    }
    public static void setUserToken(String token) {
        // Empty tokens are not written, so an existing token is kept; clearUserToken removes it.
        if (!TextUtils.isEmpty(token)) {
            UserPreferencesUtils.getInstance().putString("user_token", token);
        }
    }

    public static String getDefaultScenarioId(){
        // Each call to getUser parses the stored JSON again, so this parses twice when a user
        // exists.
        return getUser()==null?"":getUser().getDefaultScenarioId();
    }

    public static List<ChannelInfoBean> getScenarioInfo(){
        return getUser()==null?null:getUser().getScenarioInfo();
    }

    public static void clearUserData() {
        try {
            // Clears two whole preference files with a synchronous commit; user_file is the file
            // UserPreferencesUtils uses, so token, user, shop and flags all go. Each file has its
            // own try, so a failure on one still clears the other.
            SharedPreferences preferences = BaseApplication.getContext().getSharedPreferences("lava.shareInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            SharedPreferences preferences = BaseApplication.getContext().getSharedPreferences("user_file", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        clearUserWebviewData();
    }

    /**
     * Removes four keys, each a web page address, from the user preferences; each removal has its
     * own try so one failure does not skip the rest.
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

    public static String getMID() {
        // mid is turned into a string by concatenation; empty string when there is no user.
        return getUser()!=null?getUser().getMid()+"":"";
    }

    public static boolean allowChangeIndustry() {
        return getUser() == null ? false : getUser().getAllow_change_industry().equals("1");
    }

    public static boolean isUpdatePlayCountByDb() {
        // False until setUpdatePlayCountByDb stores true under this fixed key.
        return UserPreferencesUtils.getInstance().getBoolean("is_update_db_2.3.0",false);
    }

    public static void setUpdatePlayCountByDb(boolean updatePlayCountByDb) {
        UserPreferencesUtils.getInstance().putBoolean("is_update_db_2.3.0",updatePlayCountByDb);
    }

    public static void setUserLabelData(String json){
        UserPreferencesUtils.getInstance().putString("labelData",json);
    }

    public static String getUserLabelData(){
        return UserPreferencesUtils.getInstance().getString("labelData","");
    }

    public static void setShopBean(ShopBean shopBean){
        // Null stores an empty string instead of calling savaBean, which skips null values, so
        // getShopBean then returns null.
        if (shopBean == null){
            UserPreferencesUtils.getInstance().putString(Constants.SHOP_INFO,"");
            return;
        }
        UserPreferencesUtils.getInstance().savaBean(Constants.SHOP_INFO,shopBean);
    }

    public static ShopBean getShopBean(){
        String userStr= UserPreferencesUtils.getInstance().getString(Constants.SHOP_INFO);
        ShopBean shopBean= null;
        if (!TextUtils.isEmpty(userStr)) {
            try {
                shopBean= LoganSquare.parse(userStr, ShopBean.class);
            } catch (IOException e) {
                e.printStackTrace();
                shopBean= null;
            }
        }
        return shopBean;
    }

    public static boolean isSuser(){
        String pmid = getUser() == null ? "" : getUser().getPmid();
        // A super user has a pmid that is neither empty nor "0"; e.g. pmid 12 gives true, while 0
        // or a missing user gives false.
        return !TextUtils.isEmpty(pmid) && !TextUtils.equals(pmid,"0");
    }
    public static boolean isVip(){
        int isVip = getUser() == null ? 0 : getUser().getIs_vip();
        // Only is_vip equal to 1 counts as VIP.
        return isVip==1;
    }
    public static boolean isSuser(LoginUserBean user){
        String pmid = user == null ? "" : user.getPmid();
        return !TextUtils.isEmpty(pmid) && !TextUtils.equals(pmid,"0");
    }

    public static boolean isBrandsUser(){
        boolean isBrandsUser = getUser() == null ? false : getUser().isBrandsUser();
        return isBrandsUser;
    }

    public static boolean isBrandsUser(LoginUserBean user){
        return user == null ? false : user.isBrandsUser();

    }

    public static boolean isBrandsSuser(){
        return isBrandsUser()&&isSuser();
    }

    public static boolean isNormaUser(){
        // Neither a super user nor a brand user; a missing user counts as normal.
        return !isSuser() && !isBrandsUser();
    }

    public static boolean isNormalSuser(){
        // A super user who is not a brand user.
        if (isBrandsUser())return false;
        if (isSuser())return true;
        return false;
    }
    public static boolean isNormalSuser(LoginUserBean user){
        if (isBrandsUser(user))return false;
        if (isSuser(user))return true;
        return false;
    }

    public static boolean isVisitUser(){
        if (visitorUser==null){
            // With no guest in memory, being a visitor means having no stored token.
            return TextUtils.isEmpty(getUserToken());
        }else {
            // With a guest in memory, visitor status depends on the guest's mid being "0".
            return TextUtils.equals(visitorUser.getMid(),"0");
        }
    }

    public static boolean isVisitUserLogin(){
        if (visitorUser==null){
            // True only when a guest is held in memory and its mid is "0".
            return false;
        }else {
            return TextUtils.equals(visitorUser.getMid(),"0");
        }
    }
    /**无行业**/
    public static boolean noIndustry(){
        LoginUserBean user = getUser();
        String industry =  user==null?"":user.getIndustry();
        // An empty or "0" industry means none, as does a missing user.
        return (TextUtils.isEmpty(industry)||StringUtils.equals(industry,"0"));
    }

    public static boolean noIndustry(LoginUserBean user) {
        String industry =  user==null?"":user.getIndustry();
        return (TextUtils.isEmpty(industry)||StringUtils.equals(industry,"0"));
    }

    public static CheckContentSyncBean getCheckReqBean(){
        String checkReqBean = UserPreferencesUtils.getInstance().getString(Constants.CHECK_CONTENTSYNC);
        // Stored as JSON via JsonUtil; an empty value gives null.
        return !TextUtils.isEmpty(checkReqBean)?JsonUtil.fromJson(checkReqBean,CheckContentSyncBean.class):null;
    }

    public static void putCheckReqBean(CheckContentSyncBean checkReqBean){
        try {
            // Null removes the key instead of storing it; any error is logged and swallowed.
            if (checkReqBean==null){
                UserPreferencesUtils.getInstance().clearValue(Constants.CHECK_CONTENTSYNC);
                return;
            }
            if (checkReqBean!=null) UserPreferencesUtils.getInstance().putString(Constants.CHECK_CONTENTSYNC,JsonUtil.toJson(checkReqBean));
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    public static boolean canShowVipDays(LoginUserBean bean) {
        // Decides whether to show the VIP remaining-days notice, only on 1, 3 or 7 days left,
        // using a last-seen count stored in a separate preferences helper; bean must be non-null.
        if (bean.getIs_vip() != 1)return false;//当前未会员
        boolean isSaveSame = DongDongSpUtils.getInstance().getString("CurrentSaveMid","").equals(bean.getMid()); //当前mid是否为保存的一致
        if (isSaveSame){
            // For the same mid, go on only when the count differs from the stored one. E.g. stored
            // 8 and now 7 returns true without storing 7, so a later call with 7 returns true
            // again; stored 8 and now 5 stores 5 and returns false.
            if (DongDongSpUtils.getInstance().getInt("vip_remaining_days",-1) != bean.getVip_remaining_days()){ //是否同一天
                int vip_remaining_days = bean.getVip_remaining_days();
                if (vip_remaining_days == 1 || vip_remaining_days == 3 || vip_remaining_days == 7){
                    return true;
                }else {
                    DongDongSpUtils.getInstance().putInt("vip_remaining_days",bean.getVip_remaining_days());
                    return false;
                }
            }else {
                    return false;
            }
        }else {
            // When the mid differs from CurrentSaveMid, the count is stored and the method returns
            // true for 1, 3 or 7; CurrentSaveMid itself is not written here.
            DongDongSpUtils.getInstance().putInt("vip_remaining_days",bean.getVip_remaining_days());
            int vip_remaining_days = bean.getVip_remaining_days();
            if (vip_remaining_days == 1 || vip_remaining_days == 3 || vip_remaining_days == 7){
                return true;
            }else {
                DongDongSpUtils.getInstance().putInt("vip_remaining_days",bean.getVip_remaining_days());
                return false;
            }
        }
    }
}
