/*
 * Subscription model whose twelve JSON-backed fields its mapper fills through the setters and
 * writes back through the getters, plus a local isPlaying flag.
 */
package com.ralnozo.core.bean.user;

import android.annotation.SuppressLint;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 用户订阅
 */
@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy =JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserSubscribe{

	//播放中标记
	private boolean isPlaying;
	/**
	 * String fields stay null when their key is absent or its value is JSON null, and the mapper
	 * then omits them on output.
	 */
	private String half_picsrc;
	/**
	 * Numeric fields are 0 both when the key is missing and when the value cannot be converted.
	 */
	private int id;
	private String logo;
	private String logo1;
	private int mid;
	private String name;
	/**
	 * Held as a long to match the mapper's getValueAsLong read.
	 */
	private long pic_id;
	private String picsrc;
	private int program_num;
	private int subscribe_id;
	private int subscribe_type;
	private int upnum;

	/**
	 * The mapper has no key for isPlaying, so it is false after parsing and never appears in
	 * serialized output. Only setPlaying changes it.
	 */
	public boolean isPlaying() {
		return isPlaying;
	}

	public void setPlaying(boolean playing) {
		isPlaying = playing;
	}

	public int getProgram_num() {
		return program_num;
	}

	public void setProgram_num(int program_num) {
		this.program_num = program_num;
	}

	public int getMid() {
		return mid;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}

	public int getSubscribe_id() {
		return subscribe_id;
	}

	public void setSubscribe_id(int subscribe_id) {
		this.subscribe_id = subscribe_id;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getUpnum() {
		return upnum;
	}

	public void setUpnum(int upnum) {
		this.upnum = upnum;
	}

	public String getPicsrc() {
		return picsrc;
	}

	public void setPicsrc(String picsrc) {
		this.picsrc = picsrc;
	}

	public long getPic_id() {
		return pic_id;
	}

	public void setPic_id(long pic_id) {
		this.pic_id = pic_id;
	}

	public int getSubscribe_type() {
		return subscribe_type;
	}

	public void setSubscribe_type(int subscribe_type) {
		this.subscribe_type = subscribe_type;
	}

	public String getHalf_picsrc() {
		return half_picsrc;
	}

	public void setHalf_picsrc(String half_picsrc) {
		this.half_picsrc = half_picsrc;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getLogo1() {
		return logo1;
	}

	public void setLogo1(String logo1) {
		this.logo1 = logo1;
	}
}
