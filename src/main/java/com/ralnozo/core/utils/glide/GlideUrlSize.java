/*
 * GlideUrl whose size-aware constructor fetches the URL with a "!d{width}x{height}" suffix but
 * keeps the plain URL as the cache key. The other constructors behave exactly like GlideUrl.
 */
package com.ralnozo.core.utils.glide;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

import java.net.URL;

/**
 * 可以自定义url
 */
public class GlideUrlSize extends GlideUrl {

    /**
     * The base URL without the size suffix. Only the three-argument constructor sets it.
     */
    private String mUrl;

    public GlideUrlSize(URL url) {
        super(url);
    }

    public GlideUrlSize(String url) {
        super(url);
    }

    public GlideUrlSize(URL url, Headers headers) {
        super(url, headers);
    }

    public GlideUrlSize(String url, Headers headers) {
        super(url, headers);
    }

    /**
     * 重新定义
     * @param url
     * @param width
     * @param height
     */
    public GlideUrlSize(String url, int width, int height) {
        // For example, "a.jpg" with 200 and 100 is fetched as "a.jpg!d200x100".
        super(new StringBuilder(url).append("!d").append(width).append("x").append(height).toString());
        mUrl = url;
    }


    @Override
    public String getCacheKey() {
        // 只有带尺寸的构造才设置 mUrl，其他情况用默认的缓存 key
        return mUrl != null ? mUrl : super.getCacheKey();
    }
}
