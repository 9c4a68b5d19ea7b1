package com.ralnozo.core.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one image of a Banner into the ImageView of its page.
 */
public abstract class ImageLoader {

    /**
     * @param path an element of the list given to Banner.setImages (a URL, a resource id, ...)
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
