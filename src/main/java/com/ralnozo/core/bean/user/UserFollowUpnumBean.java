/*
 * Follow statistics model with a string type and an int upnum, read and written by its JSON mapper
 * through the accessors.
 */
package com.ralnozo.core.bean.user;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

/**
 * 关注统计model
 */
@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy =JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserFollowUpnumBean extends BaseModel{

	private String type;
	/**
	 * Stays 0 when the JSON has no "upnum" key or a value not readable as an int.
	 */
	private int upnum;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getUpnum() {
		return upnum;
	}

	public void setUpnum(int upnum) {
		this.upnum = upnum;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}
}
