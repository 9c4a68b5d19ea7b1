/*
 * Holds one int calorie count, read and written under the JSON key "calorie". It stays 0 until it
 * is set or when the JSON has no usable value.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * Calories burnt so far in a workout.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CalorieBean extends BaseLavaBean {

    private int calorie;

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }
}
