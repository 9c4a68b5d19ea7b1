package com.ralnozo.core.widget.banner.listener;

/**
 * Told which page of a Banner was tapped.
 */
public interface OnBannerListener {
    /**
     * @param position index of the tapped image in the list given to Banner.setImages
     */
    void OnBannerClick(int position);
}
