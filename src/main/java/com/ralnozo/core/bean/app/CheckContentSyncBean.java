/*
 * Holds four integer update times and a nested sync_list object for a content sync check, mapped
 * to JSON under the snake_case field names.
 */
package com.ralnozo.core.bean.app;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)

public class CheckContentSyncBean extends BaseModel{

	/**
	 * folder_update_time : 0
	 * play_plan_update_time : 0
	 * spot_play_plan_update_time : 0
	 * spot_update_time : 0
	 * sync_list : {}
	 */
	private int folder_update_time = 0;
	/**
	 * Each time starts at 0, which is also the value kept when the key is absent from the JSON, so
	 * an absent key and an explicit 0 look the same.
	 */
	private int spot_update_time = 0;
	private int play_plan_update_time = 0;
	private int spot_play_plan_update_time = 0;
	/**
	 * Null until set, and while it is null the mapper leaves the sync_list key out entirely.
	 */
	private SyscListBean sync_list;

	/**
	 * Stores the reference as given, so later changes to that SyscListBean show through this bean.
	 */
	public void setSync_list(SyscListBean sync_list) {
		this.sync_list = sync_list;
	}

	public SyscListBean getSync_list() {
		return sync_list;
	}

	public int getFolder_update_time() {
		return folder_update_time;
	}

	public void setFolder_update_time(int folder_update_time) {
		this.folder_update_time = folder_update_time;
	}

	public int getSpot_update_time() {
		return spot_update_time;
	}

	public void setSpot_update_time(int spot_update_time) {
		this.spot_update_time = spot_update_time;
	}

	public int getPlay_plan_update_time() {
		return play_plan_update_time;
	}

	public void setPlay_plan_update_time(int play_plan_update_time) {
		this.play_plan_update_time = play_plan_update_time;
	}

	public int getSpot_play_plan_update_time() {
		return spot_play_plan_update_time;
	}

	public void setSpot_play_plan_update_time(int spot_play_plan_update_time) {
		this.spot_play_plan_update_time = spot_play_plan_update_time;
	}

	/**
	 * Reports no special parcel contents such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}
}
