package test.lava.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The grid layout manager of the VS lists: spanCount rows or columns in the given orientation.
 */
public class VsGridLayoutManager extends GridLayoutManager {

    public VsGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
