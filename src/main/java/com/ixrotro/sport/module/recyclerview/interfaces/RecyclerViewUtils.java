/*
 * Static helpers that add or remove a RecyclerView's header or footer and turn holder positions
 * into data positions. Each one acts only when the view's adapter is a
 * HeaderAndFooterRecyclerViewAdapter. With any other adapter, or none, the add and remove calls do
 * nothing and the position calls return the holder's raw position.
 */
package com.ixrotro.sport.module.recyclerview.interfaces;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUtils {

    /**
     * Adds the header only while the adapter has none, so repeated calls keep the first header and
     * ignore later ones.
     */
    public static void setHeaderView(RecyclerView recyclerView, View headerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            if (headerAndFooterRecyclerViewAdapter.getHeaderViewsCount() == 0) {
                headerAndFooterRecyclerViewAdapter.addHeaderView(headerView);
            }
        }
    }

    /**
     * Follows the same rule as setHeaderView: a footer is added only when none exists, so this
     * helper gives at most one footer.
     */
    public static void setFooterView(RecyclerView recyclerView, View footerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            if (headerAndFooterRecyclerViewAdapter.getFooterViewsCount() == 0) {
                headerAndFooterRecyclerViewAdapter.addFooterView(footerView);
            }
        }
    }

    /**
     * Removes the footer that the adapter reports through getFooterView and does nothing when
     * there is no footer, so a second call has no effect.
     */
    public static void removeFooterView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            if (headerAndFooterRecyclerViewAdapter.getFooterViewsCount() > 0) {
                headerAndFooterRecyclerViewAdapter.removeFooterView(headerAndFooterRecyclerViewAdapter.getFooterView());
            }
        }
    }

    /**
     * Does nothing when the adapter reports no header.
     */
    public static void removeHeaderView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            if (headerAndFooterRecyclerViewAdapter.getHeaderViewsCount() > 0) {
                headerAndFooterRecyclerViewAdapter.removeFooterView(headerAndFooterRecyclerViewAdapter.getHeaderView());
            }
        }
    }

    /**
     * Turns a holder's layout position into a data index by subtracting the header count. With two
     * headers, a holder at layout position 5 maps to 3, and a header itself maps to a negative
     * value.
     */
    public static int getLayoutPosition(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            int header_count = headerAndFooterRecyclerViewAdapter.getHeaderViewsCount();
            if (header_count > 0) {
                return viewHolder.getLayoutPosition() - header_count;
            }
        }
        return viewHolder.getLayoutPosition();
    }

    /**
     * Works like getLayoutPosition but starts from the adapter position, which already reflects
     * adapter changes the layout has not yet drawn. With one header, adapter position 4 gives 3.
     */
    public static int getAdapterPosition(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            int header_count = headerAndFooterRecyclerViewAdapter.getHeaderViewsCount();
            if (header_count > 0) {
                return viewHolder.getAdapterPosition() - header_count;
            }
        }
        return viewHolder.getAdapterPosition();
    }
}
