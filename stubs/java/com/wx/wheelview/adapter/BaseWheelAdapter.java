// Stand-in for com.wx.wheelview.adapter.BaseWheelAdapter (WheelView library, not served): the
// rows of a WheelView over the list mList. Half a wheel of blank rows (made like row 0, but
// invisible) comes before and after the data, so that the first and the last item can reach the
// middle row of the wheel.
package com.wx.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelAdapter<T> extends BaseAdapter {
    protected List<T> mList = new ArrayList<>();
    private int mWheelSize = 1;

    public final void setData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public final void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        notifyDataSetChanged();
    }

    /** Blank rows before (and after) the data. */
    public final int getPadding() {
        return mWheelSize / 2;
    }

    @Override
    public final int getCount() {
        return mList.isEmpty() ? 0 : mList.size() + getPadding() * 2;
    }

    @Override
    public final Object getItem(int position) {
        int index = position - getPadding();
        return index >= 0 && index < mList.size() ? mList.get(index) : null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int index = position - getPadding();
        boolean blank = index < 0 || index >= mList.size();
        View view = bindView(blank ? 0 : index, convertView, parent);
        view.setVisibility(blank ? View.INVISIBLE : View.VISIBLE);
        return view;
    }

    /** The view of item {@code position} of mList, made anew or from {@code convertView}. */
    public abstract View bindView(int position, View convertView, ViewGroup parent);
}
