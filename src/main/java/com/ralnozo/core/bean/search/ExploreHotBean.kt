/*
 * Holds the three lists that ExploreHotBean$$JsonObjectMapper reads and writes; each stays null
 * until assigned.
 */
package com.ralnozo.core.bean.search

import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class ExploreHotBean {
    var industry_list: ArrayList<HotIndustryBean>? = null

    var brand_list: ArrayList<BrandBean>? = null

    var dj_list: ArrayList<DJBean>? = null
}
