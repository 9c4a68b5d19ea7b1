/*
 * Records one shown ad slot: the slot id, a reset id and the showTime value, mapped to JSON under
 * the field names themselves.
 */
package com.ralnozo.core.bean.ad;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LocalAdShowed extends BaseLavaBean {
	// 广告位置id
	private String id;
	// 下次恢复默认值时间id
	private String resetId;
	/**
	 * Stays 0 until set, and the mapper always writes it, even when it is 0.
	 */
	private long showTime;

	public long getShowTime() {
		return showTime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setShowTime(long showTime) {
		this.showTime = showTime;
	}

	public void setResetId(String resetId) {
		this.resetId = resetId;
	}

	public String getResetId() {
		return resetId;
	}
}
