/*
 * Holds one data block: its channel type, id, URL, a count kept as text, a list of
 * DataListItemBean rows and string parameters. The generated mapper fills it through the setters.
 * getTotalCount turns the text count into an int.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.torvofen.vs_sdk.utils.StringUtils;

import java.util.List;

@JsonObject(fieldDetectionPolicy= JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DataItemBean {

    private String channel_type;
    /**
     * Stored as a String because the mapper reads every scalar key as text; getTotalCount gives
     * the numeric form.
     */
    private String data_count;
    private String data_id;
    private List<DataListItemBean> data_list;
    private List<String> data_params;
    private String data_url;

    public String getChannel_type() { return channel_type;
    }

    public void setChannel_type(String channel_type) { this.channel_type = channel_type; }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getData_url() {
        return data_url;
    }

    public void setData_url(String data_url) {
        this.data_url = data_url;
    }

    public String getData_count() {
        return data_count;
    }

    /**
     * Returns 0 when StringUtils.isEmpty reports data_count empty; otherwise it uses
     * Integer.parseInt, so "25" gives 25. Text that is not an int, such as "25.0" or a value
     * beyond the int range, throws NumberFormatException.
     */
    public int getTotalCount(){
        if (StringUtils.isEmpty(data_count)) {
            return 0;
        }else {
            return Integer.parseInt(data_count);
        }
    }

    public void setData_count(String data_count) {
        this.data_count = data_count;
    }

    public List<String> getData_params() {
        return data_params;
    }

    public void setData_params(List<String> data_params) {
        this.data_params = data_params;
    }

    public List<DataListItemBean> getData_list() {
        return data_list;
    }

    public void setData_list(List<DataListItemBean> data_list) {
        this.data_list = data_list;
    }


}
