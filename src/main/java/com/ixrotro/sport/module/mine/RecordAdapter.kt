/*
 * Shows RecordBean rows through data binding on top of BaseQuickAdapter. getItemView inflates each
 * layout with DataBindingUtil and stores the binding as a tag on the root view, using a separate
 * key for the empty-view layout. DataBindingViewHolder reads those tags back, and convert pushes
 * the item into the binding and sets the source name. Layouts that yield no binding fall back to
 * the base inflation.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ralnozo.core.bean.RecordBean

class RecordAdapter(layoutResId: Int, data: MutableList<RecordBean>?) : BaseQuickAdapter<RecordBean, RecordAdapter.DataBindingViewHolder>(layoutResId, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: DataBindingViewHolder?, item: RecordBean?) {
        // Skips rows where the holder, the item or the holder's binding is missing.
        if (helper == null || item == null || helper.binding == null) {
            return
        }
        helper.binding.setVariable(15, item)
        // Flushes the binding at once so the row shows the new item immediately instead of after a
        // deferred pass.
        helper.binding.executePendingBindings()
        helper.setText(R.id.tv_play_source, item.sourceName)
    }

    /**
     * 重写这个方法
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        return if (binding != null) {
            val view = binding.root
            //根据不同的layout生成不同的tag
            if (layoutResId == R.layout.layout_empty_view) view.setTag(R.id.BaseQuickAdapter_viewholder_support, binding)
            else view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            view
        } else super.getItemView(layoutResId, parent)
    }

    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding

        val emptyBinding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
    }
}
