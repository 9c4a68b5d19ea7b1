/*
 * Bean for one ad position: id, name, type and maximum column count as strings, plus nested lists
 * of ColumnListItemItem entries. The fields are bound to JSON keys by @JsonField and are read and
 * written by AdPositionInfo$$JsonObjectMapper through the getters and setters.
 */
package com.ralnozo.core.bean.ad;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

import java.util.List;

/**
 * @describe 广告位信息
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AdPositionInfo extends BaseLavaBean {

    @JsonField(name = "ad_id")
    private String adId;//广告id

    @JsonField(name = "ad_name")
    private String adName;//广告名称

    @JsonField(name = "ad_type")
    private String adType;//广告类型

    /**
     * A list of lists; an inner list may be null when the JSON element was not an array.
     */
    @JsonField(name = "column_list")
    private List<List<ColumnListItemItem>> columnList;//栏位列表

    /**
     * Kept as text: a JSON number such as 3 arrives as "3" through getValueAsString.
     */
    @JsonField(name = "max_column")
    private String maxColumn;//最大栏位数

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public List<List<ColumnListItemItem>> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<List<ColumnListItemItem>> columnList) {
        this.columnList = columnList;
    }

    public String getMaxColumn() {
        return maxColumn;
    }

    public void setMaxColumn(String maxColumn) {
        this.maxColumn = maxColumn;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }
}
