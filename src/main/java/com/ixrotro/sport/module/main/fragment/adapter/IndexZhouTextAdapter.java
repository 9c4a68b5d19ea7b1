/*
 * Supplies a horizontal RecyclerView list in which each row shows a Velocity name twice, in two
 * TextViews, only one of them visible at a time. The scrolling view that uses this adapter calls
 * onViewSelected to switch a row between its selected and unselected text, and calls getItemView
 * to get a row view.
 */
package com.ixrotro.sport.module.main.fragment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.view.LocateCenterHorizontalView;
import com.ralnozo.core.bean.sport.Velocity;

import java.util.List;

public class IndexZhouTextAdapter extends RecyclerView.Adapter<IndexZhouTextAdapter.AgeViewHolder>
        implements LocateCenterHorizontalView.IAutoLocateHorizontalView {

    private Context mContext;
    private List<Velocity> mDatas;

    /**
     * Holds the most recently inflated row and is overwritten by every onCreateViewHolder call;
     * getItemView returns it, so it is null until the first row has been created.
     */
    private View mView;
    private int circle;

    public IndexZhouTextAdapter(Context context, List<Velocity> datas, int circle) {
        mContext = context;
        mDatas = datas;
        this.circle = circle;
    }


    @Override
    public AgeViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.item_text_zhou_index, parent, false);
        return new AgeViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(AgeViewHolder holder, int position) {
        // The modulo keeps the index inside the list. Because getItemCount equals the list size,
        // position is already below size, so position % size equals position; for example, 3 % 5 =
        // 3. For an empty or null list getItemCount returns 0, so this method is never reached
        // with size 0.
        int size = mDatas.size();
        Log.d("adapter", "mDatas.get(position % size).getName()===" + mDatas.get(position % size).getName());
        holder.name.setText(mDatas.get(position % size).getName());
        holder.name1.setText(mDatas.get(position % size).getName());

    }


    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public View getItemView() {
        return this.mView;
    }

    public List<Velocity> getData() {
        return mDatas;
    }

    static class AgeViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView name1;

        AgeViewHolder(View view) {
            super(view);
            name1 = view.findViewById(R.id.name1);
            name = view.findViewById(R.id.name);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onViewSelected(boolean isSelected, int pos, RecyclerView.ViewHolder holder, int dir) {
        // A selected row shows name1 and hides name, and an unselected row does the reverse, so
        // exactly one of the two texts is visible after each call.
        if (isSelected) {

            AgeViewHolder viewHolder = (AgeViewHolder) holder;
            viewHolder.name.setVisibility(View.GONE);
            viewHolder.name1.setVisibility(View.VISIBLE);

        } else {

            AgeViewHolder viewHolder = (AgeViewHolder) holder;
            viewHolder.name1.setVisibility(View.GONE);
            viewHolder.name.setVisibility(View.VISIBLE);

        }
    }
}
