/*
 * Wraps the all_route list of RouterItemBean entries. The mapper sets it to a new ArrayList when
 * the value is an array, or to null otherwise.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject(fieldDetectionPolicy= JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AllRouteBean {

    private ArrayList<RouterItemBean> all_route;

    public ArrayList<RouterItemBean> getAll_route() {
        return all_route;
    }

    public void setAll_route(ArrayList<RouterItemBean> all_route) {
        this.all_route = all_route;
    }
}
