/*
 * Shows a list of DataListItemBean rows using the item_mine_program_list layout, through the
 * BaseQuickAdapter base class. The base class calls convert once for each visible row with that
 * row's view holder and item. convert fills the row from the item's id.
 */
package com.torvofen.vs_sdk.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvofen.vs_sdk.R;
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean;

import java.util.List;

public class VsProgramsListAdapter extends BaseQuickAdapter<DataListItemBean, BaseViewHolder> {

    public VsProgramsListAdapter(@Nullable List<DataListItemBean> data) {
        super(R.layout.item_mine_program_list, data);
    }

    @Override
    public int getItemCount() {
        // The count is the size of the data list alone, so a list of three items reports 3.
        return getData().size();
    }


    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListItemBean item) {
        if (helper == null) {
            return;
        }
        // A null item shows an empty string instead of failing on getId.
        helper.setText(R.id.iv_program_cover, item == null ? "" : item.getId());
    }
}
