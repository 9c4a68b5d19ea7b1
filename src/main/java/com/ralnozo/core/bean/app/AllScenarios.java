/*
 * Holds one scenario radio's name and its channel entries, which the JsonObject annotation ties to
 * LoganSquare for mapping to and from JSON. The list may be null, and its elements may themselves
 * be null. ListBean keeps one channel's id, name, subscription flag and subscriber type, with
 * is_subscribe held as an int.
 */
package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

import java.util.List;

/**
 * A scenario radio with the channels that can be subscribed under it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AllScenarios extends BaseLavaBean {

    private String radio_name;
    /**
     * Null when the JSON key is absent, null or not an array, so callers must check it before
     * iterating.
     */
    private List<AllScenarios.ListBean> list;

    public String getRadio_name() {
        return radio_name;
    }

    public void setRadio_name(String radio_name) {
        this.radio_name = radio_name;
    }

    public List<AllScenarios.ListBean> getList() {
        return list;
    }

    public void setList(List<AllScenarios.ListBean> list) {
        this.list = list;
    }

    /**
     * One channel of the scenario; is_subscribe is 1 when the user has it.
     */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
    public static class ListBean extends BaseLavaBean {

        private String channel_id;
        private String channel_name;
        /**
         * Stays 0 when the key is absent or its value is not numeric.
         */
        private int is_subscribe;
        private String subscriber_type;

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public int getIs_subscribe() {
            return is_subscribe;
        }

        public void setIs_subscribe(int is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public String getSubscriber_type() {
            return subscriber_type;
        }

        public void setSubscriber_type(String subscriber_type) {
            this.subscriber_type = subscriber_type;
        }
    }
}
