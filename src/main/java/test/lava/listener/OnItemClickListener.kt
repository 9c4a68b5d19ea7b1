/*
 * Defines the callback for a click on a child view inside a BaseQuickAdapter list row, handing
 * over the adapter, the row position and the row's ModuleItemBean.
 */
package test.lava.listener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean

interface OnItemClickListener {
    fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        position: Int,
        moduleItemBean: ModuleItemBean
    )
}
