/*
 * Loads two images into separate ImageViews under Robolectric. One load goes through ImageLoader
 * with its own placeholder; the other goes straight through Glide with no options. The assertions
 * run at once, before either fetch can finish, so each view shows only what its own request set.
 */
package com.ralnozo.core.extra.glide;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.ralnozo.core.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** Image loads through ImageLoader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImageLoaderTest {
    /** Options given for one load (a cover's placeholder) stay with that load. */
    @Test
    public void optionsOfOneLoadStayWithIt() {
        Context context = BaseApplication.getContext();
        ImageView cover = new ImageView(context);
        ImageView other = new ImageView(context);
        ColorDrawable placeholder = new ColorDrawable(0xFFFF0000);
        ImageLoader.loadImageWithView(context, new GlideUrl("http://127.0.0.1:1/cover.png"), cover,
                new RequestOptions().placeholder(placeholder));
        Glide.with(context).load("http://127.0.0.1:1/other.png").into(other);
        // assertSame requires the very drawable that was passed in, not an equal one.
        assertSame(placeholder, cover.getDrawable());
        assertNull(other.getDrawable());
    }
}
