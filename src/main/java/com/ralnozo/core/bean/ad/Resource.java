/*
 * Holds one resource record: content, path, standby path, type, name, jump URL and an integer jump
 * type, each mapped to a snake_case JSON key.
 */
package com.ralnozo.core.bean.ad;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Resource extends BaseLavaBean {
	@JsonField(name = "resource_content")
	private String resourceContent;
	@JsonField(name = "resource_path")
	private String resourcePath;
	@JsonField(name = "resource_type")
	private String resourceType;
	@JsonField(name = "resource_jump_url")
	private String resourceJumpUrl;
	@JsonField(name = "resource_name")
	private String resourceName;
	@JsonField(name = "standby_resource_path")
	private String standbyResourcePath;
	/**
	 * Primitive, so it reads 0 when the JSON lacks resource_jump_type, and it is always written
	 * out.
	 */
	@JsonField(name = "resource_jump_type")
	private int resourceJumpType;

	public int getResourceJumpType() {
		return resourceJumpType;
	}

	public void setResourceJumpType(int resourceJumpType) {
		this.resourceJumpType = resourceJumpType;
	}

	/**
	 * String fields appear in single quotes and print as 'null' when unset, while the jump type is
	 * unquoted, e.g. Resource{resourceContent='null', ..., resourceJumpType=0}.
	 */
	@Override
	public String toString() {
		return "Resource{" +
				"resourceContent='" + resourceContent + '\'' +
				", resourcePath='" + resourcePath + '\'' +
				", resourceType='" + resourceType + '\'' +
				", resourceJumpUrl='" + resourceJumpUrl + '\'' +
				", resourceName='" + resourceName + '\'' +
				", standbyResourcePath='" + standbyResourcePath + '\'' +
				", resourceJumpType=" + resourceJumpType +
				'}';
	}

	/**
	 * The standby path is a separate field from resourcePath, and nothing here falls back from one
	 * to the other.
	 */
	public String getStandbyResourcePath() {
		return standbyResourcePath;
	}

	public void setStandbyResourcePath(String standbyResourcePath) {
		this.standbyResourcePath = standbyResourcePath;
	}
	public String getResourceContent() {
		return resourceContent;
	}

	public void setResourceContent(String resourceContent) {
		this.resourceContent = resourceContent;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public String getResourceJumpUrl() {
		return resourceJumpUrl;
	}

	public void setResourceJumpUrl(String resourceJumpUrl) {
		this.resourceJumpUrl = resourceJumpUrl;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}
}
