/*
 * Base RecyclerView adapter that keeps items in its own ArrayList; subclasses supply the view
 * holders and the item count follows that list.
 */
package com.ixrotro.sport.application.bind;

import android.support.v7.widget.RecyclerView;

import com.ralnozo.core.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleAdapter<VH extends RecyclerView.ViewHolder, D extends BaseModel> extends RecyclerView.Adapter<VH> {
    protected ArrayList<D> mDataList;

    public BaseRecycleAdapter() {
        mDataList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<D> getDataList() {
        return mDataList;
    }

    public void setDataList(List<D> dataList) {
        // Items are copied in, so later edits to the caller's list don't reach the adapter; null
        // just empties it, and no notify call is made.
        mDataList.clear();

        if (dataList != null) {
            mDataList.addAll(dataList);
        }
    }

    public D getData(int position) {
        // A position at or past the size falls back to the last element.
        return position < mDataList.size() ? mDataList.get(position) : mDataList.get(mDataList.size() - 1);
    }
}
