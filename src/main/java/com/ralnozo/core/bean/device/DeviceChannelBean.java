/*
 * A channel entry with id strings, a name, a playing flag, sort order, type and a string list
 * picsrc_list, with getPicsrc giving that list's first entry. Its mapper reads and writes the
 * public fields directly and the list through its accessors.
 */
package com.ralnozo.core.bean.device;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.utils.ListUtils;

import java.util.ArrayList;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DeviceChannelBean {
    public String id;
    public String ids;
    public boolean isPlaying;
    /**
     * Starts with a fixed non-empty string, so the field is never null unless set so.
     */
    public String name = "无内容";
    private ArrayList<String> picsrc_list;
    public String sort_order;
    public String type;

    public ArrayList<String> getPicsrc_list() {
        return picsrc_list;
    }

    /**
     * Returns the first list entry, or null whenever ListUtils.isEmpty reports the list empty.
     */
    public String getPicsrc() {
        return ListUtils.isEmpty(picsrc_list) ? null : picsrc_list.get(0);
    }

    public void setPicsrc_list(ArrayList<String> picsrc_list) {
        this.picsrc_list = picsrc_list;
    }

}
