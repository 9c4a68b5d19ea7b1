/*
 * Shows a scenario group's channels as rows that display channel_name, coloured by subscription
 * state and drawn bold when isMyIndustry is set. Like the parent adapter, it inflates rows through
 * data binding in getItemView and keeps each binding in a view tag, which DataBindingViewHolder
 * fetches in convert.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ralnozo.core.bean.app.AllScenarios

/**
 * isMyIndustry is a var that convert reads at bind time, so changing it affects only rows bound
 * afterwards.
 */
class ChangeIndustryChildAdapter(layoutResId: Int, data: List<AllScenarios.ListBean>?, var isMyIndustry: Boolean = false) : BaseQuickAdapter<AllScenarios.ListBean, ChangeIndustryChildAdapter.DataBindingViewHolder>(
    layoutResId,
    data
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        return holder
    }

    override fun convert(helper: DataBindingViewHolder?, item: AllScenarios.ListBean?) {
        if (helper != null) {
            if (item != null) {
                if (helper.getBinding() != null) {
                    helper.getBinding().setVariable(15, item);
                    // executePendingBindings applies the new item at once rather than on the next
                    // frame, so the row is up to date before it is drawn.
                    helper.getBinding().executePendingBindings();
                    helper.setText(R.id.tv_name, item.channel_name)
                    // An is_subscribe value of 1 gives the lighter colour; every other value,
                    // including 0, gives the darker one.
                    if (item.is_subscribe == 1) {
                        helper.setTextColor(R.id.tv_name, Color.parseColor("#A3A1B6"))
                    } else{
                        helper.setTextColor(R.id.tv_name, Color.parseColor("#444444"))
                    }
                    // This is set on every bind, not only when it is true, because a recycled view
                    // would otherwise keep the bold state of an earlier row.
                    helper.getView<TextView>(R.id.tv_name).paint.isFakeBoldText = isMyIndustry
                }
            }
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(
            mLayoutInflater, layoutResId, parent,
            false
        )
        //noinspection ConstantConditions  for empty view
        if (binding != null) {
            val view = binding.root
            // This uses the same tag split as the parent adapter: the empty view's binding goes
            // under one key and every other layout's binding goes under the other.
            if (layoutResId == R.layout.layout_empty_view) {
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, binding)
            } else {
                view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            }
            return view
        }
        return super.getItemView(layoutResId, parent)
    }

    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
        fun getBinding() = itemView?.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding

        fun getEmptyBinding() = itemView?.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
    }
}
