/*
 * Lists the parent industries as a single-choice list. A tap first moves the selection flag to the
 * tapped item and refreshes the whole list, then passes the position to the listener so the host
 * can swap the child grid. The selection state is kept on the IndustryBean objects themselves, the
 * same list the host passed in.
 */
package com.ixrotro.sport.module.mine;

import android.content.Context;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.recyclerview.BindingViewHolder;
import com.ixrotro.sport.module.recyclerview.base.MultiBaseBindingAdapter;
import com.ralnozo.core.bean.app.IndustryBean;

import java.util.List;

public class IndustrySelectAdapter extends MultiBaseBindingAdapter<IndustryBean> {
    public IndustrySelectAdapter(Context mContext, List<IndustryBean> mDatas, boolean ifOpenLoadMore) {
        super(mContext, mDatas, ifOpenLoadMore);
    }

    public interface OnIndustrySelectAdapterListener {
        void onParentItemClickEvent(int position);
    }

    private OnIndustrySelectAdapterListener mOnIndustrySelectAdapterListener;

    public void setOnIndustrySelectAdapterListener(OnIndustrySelectAdapterListener mOnIndustrySelectAdapterListener) {
        this.mOnIndustrySelectAdapterListener = mOnIndustrySelectAdapterListener;
    }

    @Override
    public void actionListener(BindingViewHolder holder, int position) {
        // Without data no click handler is attached, so the row stays inert.
        if (getmDatas() == null) {
            return;
        }
        holder.getBinding().getRoot().setOnClickListener(v -> {
            // Selection is updated before the callback, so the list already shows the new choice.
            // The listener is called even when the tapped item was already selected.
            notifySelectItem(position);
            if (mOnIndustrySelectAdapterListener != null) {
                mOnIndustrySelectAdapterListener.onParentItemClickEvent(position);
            }
        });
    }

    private void notifySelectItem(int position) {
        // Tapping the already selected item skips the clear-and-refresh pass entirely.
        if (mDatas.get(position).isSelect()) {
            return;
        }
        for (IndustryBean channelInfoBean : mDatas) {
            channelInfoBean.setSelect(false);
        }
        mDatas.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId(int layoutId) {
        return R.layout.item_industry_parent_layout;
    }


    @Override
    protected int getViewType(int position, IndustryBean menuTypeBean) {
        return 0;
    }
}
