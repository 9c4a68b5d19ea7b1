/*
 * Glide model loader for CustomImageSizeModel. It asks the model for a URL sized to the request
 * and passes that URL to the wrapped GlideUrl loader, which fetches the image stream.
 */
package com.ralnozo.core.utils.glide;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

public class CustomImageSizeUrlLoader extends BaseGlideUrlLoader<CustomImageSizeModel> {

    /**
     * @param urlLoader loader that turns the sized url into an image stream
     */
    protected CustomImageSizeUrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        super(urlLoader);
    }

    @Override
    protected String getUrl(CustomImageSizeModel model, int width, int height, Options options) {
        // The width and height are the target size that Glide passes in for this load.
        return model.requestCustomSizeUrl(width,height);
    }

    @Override
    public boolean handles(@NonNull CustomImageSizeModel model) {
        // Reports that it handles no model, so Glide does not select this loader for any
        // CustomImageSizeModel.
        return false;
    }
}
