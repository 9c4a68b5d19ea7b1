/*
 * Adapts lists of Diffable models to DiffUtil. The constructor copies the old and new lists, and
 * DiffUtil then reads sizes and items through areItemsTheSame, areContentsTheSame and
 * getChangePayload. When a DiffResult is dispatched to this object, the ListUpdateCallback methods
 * pass each insert, remove, move and change to the optional adapter and log it. Diffable supplies
 * the key check, the content check and the in-place update. enableLoadMore must run before the
 * diff is calculated, so that both lists carry the same trailing placeholder.
 */
package com.ixrotro.sport.viewmodel.diff;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.RecyclerView;

import com.ralnozo.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseDiffCallback extends DiffUtil.Callback implements ListUpdateCallback {
    private static final String TAG = BaseDiffCallback.class.getSimpleName();
    /**
     * These are private copies, so enableLoadMore and the diff never alter the caller's lists; a
     * null input list leaves its copy empty.
     */
    protected List<Diffable> mOldList;
    protected List<Diffable> mNewList;
    /**
     * 辅助创建Loading 增加一个Loading fake model
     */
    protected Diffable loadMoreDiffable = new DefaultDiffable();
    /**
     * 是否继承旧数据 @Override getChangePayload 默认true
     */
    public boolean openInherited = true;
    /**
     * This may stay null; in that case the update callbacks only log.
     */
    private RecyclerView.Adapter mAdapter;

    public BaseDiffCallback(List<? extends Diffable> oldList,
                            List<? extends Diffable> newList) {
        mOldList = new ArrayList<>();
        mNewList = new ArrayList<>();
        if (oldList != null) {
            mOldList.addAll(oldList);
        }
        if (newList != null) {
            mNewList.addAll(newList);
        }
    }

    public BaseDiffCallback(List<? extends Diffable> oldList,
                            List<? extends Diffable> newList, RecyclerView.Adapter adapter) {
        mOldList = new ArrayList<>();
        mNewList = new ArrayList<>();
        if (oldList != null) {
            mOldList.addAll(oldList);
        }
        if (newList != null) {
            mNewList.addAll(newList);
        }
        this.mAdapter = adapter;
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * 设置Adapter
     *
     * @param adapter Adapter
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * 设置加载更多
     */
    public void enableLoadMore() {
        // The same instance goes at the end of both lists, and DefaultDiffable matches only
        // itself, so the tail counts as unchanged. Example: old [a,b] and new [a,b,c] become
        // [a,b,L] and [a,b,c,L], and the diff reports one insert at position 2, before the
        // placeholder.
        mOldList.add(loadMoreDiffable);
        mNewList.add(loadMoreDiffable);
    }

    /**
     * 旧数据大小
     *
     * @return size
     */
    @Override
    public int getOldListSize() {
        return mOldList.size();
    }

    /**
     * 新数据大小
     *
     * @return size
     */
    @Override
    public int getNewListSize() {
        return mNewList.size();
    }

    /**
     * 获取老数据
     *
     * @param oldItemPosition position
     * @return Diffable
     */
    public Diffable getOld(int oldItemPosition) {
        return mOldList.get(oldItemPosition);
    }

    /**
     * 获取新数据
     *
     * @param newItemPosition position
     * @return Diffable
     */
    public Diffable getNew(int newItemPosition) {
        return mNewList.get(newItemPosition);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Diffable oldData = getOld(oldItemPosition);
        Diffable newData = getNew(newItemPosition);
        // DiffUtil asks this first; only pairs that match here are passed on to
        // areContentsTheSame.
        return oldData.isPrimaryKeyEquals(newData);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Diffable oldData = getOld(oldItemPosition);
        Diffable newData = getNew(newItemPosition);
        return oldData.isSameData(newData);
    }


    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls this only for pairs with equal keys but different contents. With
        // openInherited set, the new values are copied into the old object, and null is returned
        // so the change is sent without a partial payload. Under ModelUtils this runs on the
        // computation thread.
        if (openInherited) {
            Diffable oldData = getOld(oldItemPosition);
            Diffable newData = getNew(newItemPosition);
            oldData.updateData(newData);
        }
        return null;
    }

    @Override
    public void onInserted(int position, int count) {
        if (mAdapter != null)
            mAdapter.notifyItemRangeInserted(position, count);
        LogUtils.v(TAG,String.format("notifyItemRangeInserted(%1$d, %2$d)", position, count));
    }

    @Override
    public void onRemoved(int position, int count) {
        if (mAdapter != null)
            mAdapter.notifyItemRangeRemoved(position, count);
        LogUtils.v(TAG,String.format("notifyItemRangeRemoved(%1$d, %2$d)", position, count));
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        if (mAdapter != null)
            mAdapter.notifyItemMoved(fromPosition, toPosition);
        LogUtils.v(TAG,String.format("notifyItemMoved(%1$d, %2$d)", fromPosition, toPosition));
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        if (mAdapter != null)
            mAdapter.notifyItemRangeChanged(position, count, payload);
        LogUtils.v(TAG,String.format("onChanged(%1$d, %2$d)", position, count));
    }
}
