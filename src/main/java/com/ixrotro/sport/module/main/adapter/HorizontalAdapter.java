/*
 * Adapts a list of Velocity entries for AutoCenterHorizontalScrollView: it reports the count,
 * builds one TextView holder per index showing that entry's name, and restyles a holder when the
 * scroll view reports it selected or deselected. The scroll view is the caller. Holders passed
 * back to onSelectStateChanged must be the HViewHolder instances created here.
 */
package com.ixrotro.sport.module.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.view.AutoCenterHorizontalScrollView;
import com.ralnozo.core.bean.sport.Velocity;

import java.util.ArrayList;
import java.util.List;

public class HorizontalAdapter implements AutoCenterHorizontalScrollView.HAdapter {
    /**
     * The constructor replaces this default with the caller's list itself, so later changes to
     * that list change what getCount and getItemView see.
     */
    List<Velocity> names = new ArrayList<Velocity>();
    private Context context;

    public HorizontalAdapter(Context context, List<Velocity> list) {
        this.names = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemView(int index) {
        // Each call inflates a fresh view, with no recycling. A null parent means the item root's
        // layout params from XML are not applied here.
        View v = LayoutInflater.from(context).inflate(R.layout.item_velocity, null, false);
        HViewHolder hViewHolder = new HViewHolder(v);
        hViewHolder.textView.setText(names.get(index).getName());
        return hViewHolder;
    }

    @Override
    public void onSelectStateChanged(RecyclerView.ViewHolder viewHolder, int position, boolean isSelect) {
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it twice. Selected items use the sp_17 size, full opacity and the red color.
        // Others use sp_14, 0.6 alpha and the grey color.
        if (isSelect) {
            ((HViewHolder) viewHolder).textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_17));
            ((HViewHolder) viewHolder).textView.setAlpha(1f);
            ((HViewHolder) viewHolder).textView.setTextColor(context.getResources().getColor(R.color.sport_red));
        } else {
            ((HViewHolder) viewHolder).textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_14));
            ((HViewHolder) viewHolder).textView.setAlpha(0.6f);
            ((HViewHolder) viewHolder).textView.setTextColor(context.getResources().getColor(R.color.sport8A8384));
        }
    }

    public static class HViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public HViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_velocity);
        }

    }
}
