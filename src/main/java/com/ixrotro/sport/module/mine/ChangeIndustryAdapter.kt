/*
 * Shows a list of scenario groups, where each row has the group's radio_name and a nested vertical
 * list of its channels drawn by ChangeIndustryChildAdapter. getItemView inflates rows through data
 * binding and stores the binding in a view tag, and DataBindingViewHolder reads that tag back in
 * convert. A tap on a channel must pass login, network and subscription checks before the channel
 * reaches mOnItemChildClickListener.onBindIndustry.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ralnozo.core.bean.app.AllScenarios
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

class ChangeIndustryAdapter(layoutResId: Int, data: List<AllScenarios>?) :
    BaseQuickAdapter<AllScenarios, ChangeIndustryAdapter.DataBindingViewHolder>(layoutResId, data) {
    /**
     * Receives the chosen channel; while this is null, a channel tap that passes the login and
     * network checks does nothing.
     */
    var mOnItemChildClickListener: OnItemChildClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val  holder = super.onCreateViewHolder(parent, viewType)
        return  holder
    }

    override fun convert(helper: DataBindingViewHolder?, item: AllScenarios?) {
        if (helper != null) {
            if (item != null) {
                if (helper.getBinding() != null) {
                    helper.getBinding().setVariable(15, item);
                    helper.getBinding().executePendingBindings();
                    helper.setText(R.id.tv_name , item.radio_name)
                    val recycler = helper.getView<RecyclerView>(R.id.rv_list)
                    // Each bind gives the inner list a new layout manager and a new child adapter
                    // over item.list, with isMyIndustry false so channel names are not bold.
                    recycler.layoutManager = LinearLayoutManager(mContext)
                    val adapter = ChangeIndustryChildAdapter(R.layout.item_change_industry_child_list, item.list, false)
                    adapter.setOnItemClickListener { adapter, view, i ->
                        if (UserInfoUtil.getUser() == null){
                            ToastUtils.getInstance().showShortToast("您还未登录", ToastType.Warn)
                            return@setOnItemClickListener
                        }
                        if (!NetWorkUtils.isConnected()){
                            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
                            return@setOnItemClickListener
                        }
                        if (mOnItemChildClickListener != null){
                            // A channel whose is_subscribe equals 1 only gets a warning toast; any
                            // other value, such as 0, is handed to the listener.
                            if ((adapter.data[i] as AllScenarios.ListBean).is_subscribe == 1){
                                ToastUtils.getInstance().showShortToast("您已订阅了该场景", ToastType.Warn)
                            }else{
                                mOnItemChildClickListener!!.onBindIndustry(adapter.data[i] as AllScenarios.ListBean)
                            }
                        }
                    }
                    // With nested scrolling off, the inner list does not take part in nested
                    // scrolling with the outer list.
                    recycler.isNestedScrollingEnabled = false
                    recycler.adapter = adapter
                }
            }
        }
    }


    interface OnItemChildClickListener{
        fun onBindIndustry(bean: AllScenarios.ListBean)
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // DataBindingUtil.inflate returns null when the layout has no data binding, and then the
        // library's own inflation is used instead, with no binding tag set.
        val binding: ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent,
                false)
        //noinspection ConstantConditions  for empty view
        if (binding != null) {
            val view = binding.root
            // The empty view's binding is stored under a different tag key from row bindings,
            // matching getEmptyBinding and getBinding respectively.
            if (layoutResId == R.layout.layout_empty_view) {
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, binding)
            } else {
                view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            }
            return view
        }
        return super.getItemView(layoutResId, parent)
    }

    class DataBindingViewHolder(view: View) : BaseViewHolder(view){
        fun getBinding() =  itemView?.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding

        fun getEmptyBinding() =  itemView?.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
    }
}
