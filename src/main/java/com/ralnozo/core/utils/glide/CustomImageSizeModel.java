/*
 * Model that builds an image URL for a given target width and height.
 */
package com.ralnozo.core.utils.glide;

public interface CustomImageSizeModel {
    String requestCustomSizeUrl(int width, int height);
}
