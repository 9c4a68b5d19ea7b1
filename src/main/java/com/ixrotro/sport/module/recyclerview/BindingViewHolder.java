/*
 * Pairs a RecyclerView item with its data binding. The binding's root view becomes the item view,
 * and the binding itself is kept for later variable updates.
 */
package com.ixrotro.sport.module.recyclerview;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * 持有列表项 DataBinding 的 ViewHolder
 */
public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final B mBinding;

    public BindingViewHolder(B binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public B getBinding() {
        return mBinding;
    }
}
