/*
 * Plain property holder for a logged-in account, read and written through
 * QQSLoginUserBean$$JsonObjectMapper with JSON keys equal to the field names. String fields stay
 * null when their key is absent, while the int and double fields fall back to 0.
 */
package com.ralnozo.core.bean.qqs_user;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * The signed-in user of the sport app, stored as JSON under "user" by QQSUserInfoUtil.
 * is_vip is 1 for a VIP; audition_time is the trial time left, in seconds.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QQSLoginUserBean extends BaseLavaBean {

    /**
     * Kept as a String, so a numeric user_id such as 42 in the JSON arrives as "42".
     */
    private String user_id;
    private String mid;
    private String token;
    private String uname;
    private String nickname;
    private String picsrc;
    private String mobile;
    /**
     * Stored as an int rather than a boolean, so a JSON true arrives as 1 and false as 0 through
     * getValueAsInt.
     */
    private int is_vip;
    private int is_first;
    /**
     * Plain text: the mapper does no date parsing, and a JSON null leaves it null.
     */
    private String vip_date;
    /**
     * An int; a missing value reads as 0, the same as an explicit 0.
     */
    private int vip_remaining_days;
    /**
     * A double, so fractional JSON values such as 12.5 keep their fraction, whereas the int fields
     * would truncate them to 12.
     */
    private double audition_time;
    private String invite_code;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_first() {
        return is_first;
    }

    public void setIs_first(int is_first) {
        this.is_first = is_first;
    }

    public String getVip_date() {
        return vip_date;
    }

    public void setVip_date(String vip_date) {
        this.vip_date = vip_date;
    }

    public int getVip_remaining_days() {
        return vip_remaining_days;
    }

    public void setVip_remaining_days(int vip_remaining_days) {
        this.vip_remaining_days = vip_remaining_days;
    }

    public double getAudition_time() {
        return audition_time;
    }

    public void setAudition_time(double audition_time) {
        this.audition_time = audition_time;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }
}
