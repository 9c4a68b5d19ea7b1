/*
 * Feeds AllScenarios.ListBean items into data-bound list rows. getItemView inflates each row
 * through data binding and keeps the binding as a tag on the row view, DataBindingViewHolder reads
 * it back, and convert pushes the item into it.
 */
package com.ixrotro.sport.module.register_login

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ralnozo.core.bean.app.AllScenarios

class IndustryChildAdapter(layoutResId: Int, data: List<AllScenarios.ListBean>?) :
        BaseQuickAdapter<AllScenarios.ListBean, IndustryChildAdapter.DataBindingViewHolder>(layoutResId, data) {

    override fun convert(helper: DataBindingViewHolder?, item: AllScenarios.ListBean?) {
        // Rows are left untouched when the item is null.
        if (null != item && helper?.getBinding() != null) {
            helper.getBinding().run {
                // 15 is the generated data binding variable id for the item
                setVariable(15, item)
                // Applies the new variable at once instead of on the next frame, so a recycled row
                // does not briefly show its previous item.
                executePendingBindings()
            }
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {

        // If inflation yields no binding, the elvis branch at the end falls back to the base
        // adapter's own inflation.
        val binding: ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        binding?.let {
            val view = binding.root
            // The empty-view layout keeps its binding under a separate tag key, which
            // getEmptyBinding reads; every other layout uses the key that getBinding reads.
            if (layoutResId == R.layout.layout_empty_view){
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, binding)
            }else{
                view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            }
            return view
        } ?: return super.getItemView(layoutResId, parent)
    }


    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {

        fun getBinding(): ViewDataBinding {
            return itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
        }

        fun getEmptyBinding(): ViewDataBinding {
            return itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
        }
    }
}
