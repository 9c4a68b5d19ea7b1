/*
 * Wraps the invite-friends summary: an invite count, a number of VIP days and the list of invited
 * users. InviteUserBean$$JsonObjectMapper fills and writes these through their accessors under the
 * keys invite_number, vip_days and list.
 */
package com.ralnozo.core.bean.qqs_user;

import android.annotation.SuppressLint;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

import java.util.List;

/**
 * 描述功能：邀请好友信息列表包装类
 */
@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class InviteUserBean extends BaseLavaBean {
    private int invite_number;
    private int vip_days;
    /**
     * Null when the JSON had no list key or its value was not an array.
     */
    private List<InviteUser> list;

    public int getInvite_number() {
        return invite_number;
    }

    public void setInvite_number(int invite_number) {
        this.invite_number = invite_number;
    }

    public int getVip_days() {
        return vip_days;
    }

    public void setVip_days(int vip_days) {
        this.vip_days = vip_days;
    }

    public List<InviteUser> getList() {
        return list;
    }

    public void setList(List<InviteUser> list) {
        this.list = list;
    }
}
