/*
 * Describes one entry of a route list. An entry has a title, a target route or H5 address, and
 * colours, images and titles for a normal and a selected state. It also has a hot flag and the
 * module cards beneath it. RouterListItemBean$$JsonObjectMapper works only through these
 * accessors, so the rewriting in getSelected_color also shapes what the mapper writes.
 */
package com.torvofen.vs_sdk.vscore.bean;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * All fields are private, so LoganSquare binds them through the accessor pairs below.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class RouterListItemBean {

    /** 当前列表下面的卡片 */
    private List<ModuleItemBean> modules;

    /**
     * Serialized under the key title and kept apart from normal_title and selected_title.
     */
    private String title;

    /** 底部tab--点击后跳转的专线 */
    private String route;

    /** 底部tab--点击后跳转的h5 */
    private String h5url;

    /** 底部tab--正常时的颜色 */
    private String normal_color;
    /** 底部tab--选中时的颜色 */
    private String selected_color;

    /** 底部tab--正常时的图片 */
    private String normal_image;
    /** 底部tab--选中时的图片 */
    private String selected_image;

    /** 底部tab--正常时的标题 */
    private String normal_title;
    /** 底部tab--选中时的标题 */
    private String selected_title;
    /** 是否是热点 */
    private boolean is_hot;


    public List<ModuleItemBean> getModules() {
        return modules;
    }

    public void setModules(List<ModuleItemBean> modules) {
        this.modules = modules;
    }

    public String getH5url() {
        return h5url;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public String getNormal_image() {
        return normal_image;
    }

    public void setNormal_image(String normal_image) {
        this.normal_image = normal_image;
    }

    public String getSelected_image() {
        return selected_image;
    }

    public void setSelected_image(String selected_image) {
        this.selected_image = selected_image;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getNormal_title() {
        return normal_title;
    }

    public String getSelected_title() {
        return selected_title;
    }

    public void setSelected_title(String selected_title) {
        this.selected_title = selected_title;
    }

    public void setNormal_title(String normal_title) {
        this.normal_title = normal_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNormal_color() {
        return normal_color;
    }

    public void setNormal_color(String normal_color) {
        this.normal_color = normal_color;
    }

    /**
     * The rewrite happens on every read and leaves the stored field unchanged. String.replace
     * swaps every occurrence of 0x, not only the leading one, so "0x0x1" becomes "##1". Null and
     * empty values pass through because of the isEmpty check, and the prefix test is
     * case-sensitive, so "0X12" is returned as stored.
     */
    public String getSelected_color() {
        /** 如果返回的颜色码为 0x 打头的需要替换成 #  */
        if (!TextUtils.isEmpty(selected_color) && selected_color.startsWith("0x"))  {
            return selected_color.replace("0x", "#");
        }
        return selected_color;
    }

    public void setSelected_color(String selected_color) {
        this.selected_color = selected_color;
    }

    /**
     * getIs_hot and isHot return the same field, and the mapper calls getIs_hot.
     */
    public boolean getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(boolean is_hot) {
        this.is_hot = is_hot;
    }

    public boolean isHot() {
        return  is_hot;
    }

    /**
     * Lists the route, the titles, the colours, h5url and is_hot, but not the images or modules.
     * selected_color is read directly from the field, so it shows the stored 0x form and not what
     * getSelected_color returns. The labels select_title and h5_url are not the JSON keys.
     */
    @Override
    public String toString() {
        return "RouterListItemBean{" +
                "route='" + route + '\'' +
                ", title='" + title + '\'' +
                ", normal_title='" + normal_title + '\'' +
                ", select_title='" + selected_title + '\'' +
                ", normal_color='" + normal_color + '\'' +
                ", selected_color='" + selected_color + '\'' +
                ", h5_url='" + h5url + '\'' +
                ", is_hot='" + is_hot + '\'' +
                '}';
    }
}
