package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Marks a route or module as built from a template ("ui_template"). No field of it is read, so it
 * maps no keys; the object is only parsed and written back empty.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UiTemplateBean {
}
