/*
 * Adapter for hot genre items that binds each GenreChannelBean entirely through data binding,
 * without touching any views by hand. getItemView inflates rows with DataBindingUtil and stores
 * their binding as a view tag, which DataBindingViewHolder reads back during convert.
 */
package com.ixrotro.sport.module.search

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ralnozo.core.bean.search.GenreChannelBean

class HotGenreAdapter(layoutResId: Int, data: List<GenreChannelBean>?) :
    BaseQuickAdapter<GenreChannelBean, HotGenreAdapter.DataBindingViewHolder>(layoutResId, data) {

    override fun convert(helper: HotGenreAdapter.DataBindingViewHolder?, item: GenreChannelBean?) {
        if (helper != null && item != null && helper.binding != null) {

            // 15 is the generated binding variable id for the item
            helper.binding!!.setVariable(15, item)
            // Applies the new item at once, so a recycled row does not show the previous genre
            // until the next frame.
            helper.binding!!.executePendingBindings()
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            mLayoutInflater,
            layoutResId,
            parent,
            false
        )
        return if (binding != null) {
            val view = binding.root
            // The empty-view layout stores its binding under its own tag key, which emptyBinding
            // reads; other rows use the key that binding reads.
            if (layoutResId == R.layout.layout_empty_view) {
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, binding)
            } else {
                view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            }
            view
        } else {
            super.getItemView(layoutResId, parent)
        }
    }


    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {

        val binding: ViewDataBinding
            get() {
                val binding = itemView.getTag(R.id.BaseQuickAdapter_databinding_support)
                return binding as ViewDataBinding

            }

        val emptyBinding: ViewDataBinding
            get() {
                val binding = itemView.getTag(R.id.BaseQuickAdapter_viewholder_support)
                return binding as ViewDataBinding
            }
    }
}
