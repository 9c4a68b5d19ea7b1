/*
 * Lets a staggered grid give some items a whole row. Before each measure pass, onMeasure asks the
 * grid-style span lookup about every position, marks the view of each position whose span size is
 * above 1 as full span, and then measures as usual. setSpanSizeLookup must be called before the
 * first measure, because onMeasure uses the lookup for every position.
 */
package com.ixrotro.sport.module.recyclerview.interfaces;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.ralnozo.core.utils.ExceptionUtil;

/**
 * 此LayoutManager仅做了一件事，在{@link #onMeasure(RecyclerView.Recycler, RecyclerView.State, int, int)}
 * 的时候使用{@link GridLayoutManager.SpanSizeLookup#getSpanSize(int)}将需要横向占满Item的position对应的View的
 * {@link StaggeredGridLayoutManager.LayoutParams#setFullSpan(boolean)}设置为true
 */

public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    private final String TAG = getClass().getSimpleName();
    GridLayoutManager.SpanSizeLookup mSpanSizeLookup;

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup mSpanSizeLookup) {
        this.mSpanSizeLookup = mSpanSizeLookup;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        // Walks every adapter position, not only the visible ones, and skips the loop when there
        // are no items. With HeaderSpanSizeLookup(adapter, 2) and one header, position 0 gives 2
        // and goes full span, while the rest give 1 and keep a single column.
        for (int i = 0; i < getItemCount(); i++) {
            int spanSize = mSpanSizeLookup.getSpanSize(i);
            if (spanSize > 1) {
                // A failure at one position is caught and printed, so the remaining positions are
                // still marked.
                try {
                    View itemView = recycler.getViewForPosition(i);
                    if (itemView != null) {
                        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
                        layoutParams.setFullSpan(true);
                    }
                } catch (Exception e) {
                    ExceptionUtil.printExceptionStackTrace(e);
                }
            }
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

}
