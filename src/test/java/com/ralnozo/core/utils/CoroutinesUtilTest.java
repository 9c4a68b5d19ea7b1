package com.ralnozo.core.utils;

import com.bumptech.glide.Glide;
import com.ralnozo.core.CoreTestSupport;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.app.URLCacheBean;
import com.ralnozo.core.db.URLCacheDBDaoUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertNull;

/** The image cache clean of the "clean cache" page: Glide's disk cache is emptied, kept covers aside. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CoroutinesUtilTest {
    @Rule
    public final TestRule database = CoreTestSupport.freshDatabase();

    @Test
    public void theDiskCacheIsClearedWithOrWithoutCoversToKeep() throws Exception {
        File disk = Glide.getPhotoCacheDir(BaseApplication.getContext());
        File cached = new File(disk, "cached.0");
        cached.createNewFile();
        CoroutinesUtil.INSTANCE.cleanImageCache();
        CoreTestSupport.await("disk cache cleared", () -> !cached.exists());

        // A program cover to keep (not in the cache) and Glide's journal go through the temp folder.
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash.set(e));
        URLCacheBean programs = new URLCacheBean();
        programs.setUrl("/client/Program/listProgram");
        programs.setJson("[{\"picsrc\":\"http://127.0.0.1:1/cover.png\"}]");
        URLCacheDBDaoUtil.Companion.getInstance().insertUrlCache(programs);
        disk.mkdirs();
        cached.createNewFile();
        new File(disk, "journal").createNewFile();
        File temp = new File(BaseApplication.getContext().getCacheDir(), "temp_image_cache");
        CoroutinesUtil.INSTANCE.cleanImageCache();
        // The temp folder is made before the cover is looked up, and removed once the cache is cleared.
        CoreTestSupport.await("disk cache cleared again", () -> !cached.exists() && !temp.exists());
        Thread.sleep(500);
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertNull(crash.get());
    }
}
