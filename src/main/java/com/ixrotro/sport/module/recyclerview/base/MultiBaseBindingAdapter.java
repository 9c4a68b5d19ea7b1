/*
 * Base adapter for lists bound through data binding. Subclasses choose a view type for each item
 * and a layout for each view type. onCreateViewHolder inflates that layout as a binding.
 * onBindViewHolder sets the item as the bean variable, runs the bindings at once, then calls
 * actionListener for per-item events.
 */
package com.ixrotro.sport.module.recyclerview.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixrotro.sport.BR;
import com.ixrotro.sport.module.recyclerview.BindingViewHolder;

import java.util.List;

/**
 * DataBinding 列表适配器: 子类按 viewType 给出项布局, 每项的数据绑定到布局变量 bean,
 * 绑定后由 {@link #actionListener} 设置点击等事件
 */
public abstract class MultiBaseBindingAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;

    /**
     * @param ifOpenLoadMore 是否加载更多; 本适配器不带加载更多, 调用方均传 false
     */
    public MultiBaseBindingAdapter(Context mContext, List<T> mDatas, boolean ifOpenLoadMore) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public List<T> getmDatas() {
        return mDatas;
    }

    protected abstract int getItemLayoutId(int viewType);

    protected abstract int getViewType(int position, T t);

    public abstract void actionListener(BindingViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        // Passes both the position and the item, so subclasses can choose a type from either.
        return getViewType(position, mDatas.get(position));
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getItemLayoutId(viewType), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        holder.getBinding().setVariable(BR.bean, mDatas.get(position));
        // Runs the bindings immediately, so the views already show the new item when
        // actionListener runs.
        holder.getBinding().executePendingBindings();
        actionListener(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return mDatas == null ? 0 : mDatas.size();
    }
}
