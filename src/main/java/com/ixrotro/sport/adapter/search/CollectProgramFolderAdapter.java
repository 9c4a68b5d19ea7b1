/*
 * Binds folder beans to the same row layout as the plain folder adapter, but also keeps
 * collectBean, a list of selected beans that changes as rows are bound. convert adds a selected
 * bean if it is absent and removes an unselected one, so collectBean only reflects beans whose
 * rows have been bound since the last setNewData cleared it. getSelectFolderId reads from
 * collectBean rather than from all data.
 */
package com.ixrotro.sport.adapter.search;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.R;
import com.ralnozo.core.bean.program.CollectFolderBean;

import java.util.ArrayList;
import java.util.List;

public class CollectProgramFolderAdapter extends BaseQuickAdapter<CollectFolderBean, BaseViewHolder> {


    /**
     * Holds beans in the order their rows were bound while selected. contains and remove rely on
     * the bean's equals.
     */
    ArrayList<CollectFolderBean> collectBean = new ArrayList<>();

    public CollectProgramFolderAdapter(@Nullable List<CollectFolderBean> data) {
        super(R.layout.item_collect_folder, data);
        collectBean.clear();
        if (data != null) {
            data.isEmpty();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectFolderBean item) {
        if (item.isSelect()) {
            if (!collectBean.contains(item)) {
                collectBean.add(item);
            }
            helper.getView(R.id.rl_content).setSelected(true);
        } else {
            if (collectBean.contains(item)) {
                collectBean.remove(item);
            }
            helper.getView(R.id.rl_content).setSelected(false);
        }
        helper.setText(R.id.tv_collect_folder_name, item.getFavorites_folder_name());
        helper.addOnClickListener(R.id.rl_content);
    }

    @Override
    public void setNewData(@Nullable List<CollectFolderBean> data) {
        super.setNewData(data);
        // Runs after super.setNewData so selections from the previous list are dropped. Binding
        // the new rows refills the list.
        collectBean.clear();
        if (data != null) {
            data.isEmpty();
        }
    }

    /**
     * Returns the live field, so changes made by a caller also change what getSelectFolderId
     * reads.
     */
    public ArrayList<CollectFolderBean> getCollectBean() {
        return collectBean;
    }

    public String getSelectFolderId() {
        StringBuilder ids = new StringBuilder();
        for (CollectFolderBean item : collectBean) {
            // Re-checks isSelect because a bean can be deselected after its last bind and stay in
            // collectBean until its row is bound again. Example: "2" and "9" give "2,9", and no
            // match gives "".
            if (item.isSelect()) {
                ids.append(item.getFavorites_folder_id()).append(",");
            }
        }
        if (!TextUtils.isEmpty(ids)){
            return ids.substring(0, ids.length() - 1);
        }else {
            return ids.toString();
        }
    }

}
