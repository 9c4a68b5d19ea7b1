/*
 * Carries the target of a jump action: several route strings, an H5 address, a play address and a
 * play type, an action type with a list of string parameters, and a link id and module. Every
 * field except action_param is a plain string, and SelfActionBean$$JsonObjectMapper reads and
 * writes them all through these accessors.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

/**
 * 跳转时的公共bean
 */

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SelfActionBean {

    /**
     * Each field maps to a JSON key with the same name, and any of them is null when its key is
     * absent or holds JSON null.
     */
    private String route;

    private String jump_route;

    private String link_route;

    private String h5_url;

    private String play_url;

    private String all_play_type;

    /**
     * Declared as ArrayList rather than List, so the mapper builds an ArrayList when it parses and
     * any caller of the setter must also pass an ArrayList.
     */
    private ArrayList<String> action_param;

    private String action_type;

    private String link_id;

    private String link_module;

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getLink_route() {
        return link_route;
    }

    public void setLink_route(String link_route) {
        this.link_route = link_route;
    }


    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public String getLink_module() {
        return link_module;
    }

    public void setLink_module(String link_module) {
        this.link_module = link_module;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    /**
     * Returns the held list itself, so edits made by a caller change this bean.
     */
    public ArrayList<String> getAction_param() {
        return action_param;
    }

    public void setAction_param(ArrayList<String> action_param) {
        this.action_param = action_param;
    }

    public String getJump_route() {
        return jump_route;
    }

    public void setJump_route(String jump_route) {
        this.jump_route = jump_route;
    }

    public String getAll_play_type() {
        return all_play_type;
    }

    public void setAll_play_type(String all_play_type) {
        this.all_play_type = all_play_type;
    }
}
