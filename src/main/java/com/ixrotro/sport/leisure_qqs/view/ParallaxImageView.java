/*
 * An image view that draws its picture enlarged and shifts it vertically according to where it
 * sits inside its enclosing RecyclerView. doTranslate adds up top offsets along the parent chain,
 * turns the view's centre into a ratio from -1 to 1, and invalidates only when that ratio changes;
 * onDraw then applies it.
 */
package com.ixrotro.sport.leisure_qqs.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

/**
 * 视差背景图: 图片放大 ZOOM 倍绘制, doTranslate 按本控件在父容器中的纵向位置把图片在放大出的
 * 边距内反向平移, 滚动时背景比内容移动得慢
 */
public class ParallaxImageView extends AppCompatImageView {

    private static final float ZOOM = 1.2f;

    private float mOffsetRatio;

    public ParallaxImageView(Context context) {
        super(context);
    }

    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 按所在列表项相对列表中心的位置 (-1..1) 重新计算平移
     */
    public void doTranslate() {
        ViewParent parent = getParent();
        int top = getTop();
        while (parent instanceof View && !(parent instanceof RecyclerView)) {
            top += ((View) parent).getTop();
            parent = parent.getParent();
        }
        // Stops when no RecyclerView encloses the view or the list has no height yet, since the
        // ratio divides by that height.
        if (!(parent instanceof RecyclerView) || ((View) parent).getHeight() == 0) {
            return;
        }
        View list = (View) parent;
        float center = top + getHeight() / 2f;
        // Example: list height 1000 and view centre at 750 give (750 - 500) / 500 = 0.5.
        float ratio = (center - list.getHeight() / 2f) / (list.getHeight() / 2f);
        float newRatio = Math.max(-1f, Math.min(1f, ratio));
        if (newRatio != mOffsetRatio) {
            mOffsetRatio = newRatio;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With height 500, the zoom leaves 500 * 0.2 / 2 = 50 px spare at each edge, so a ratio of
        // 0.5 shifts the image up by 25 px.
        float maxDy = getHeight() * (ZOOM - 1f) / 2f;
        int save = canvas.save();
        canvas.translate(0, -mOffsetRatio * maxDy);
        canvas.scale(ZOOM, ZOOM, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
