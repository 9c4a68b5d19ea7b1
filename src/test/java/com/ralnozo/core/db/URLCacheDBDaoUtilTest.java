/*
 * Exercises URLCacheDBDaoUtil on a fresh music.db. Rows built by the row helper are inserted, then
 * read back by URL, by cache type, and after cleanTable. The first test checks that a second
 * insert for the same URL replaces the first, and that a row stored without a type reads back as
 * Net. The second test checks listing by type, and that a type with no rows lists null.
 */
package com.ralnozo.core.db;

import com.ralnozo.core.CoreTestSupport;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.app.URLCacheBean;
import com.ralnozo.core.constant.Constants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The URL cache that offline reads, the splash ad and the VS routes rest on: one row per URL, found by URL or type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class URLCacheDBDaoUtilTest {
    @Rule
    public final TestRule database = CoreTestSupport.freshDatabase();
    private final URLCacheDBDaoUtil cache = URLCacheDBDaoUtil.Companion.getInstance();

    /**
     * update_time is fixed at 1. When type is null the cache type is left unset, so whatever the
     * DAO util fills in is what the tests see.
     */
    private static URLCacheBean row(String url, String json, String type) {
        URLCacheBean bean = new URLCacheBean();
        bean.setUrl(url);
        bean.setJson(json);
        bean.setUpdate_time(1L);
        if (type != null) {
            bean.setCache_type(type);
        }
        return bean;
    }

    @Test
    public void aUrlKeepsOneRowWithTheLatestJson() {
        cache.insertUrlCache(row("/AchieveContent/getAdPositionSceneNew", "{\"openAd\":\"1\"}", null));
        cache.insertUrlCache(row("/AchieveContent/getAdPositionSceneNew", "{\"openAd\":\"2\"}", null));

        // Counted straight from the DAO, so a duplicate row would show as 2 even if queryUrlCache
        // returned only one.
        assertEquals(1, DaoManager.getInstance().getDaoSession().getURLCacheBeanDao().count());
        URLCacheBean stored = cache.queryUrlCache("/AchieveContent/getAdPositionSceneNew");
        assertEquals("{\"openAd\":\"2\"}", stored.getJson());
        assertEquals(Constants.URL_Cache_Type.Net.toString(), stored.getCache_type());
        // A URL that was never inserted gives null rather than an empty bean.
        assertNull(cache.queryUrlCache("/AchieveContent/getAdPositionInfo#1"));
    }

    @Test
    public void rowsAreListedByTheirCacheType() {
        cache.insertUrlCache(row("/client/Program/listProgram", "[]", null));
        cache.insertUrlCache(row("route_home", "{\"a\":1}", Constants.URL_Cache_Type.Vs.toString()));

        List<URLCacheBean> vs = cache.queryListUrlCache(Constants.URL_Cache_Type.Vs.toString());
        assertEquals(1, vs.size());
        assertEquals("route_home", vs.get(0).getUrl());

        cache.cleanTable();
        // After cleanTable, a type with no rows gives null, not an empty list.
        assertNull(cache.queryListUrlCache(Constants.URL_Cache_Type.Net.toString()));
    }
}
