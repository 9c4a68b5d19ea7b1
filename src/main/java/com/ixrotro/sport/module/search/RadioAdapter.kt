/*
 * Binds RadioBean rows of a BaseQuickAdapter list through data binding. getItemView inflates each
 * row with DataBindingUtil and keeps the binding as a view tag, using one key for the empty-view
 * layout and another for every other layout, and DataBindingViewHolder reads that binding back.
 * convert sets the row's left margin, binds the item and copies its isSelect flag onto the view.
 * notifySelect changes only the flags in the data and then redraws, so selection is held in the
 * data, not in the views.
 */
package com.ixrotro.sport.module.search

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ralnozo.core.bean.search.RadioBean
import com.ralnozo.core.utils.ResUtils

/**
 * 广播电台列表通用适配器
 */
class RadioAdapter(layoutResId: Int, data: MutableList<RadioBean>?) : BaseQuickAdapter<RadioBean, RadioAdapter.DataBindingViewHolder>(layoutResId, data) {

    /**
     * 是否显示右侧小圆点
     */
    var isShowDot = false

    /**
     * 是否需要设置左侧间距--是否为第一个frame
     */
    var isFirstId = ""

    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
        fun getBinding(): ViewDataBinding {
            // Only rows that getItemView inflated with a binding carry this tag; on any other row
            // the cast of the missing tag throws.
            return itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
        }

        fun getEmptyBinding(): ViewDataBinding {
            return itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
        }
    }

    override fun convert(helper: DataBindingViewHolder?, item: RadioBean?) {
        helper?.let { dataBindingViewHolder ->
            item?.let { item ->
                dataBindingViewHolder.getBinding().let {
                    //判断是否需要显示间隙
                    if (item.radio_id == isFirstId){
                        // Copying the current params keeps the row's size while only the margin
                        // changes; only the item whose radio_id equals isFirstId gets the dp_20
                        // gap.
                        val layoutParams = RelativeLayout.LayoutParams(helper.itemView.layoutParams)
                        layoutParams.leftMargin = ResUtils.getDimensionPixelSize(R.dimen.dp_20)
                        helper.itemView.layoutParams = layoutParams
                    } else {
                        // Recycled rows keep their old params, so the margin is set back to 0
                        // explicitly.
                        val layoutParams = RelativeLayout.LayoutParams(helper.itemView.layoutParams)
                        layoutParams.leftMargin = 0
                        helper.itemView.layoutParams = layoutParams
                    }

                    // 15 为布局中 item 变量的绑定 id
                    it.setVariable(15, item)
                    // Applies the binding now, so the row shows this item before it is drawn.
                    it.executePendingBindings()

                    //根据方法设置选中状态
                    helper.itemView.isSelected = item.isSelect
                }
            }
        }
    }

    /**
     * 通知更新数据源中的状态
     * 选中跟随机制
     */
    fun notifySelect(id: String) {
        mData.forEach {
            // Every item is rewritten: all items with this id become selected, the rest are
            // cleared, and an id that matches nothing leaves no item selected.
            it.isSelect = it.radio_id == id
        }
        notifyDataSetChanged()
    }


    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        if (binding != null) {
            val view = binding.root
            if (layoutResId == R.layout.layout_empty_view) {
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, binding)
            } else {
                view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            }
            return view
        }
        // If no binding came back, the base adapter inflates the view and no binding tag is set on
        // it.
        return super.getItemView(layoutResId, parent)
    }
}
