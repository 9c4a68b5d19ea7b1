/*
 * Holds one action entry as plain fields: two SelfActionBean objects, a list of string parameters
 * and three strings. The generated mapper fills and reads it only through the getters and setters.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Under this policy the private fields are mapped through their get and set methods, which is why
 * every field keeps both.
 */
@JsonObject(fieldDetectionPolicy= JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActionBean {
    private SelfActionBean action;
    /**
     * Stores whatever list the setter receives, not a copy. It is null when the JSON key is
     * missing or its value is not an array.
     */
    private List<String>   action_param;
    private String         action_type;
    private String         jump_route;
    private String         link_module;
    private SelfActionBean self_actions;
    public SelfActionBean getAction() {
        return action;
    }
    public void setAction(SelfActionBean action) {
        this.action = action;
    }
    public SelfActionBean getSelf_actions() {
        return self_actions;
    }
    public void setSelf_actions(SelfActionBean self_actions) {
        this.self_actions = self_actions;
    }
    public String getLink_module() {
        return link_module;
    }
    public void setLink_module(String link_module) {
        this.link_module = link_module;
    }
    public String getAction_type() {
        return action_type;
    }
    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }
    public String getJump_route() {
        return jump_route;
    }
    public void setJump_route(String jump_route) {
        this.jump_route = jump_route;
    }
    public List<String> getAction_param() {
        return action_param;
    }
    public void setAction_param(List<String> action_param) {
        this.action_param = action_param;
    }
}
