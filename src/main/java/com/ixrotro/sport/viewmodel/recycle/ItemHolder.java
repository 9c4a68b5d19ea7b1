/*
 * A base view holder whose dataChanged receives the per-type index from
 * ItemAdapter.getItemPositionByPosition, not the raw adapter position.
 */
package com.ixrotro.sport.viewmodel.recycle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ItemHolder extends RecyclerView.ViewHolder {
    public static final int ALL_DATA_POSITION = -1;

    public ItemHolder(View itemView) {
        super(itemView);
    }

    public abstract void dataChanged(final int position);
}
