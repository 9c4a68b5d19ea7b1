/*
 * Holds three int counters as plain properties, filled and written by
 * QQSUserInfoExtend$$JsonObjectMapper under keys equal to the field names.
 */
package com.ralnozo.core.bean.qqs_user;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * Counters shown on the user page.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QQSUserInfoExtend extends BaseLavaBean {

    /**
     * All three are ints, so a counter missing from the JSON reads as 0.
     */
    private int like_num;
    private int play_num;
    private int sport_days;

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public int getSport_days() {
        return sport_days;
    }

    public void setSport_days(int sport_days) {
        this.sport_days = sport_days;
    }
}
