// Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader (SmartRefreshLayout 1.x, not
// served): the view SmartRefreshLayout shows above its content while it is pulled and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    void setPrimaryColors(int... colors);

    /** The pull, as a fraction of the distance that starts a refresh (above 1 when pulled further). */
    void onMoving(float percent);

    void onRefreshing();

    void onFinish();
}
