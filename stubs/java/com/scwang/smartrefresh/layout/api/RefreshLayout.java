// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.x, not
// served): the pull-to-refresh layout as its header creator and refresh listener see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Colours (resource ids) for the header: the first for the spinner, the second for its disc. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    /** Ends the refresh the layout is showing. */
    RefreshLayout finishRefresh();
}
