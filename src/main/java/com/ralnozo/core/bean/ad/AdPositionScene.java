/*
 * Bean holding two string values keyed open_ad and popup_ad, each bound to JSON by @JsonField and
 * read and written by AdPositionScene$$JsonObjectMapper through the accessors.
 */
package com.ralnozo.core.bean.ad;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * Describe:广告场景位置实体类
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AdPositionScene extends BaseLavaBean {

    /**
     * Prints the JSON key names with quoted values; a null field appears as 'null'.
     */
    @Override
    public String toString() {
        return "AdPositionScene{" +
                "open_ad = '" + openAd + '\'' +
                ",popup_ad = '" + popupAd + '\'' +
                "}";
    }

    @JsonField(name = "open_ad")
    private String openAd;

    @JsonField(name = "popup_ad")
    private String popupAd;

    public String getOpenAd() {
        return openAd;
    }

    public void setOpenAd(String openAd) {
        this.openAd = openAd;
    }

    public String getPopupAd() {
        return popupAd;
    }

    public void setPopupAd(String popupAd) {
        this.popupAd = popupAd;
    }

}
