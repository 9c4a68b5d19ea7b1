/*
 * Flattens an ordered list of item view models into one RecyclerView. Each shown model adds
 * getShowCount rows in sequence and hidden models add none; every row takes its view type and
 * layout from the model it falls in. onBindViewHolder turns the adapter position into an index
 * counted across all shown models of the same type, and the holder receives that index. The model
 * list is refilled from the parent view model by calling onDataChangedStart and then
 * onDataChangedComplete.
 */
package com.ixrotro.sport.viewmodel.recycle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class ItemAdapter<VH extends ItemHolder> extends RecyclerView.Adapter<VH> {
    private ArrayList<ItemViewModel> mItemModels = new ArrayList<>();

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // This uses the first model with this type, whether it is shown or not.
        ItemViewModel itemViewModelByType = getItemModelByType(viewType);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                itemViewModelByType.getLayoutId(), parent, false);
        return createItemHolder(binding, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.dataChanged(getItemPositionByPosition(position));
    }

    @Override
    public int getItemCount() {
        return getShowCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getTypeWithPosition(position);
    }

    public abstract VH createItemHolder(ViewDataBinding binding, int type);

    /**
     * 获取显示数量
     *
     * @return 项目数量
     */
    public int getShowCount() {
        int count = 0;
        for (ItemViewModel model : mItemModels) {
            if (model.isShow()) {
                count += model.getShowCount();
            }
        }
        return count;
    }

    /**
     * 根据项目位置获取项目类型
     *
     * @param position 项目位置
     * @return 项目类型
     */
    public int getTypeWithPosition(int position) {
        int count = 0;
        for (ItemViewModel model : mItemModels) {
            if (model.isShow()) {
                count += model.getShowCount();
                // Example: shown counts 2, 3 and 2 give the row ranges 0-1, 2-4 and 5-6. Position
                // 4 returns the second model's type, and a position past the end gives -1.
                if (position < count) {
                    return model.getType();
                }
            }
        }
        return -1;
    }

    /**
     * 通过类型获取项目模型
     *
     * @param type 类型
     * @return 项目模型
     */
    public ItemViewModel getItemModelByType(int type) {
        for (ItemViewModel model : mItemModels) {
            if (model.getType() == type) {
                return model;
            }
        }
        return null;
    }

    public abstract ItemParentViewModel getViewModel();

    /**
     * 根据类型获取位置
     *
     * @param type 类型
     * @return 项目位置
     */
    public int getPositionByType(int type) {
        int position = 0;
        for (ItemViewModel model : mItemModels) {
            if (model.isShow()) {
                if (model.getType() == type) {
                    return position;
                }
                // If no shown model has the type, the loop ends and returns the total shown count.
                position += model.getShowCount();
            }
        }
        return position;
    }

    /**
     * 根据项目位置获取真实位置
     *
     * @param position 项目位置
     * @return 真实位置
     */
    public int getItemPositionByPosition(int position) {
        int type = getTypeWithPosition(position);
        int sameTypeCount = 0;
        for (ItemViewModel model : mItemModels) {
            if (model.isShow()) {
                // Trace with types 1, 2, 1 and shown counts 2, 3, 2: position 6 has type 1. The
                // first model adds 2 to sameTypeCount and leaves 4, the second leaves 1, and the
                // third returns 1 + 2 = 3, which is the fourth type-1 row.
                if (position < model.getShowCount()) {
                    return position + sameTypeCount;
                }
                if (model.getType() == type) {
                    sameTypeCount += model.getShowCount();
                }
                position -= model.getShowCount();
            }
        }
        return position + sameTypeCount;
    }

    public void addItemViewModel(ItemViewModel itemModel) {
        if (itemModel != null) {
            mItemModels.add(itemModel);
        }
    }

    public void onDataChangedStart() {
        // The count is taken before clearing, because afterwards it is 0 and the removal notice
        // would cover nothing.
        int showCount = getItemCount();
        mItemModels.clear();
        notifyItemRangeRemoved(0, showCount);
    }

    public void onDataChangedComplete() {
        ArrayList<ItemViewModel> itemModels = getViewModel().getItemModels();
        if (itemModels != null) {
            // This appends, so without a preceding onDataChangedStart the models would be listed
            // twice.
            mItemModels.addAll(itemModels);
        }
        notifyItemRangeInserted(0, getItemCount());
    }
}
