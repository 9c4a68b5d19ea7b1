/*
 * Adapter that inflates one binding layout for every row, gives each row's item to the binding
 * under a fixed variable id, then runs the holder's onAdapterBindViewHolder hook. Subclasses only
 * wrap the ViewDataBinding in their holder type through createBindHolder.
 */
package com.ixrotro.sport.application.bind;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.core.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BindAdapter<VH extends BindHolder, D extends BaseModel> extends RecyclerView.Adapter<VH> {

    protected List<D> mDataList;
    int layoutId;
    int dataId;

    public BindAdapter(int layoutId, int dataId) {
        mDataList = new ArrayList<>();
        this.layoutId = layoutId;
        this.dataId = dataId;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share layoutId; attachToRoot is false because
        // RecyclerView adds the item view itself.
        return createBindHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final D mData = mDataList.get(position);
        // The item is set before the hook so holder code sees this row's data; dataId must be a
        // variable of layoutId, or setVariable ignores it.
        holder.mBinding.setVariable(dataId, mData);
        holder.onAdapterBindViewHolder(holder, position);
    }

    protected abstract VH createBindHolder(ViewDataBinding binding);

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<D> getDataList() {
        return mDataList;
    }

    public void setDataList(List<D> list) {
        // Contents are replaced without notifying, so callers must notify the adapter afterwards.
        mDataList.clear();

        if (list != null) {
            mDataList.addAll(list);
        }
    }

}
