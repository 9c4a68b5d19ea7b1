// Stand-in for com.scwang.smartrefresh.header.MaterialHeader (SmartRefreshLayout 1.x, not served):
// the Material spinner on a disc, whose arrow grows with the pull and which spins while the layout
// refreshes.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends View implements RefreshHeader {
    private static final int HEIGHT_DP = 70;
    private static final int DISC_DP = 40;

    private final CircularProgressDrawable mProgress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgress = new CircularProgressDrawable(context);
        mProgress.setStyle(CircularProgressDrawable.DEFAULT);
        mProgress.setBackgroundColor(Color.WHITE);
        mProgress.setCallback(this);
    }

    @Override
    public View getView() {
        return this;
    }

    /** colors[0] is the spinner, colors[1] (if given) its disc. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            mProgress.setColorSchemeColors(colors[0]);
        }
        if (colors.length > 1) {
            mProgress.setBackgroundColor(colors[1]);
        }
        invalidate();
    }

    @Override
    public void onMoving(float percent) {
        float p = Math.min(1f, percent);
        mProgress.setArrowEnabled(true);
        mProgress.setArrowScale(p);
        mProgress.setStartEndTrim(0f, 0.8f * p);
        mProgress.setProgressRotation(0.5f * percent);
        invalidate();
    }

    @Override
    public void onRefreshing() {
        mProgress.setArrowEnabled(false);
        mProgress.start();
    }

    @Override
    public void onFinish() {
        mProgress.stop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Unlike SmartRefreshLayout's MaterialHeader, whose disc moves down with the pull, this
        // stub keeps the disc centred in its fixed height and shows the pull only through the
        // arrow, trim and rotation.
        int disc = (int) (DISC_DP * getResources().getDisplayMetrics().density);
        int left = (getWidth() - disc) / 2;
        int top = (getHeight() - disc) / 2;
        mProgress.setBounds(left, top, left + disc, top + disc);
        mProgress.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == mProgress || super.verifyDrawable(who);
    }

    @Override
    protected void onDetachedFromWindow() {
        mProgress.stop();
        super.onDetachedFromWindow();
    }
}
