/*
 * Binds PlanBean rows through Android data binding. getItemView inflates each row as a binding and
 * keeps that binding in a view tag. DataBindingViewHolder reads the binding back from that tag,
 * and convert hands it the item. Layouts that produce no binding fall back to the base adapter's
 * own inflation.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ralnozo.core.bean.program.PlanBean

class CleanCacheAdapter(layoutResId: Int, data: List<PlanBean>) : BaseQuickAdapter<PlanBean, CleanCacheAdapter.DataBindingViewHolder>(layoutResId, data) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
		return super.onCreateViewHolder(parent, viewType)
	}

	override fun convert(helper: DataBindingViewHolder?, item: PlanBean?) {
		// Rows with a null holder or null item are left unbound.
		if (helper != null && item != null && helper.getBinding() != null) {
			// 15: generated binding variable id for the item bean
			helper.getBinding().setVariable(15, item)
			// Applies the new item at once, so a recycled row does not keep showing its old data
			// until the next frame.
			helper.getBinding().executePendingBindings()
		}
	}

	override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
		val view: View
		if (binding != null) {
			view = binding.root
			// The empty-view layout is stored under a different tag key, which only
			// getEmptyBinding reads.
			if (layoutResId == R.layout.layout_empty_view) {
				view.setTag(R.id.BaseQuickAdapter_viewholder_support, binding)
			} else {
				view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
			}
		} else {
			// DataBindingUtil.inflate returns null for a layout without data binding, so the plain
			// view is inflated instead.
			view = super.getItemView(layoutResId, parent)
		}
		return view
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
