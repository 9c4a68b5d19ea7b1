/*
 * Binds a list of Music items to rows through data binding and marks which item is playing.
 * getItemView inflates each row's binding and stores it as a view tag, using one tag id for the
 * empty-view layout and another for item rows. convert reads the item-row tag back and pushes the
 * item into the binding. DataBindingViewHolder reads either tag. notifyPlayList resets the
 * isPlaying flags, then refreshes the list.
 */
package com.ixrotro.sport.module.playing.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ralnozo.core.bean.music.Music

class PlayingAdapter(layoutResId: Int, data: List<Music>) :
        BaseQuickAdapter<Music, PlayingAdapter.DataBindingViewHolder>(layoutResId, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: DataBindingViewHolder?, item: Music?) {
        if (helper != null && item != null) {
            // Rows inflated from layout_empty_view keep their binding under the other tag id, so
            // this cast yields null and such rows are left unbound.
            val binding = helper.itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as? ViewDataBinding
            if (binding != null) {
                // 15 is the generated binding variable id for the item
                binding.setVariable(15, item)
                // Applies the new variable at once, so a recycled row never shows the previous
                // item.
                binding.executePendingBindings()
            }
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                mLayoutInflater, layoutResId, parent, false)
        binding?.let {
            val view = it.root
            if (layoutResId == R.layout.layout_empty_view) {
                // Only emptyBinding reads this id, which keeps convert from binding a Music into
                // the empty layout.
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, it)
            } else {
                view.setTag(R.id.BaseQuickAdapter_databinding_support, it)
            }
            return view
        }
        // DataBindingUtil.inflate gives null for a layout that is not a data-binding layout; such
        // rows are inflated plainly and carry no tag.
        return super.getItemView(layoutResId, parent)
    }

    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Casting a missing tag to this non-null type throws, so read this only on rows inflated
         * as item layouts.
         */
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding

        val emptyBinding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
    }

    /**
     * Every item is cleared first, and then flagged only when tsid is non-empty and equals its
     * TSID. With tsid "a" and items "a", "b", only the first is set. A null or empty tsid clears
     * all items, and duplicate TSIDs are all flagged.
     */
    fun notifyPlayList(tsid: String?, isBrands : Boolean) {
        (0..mData.size - 1).forEach {
            mData[it].isPlaying = false
            if (!TextUtils.isEmpty(tsid) && mData[it] != null && !TextUtils.isEmpty(mData[it].getTSID())) {
                if (mData[it].getTSID().equals(tsid)) {
                    mData[it].isPlaying = true
                }
            }else{
                mData[it].isPlaying = false
            }
        }
        notifyDataSetChanged()
        if (!isBrands){
            notifyDataSetChanged()
        }
    }

}
