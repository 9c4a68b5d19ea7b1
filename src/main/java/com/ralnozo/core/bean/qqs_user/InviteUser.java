/*
 * Holds one invited user's fields as plain properties; the JSON keys equal the field names, and
 * InviteUser$$JsonObjectMapper fills and writes them through the getters and setters.
 */
package com.ralnozo.core.bean.qqs_user;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * A friend who joined through the user's invitation, and the VIP days it earned.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class InviteUser extends BaseLavaBean {

    private String nickname;
    private String picsrc;
    private String describe;
    /**
     * An int, so a missing or null vip_day in the JSON reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int vip_day;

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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getVip_day() {
        return vip_day;
    }

    public void setVip_day(int vip_day) {
        this.vip_day = vip_day;
    }
}
