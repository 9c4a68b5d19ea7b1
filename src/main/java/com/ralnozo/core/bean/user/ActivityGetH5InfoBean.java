/*
 * Holds the fields of one JSON object, which its LoganSquare mapper fills and writes through the
 * public getters and setters. Five of the fields are flags kept in raw form, two as ints and three
 * as strings. The boolean helpers read each flag as true only for the exact value 1 or "1", so
 * callers can rely on the helpers while the raw values round-trip unchanged.
 */
package com.ralnozo.core.bean.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 获取H5活动信息接口 bean
 */

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActivityGetH5InfoBean {
    //页面参数
    private String target;
    //页面标题
    private String h5_title;
    //页面是否全屏是否
    private String is_all_screen;
    //页面是否需要登录
    private int need_logined;
    //页面是否带用户信息
    private String needUserInfo;
    //ID
    private String activity_id;
    //是否需要刷新
    private String isRfresh;
    //页面是否进行分享
    private int can_share;
    //分享时的标题
    private String share_title;
    //分享时的描述
    private String share_desc;
    //分享时的图标
    private String share_image;

    /**
     * 是否需要登录
     *
     * @return 是否需要登录
     */
    public boolean isNeedLogin() {
        // Only exactly 1 counts; 0, 2, or a missing key that leaves the default 0 all give false.
        return (need_logined == 1);
    }

    /**
     * 是否 可以分享
     *
     * @return 是否 可以分享
     */
    public boolean isCanShare() {
        // Same rule as isNeedLogin: can_share 1 gives true, and any other value gives false.
        return (can_share == 1);
    }

    /**
     * 设置 页面参数
     *
     * @param target
     */
    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * 获取 页面参数
     *
     * @return 页面参数
     */
    public String getTarget() {
        return target;
    }

    /**
     * 获取 页面标题
     *
     * @return 页面标题
     */
    public String getH5_title() {
        return h5_title;
    }

    /**
     * 设置 页面标题
     *
     * @param h5_title
     */
    public void setH5_title(String h5_title) {
        this.h5_title = h5_title;
    }

    /**
     * Raw value as parsed; isNeedLogin is the interpreted form, and the mapper writes this value
     * even when it was never set.
     */
    public int getNeed_logined() {
        return need_logined;
    }

    public void setNeed_logined(int need_logined) {
        this.need_logined = need_logined;
    }

    public int getCan_share() {
        return can_share;
    }

    public void setCan_share(int can_share) {
        this.can_share = can_share;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    /**
     * 获取是否全屏
     *
     * @return 是否全屏
     */
    public String getIs_all_screen() {
        return is_all_screen;
    }

    /**
     * 设置是否全屏
     *
     * @param is_all_screen 是否全屏
     */
    public void setIs_all_screen(String is_all_screen) {
        this.is_all_screen = is_all_screen;
    }

    /**
     * 当前H5是否是全屏模式
     *
     * @return 当前H5是否是全屏模式
     */
    public boolean isFullScreen() {
        // TextUtils.equals is null-safe, so a missing is_all_screen gives false; only the exact
        // string "1" matches, not "true" or " 1".
        return TextUtils.equals(is_all_screen, "1");//"1"代表全屏
    }

    /**
     * 是否需要用户信息判定
     *
     * @return 是否需要用户信息
     */
    public boolean isNeedUserInfo() {
        // Same null-safe exact-match rule as isFullScreen, applied to needUserInfo.
        return TextUtils.equals(needUserInfo, "1");//"1"代表需要
    }

    public String getNeedUserInfo() {
        return needUserInfo;
    }

    public void setNeedUserInfo(String needUserInfo) {
        this.needUserInfo = needUserInfo;
    }

    public String getIsRfresh() {
        return isRfresh;
    }

    public void setIsRfresh(String isRfresh) {
        this.isRfresh = isRfresh;
    }

    /**
     * 是否需要刷新
     *
     * @return 是否需要刷新
     */
    public boolean isRefresh() {
        // Reads the field set from the "isRfresh" JSON key; null or anything other than "1" gives
        // false.
        return TextUtils.equals(isRfresh, "1");//"1"代表需要
    }

    /**
     * 获取 ID
     *
     * @return ID
     */
    public String getActivity_id() {
        return activity_id;
    }

    /**
     * 设置 ID
     */
    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
