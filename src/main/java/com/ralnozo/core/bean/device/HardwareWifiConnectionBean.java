/*
 * Carries a device user string, a product entry key, an integer security type and an AP tag
 * string, accessed through getters and setters named exactly like the upper-case JSON keys its
 * mapper uses. It extends BaseModel and reports no special parcel contents.
 */
package com.ralnozo.core.bean.device;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HardwareWifiConnectionBean  extends BaseModel{
    private String DEVICE_USER;
    private String PRODUCT_ENTRY_KEY;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int SECURITY_TYPE;
    private String WIFI_AP_TAG;
    public String getDEVICE_USER() {
        return DEVICE_USER;
    }

    public void setDEVICE_USER(String DEVICE_USER) {
        this.DEVICE_USER = DEVICE_USER;
    }

    public int getSECURITY_TYPE() {
        return SECURITY_TYPE;
    }

    public void setSECURITY_TYPE(int SECURITY_TYPE) {
        this.SECURITY_TYPE = SECURITY_TYPE;
    }

    public String getWIFI_AP_TAG() {
        return WIFI_AP_TAG;
    }

    public void setWIFI_AP_TAG(String WIFI_AP_TAG) {
        this.WIFI_AP_TAG = WIFI_AP_TAG;
    }

    public String getPRODUCT_ENTRY_KEY() {
        return PRODUCT_ENTRY_KEY;
    }

    public void setPRODUCT_ENTRY_KEY(String PRODUCT_ENTRY_KEY) {
        this.PRODUCT_ENTRY_KEY = PRODUCT_ENTRY_KEY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
