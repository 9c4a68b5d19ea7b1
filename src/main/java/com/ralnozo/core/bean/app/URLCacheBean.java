/*
 * Holds one cached response: the request URL, its JSON body, an update time, a cache type string
 * and an id. The no-argument constructor leaves cache_type at the Net value, and the mapper keeps
 * that value when the JSON has no cache_type key. The full constructor sets every field as given,
 * including a null cache_type.
 */
package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.constant.Constants;

@JsonObject(fieldDetectionPolicy= JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class URLCacheBean {

    /**
     * Boxed Long, so an unset id stays null and the mapper leaves it out when writing.
     */
    private Long id;
    /*请求地址*/
    private String url;
    /*json*/
    private String json;
    /*更新时间*/
    private Long update_time;
    /*
    * 缓存类型
    * Constants.URL_Cache_Type.Net.toString()代表获取的是网络数据
    * */
    private String cache_type = Constants.URL_Cache_Type.Net.toString();

    public URLCacheBean() {
    }

    public URLCacheBean(Long id, String url, String json, Long update_time, String cache_type) {
        this.id = id;
        this.url = url;
        this.json = json;
        this.update_time = update_time;
        this.cache_type = cache_type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    public String getCache_type() {
        return cache_type;
    }

    public void setCache_type(String cache_type) {
        this.cache_type = cache_type;
    }
}
