/*
 * ViewHolder that keeps the row's binding and uses its root view as the item view.
 */
package com.ixrotro.sport.application.bind;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final T mBinding;

    public BindHolder(T binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    /**
     * No-op hook that BindAdapter calls after setting the row's variable.
     */
    public void onAdapterBindViewHolder(BindHolder holder, int position) {
    }
}
