/*
 * Binds favorites-folder beans to item_collect_folder rows and turns their selection flags into a
 * comma-joined id string. Each bean's own isSelect flag is the only selection state: convert reads
 * it to highlight rl_content, and getSelectFolderId reads it across all data. Taps on rl_content
 * are only registered here and are handled through the base adapter's child-click listener.
 */
package com.ixrotro.sport.adapter.search;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.R;
import com.ralnozo.core.bean.program.CollectFolderBean;

import java.util.List;

public class CollectFolderAdapter extends BaseQuickAdapter<CollectFolderBean, BaseViewHolder> {

    private CollectFolderBean selectBean;

    public CollectFolderAdapter(@Nullable List<CollectFolderBean> data) {
        super(R.layout.item_collect_folder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectFolderBean item) {
        // A folder id of "-100" gets the add icon with select_iv hidden. Every other row shows the
        // folder icon and select_iv.
        if (TextUtils.equals(item.getFavorites_folder_id(),"-100")){
            helper.setBackgroundRes(R.id.iv,R.drawable.collection_icon_add_default);
            helper.setVisible(R.id.select_iv,false);
        }else {
            helper.setBackgroundRes(R.id.iv,R.drawable.popup_icon_folder_default);
            helper.setVisible(R.id.select_iv,true);
        }
        if (item.isSelect()) {
            helper.getView(R.id.rl_content).setSelected(true);
        } else {
            helper.getView(R.id.rl_content).setSelected(false);
        }
        helper.setText(R.id.tv_collect_folder_name, item.getFavorites_folder_name());
        helper.addOnClickListener(R.id.rl_content);
    }


    @Override
    public void setNewData(@Nullable List<CollectFolderBean> data) {
        super.setNewData(data);
    }

    /**
     * Walks every bean in getData(), not only bound rows.
     */
    public String getSelectFolderId() {
        StringBuilder ids = new StringBuilder();
        for (CollectFolderBean item : getData()) {
            if (item.isSelect()) {
                ids.append(item.getFavorites_folder_id()).append(",");
            }
        }
        // Example: selected ids "3" and "7" build "3,7,", and the trailing comma is cut to give
        // "3,7". With nothing selected, the empty string is returned.
        if (!TextUtils.isEmpty(ids)){
            return ids.substring(0, ids.length() - 1);
        }else {
            return ids.toString();
        }
    }

    /**
     * Stores the bean and redraws every row.
     */
    public void setSelectBean(CollectFolderBean bean){
        selectBean = bean;
        notifyDataSetChanged();
    }

}
