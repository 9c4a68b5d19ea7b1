/*
 * Base holder that finds its ParallaxImageView once and, on animateImage, has it recompute its
 * shift.
 */
package com.ixrotro.sport.leisure_qqs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrotro.sport.leisure_qqs.view.ParallaxImageView;

/**
 * 带视差背景图的列表项: 列表滚动时调用 {@link #animateImage()}, 背景图按项在列表中的位置平移
 */
public abstract class ParallaxViewHolder extends RecyclerView.ViewHolder {

    private final ParallaxImageView mParallaxImage;

    public ParallaxViewHolder(View itemView) {
        super(itemView);
        // Called during construction, before subclass fields are set, so the returned id must not
        // depend on them; a missing view leaves animateImage doing nothing.
        mParallaxImage = itemView.findViewById(getParallaxImageId());
    }

    /**
     * @return 项中 ParallaxImageView 的 id
     */
    public abstract int getParallaxImageId();

    public void animateImage() {
        if (mParallaxImage != null) {
            mParallaxImage.doTranslate();
        }
    }
}
