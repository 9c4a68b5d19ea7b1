/*
 * Describes one module: display strings (title, right_title, code, ui_type) plus nested beans for
 * its template, actions, data and ui_list. The companion mapper sets every field from JSON keys
 * that equal the field names and reads them back through the getters. Any field can be null when
 * its key is absent or, for the nested beans, when the JSON value is not an object.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import vscore.bean.UiListItemBean;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ModuleItemBean {

    private String title;
    private String right_title;
    private String code;
    /**
     * Null unless the JSON value under "ui_template" was an object.
     */
    private UiTemplateBean ui_template;
    private ActionBean actions;
    private DataItemBean data;
    private String ui_type;
    /**
     * Comes from the vscore.bean package, which this class imports. It holds a single object, not
     * a list.
     */
    private UiListItemBean ui_list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRight_title() {
        return right_title;
    }

    public void setRight_title(String right_title) {
        this.right_title = right_title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public UiTemplateBean getUi_template() {
        return ui_template;
    }

    public void setUi_template(UiTemplateBean ui_template) {
        this.ui_template = ui_template;
    }

    public ActionBean getActions() {
        return actions;
    }

    public void setActions(ActionBean actions) {
        this.actions = actions;
    }

    public DataItemBean getData() {
        return data;
    }

    public void setData(DataItemBean data) {
        this.data = data;
    }

    public String getUi_type() {
        return ui_type;
    }

    public void setUi_type(String ui_type) {
        this.ui_type = ui_type;
    }

    public UiListItemBean getUi_list() {
        return ui_list;
    }

    public void setUi_list(UiListItemBean ui_list) {
        this.ui_list = ui_list;
    }
}
