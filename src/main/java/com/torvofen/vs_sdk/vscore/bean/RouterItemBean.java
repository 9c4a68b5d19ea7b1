/*
 * Holds one route's configuration as it is read from JSON: the route and an H5 address, a template
 * object, a list of route list items, a list of module cards, and a colour set.
 * RouterItemBean$$JsonObjectMapper fills and reads it through these getters and setters.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The annotation lets LoganSquare bind non-private fields and accessor pairs; every field here is
 * private, so the mapper reaches them only through the getters and setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class RouterItemBean {


    /** 当前路由 */
    private String route;

    /** 是否为模版 */
    private UiTemplateBean ui_template;

    /** 路由列表--主页配置*/
    private List<RouterListItemBean> route_list;

    /** 卡片列表 */
    private List<ModuleItemBean> modules;

    /** 主页底部导航栏配置 */
    private UiNormoalValueBean ui_normoal_value;

    /**
     * Read and written under the JSON key h5_url, with an underscore, whereas RouterListItemBean
     * uses h5url.
     */
    private String h5_url;

    private String ui_type;

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public UiTemplateBean getUi_template() {
        return ui_template;
    }

    public void setUi_template(UiTemplateBean ui_template) {
        this.ui_template = ui_template;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made to it by a caller show up
     * in this bean.
     */
    public List<RouterListItemBean> getRoute_list() {
        return route_list;
    }

    public void setRoute_list(List<RouterListItemBean> route_list) {
        this.route_list = route_list;
    }

    public List<ModuleItemBean> getModules() {
        return modules;
    }

    public void setModules(List<ModuleItemBean> modules) {
        this.modules = modules;
    }

    public UiNormoalValueBean getUi_normoal_value() {
        return ui_normoal_value;
    }

    public void setUi_normoal_value(UiNormoalValueBean ui_normoal_value) {
        this.ui_normoal_value = ui_normoal_value;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }
}
