/*
 * Lists the programs inside one favorites folder through BaseQuickAdapter with data-binding rows,
 * storing and reading bindings through view tags as the folder adapter does. convert copies each
 * CollectProgramBean into its binding, tags the row layout with the item's playing flag, and shows
 * or removes the download-complete and VIP markers. notifyPlay and notifyStop rewrite isPlaying on
 * every item and redraw the list, and convert reads the new flags when rows are rebound.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.db.DownProgramInfoDaoUtil

/**
 *
 * 描述：user的收藏夹节目adapter
 */
class CollectDetailAdapter(layoutResId: Int, data: List<CollectProgramBean>) :
        BaseQuickAdapter<CollectProgramBean, CollectDetailAdapter.DataBindingViewHolder>(layoutResId, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        return holder
    }

    override fun convert(helper: DataBindingViewHolder?, item: CollectProgramBean?) {
        // Null items and rows without a binding are skipped.
        if (helper == null || item == null || helper.binding == null)
            return
        //1.对数据绑定对象初始化
        helper.binding.setVariable(15, item)
        helper.binding.executePendingBindings()
        //2.这里提供想要点击响应的控件的id，
        helper.addOnClickListener(R.id.tv_program_operating)
        //根据当前的播放状态设置标记
        if (!item.isPlaying) {
            // The row layout's tag holds the item's playing state as a Boolean that can be read
            // back from the view.
            helper.setTag(R.id.rl_layout, false)
        } else {
            helper.setTag(R.id.rl_layout, true)
        }

        //更新下载状态
        if (DownProgramInfoDaoUtil.getInstance().queryDownloadStateDone(item.program_id)) {
            helper.setVisible(R.id.tv_download_complete, true)
        } else {
            helper.setGone(R.id.tv_download_complete, false)
        }

        // Only vip_level 1 shows the VIP icon; any other value, including 0, removes it.
        if (item.vip_level == 1) {
            helper.setVisible(R.id.vip_type_img, true)
        } else {
            helper.setGone(R.id.vip_type_img, false)
        }
    }

    //返回数据绑定item布局填充器
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // Empty-view layouts keep their binding under the view-holder tag and other layouts under
        // the data-binding tag; a layout without data binding falls back to the base inflater and
        // gets no tag.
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
        return super.getItemView(layoutResId, parent)
    }

    /**
     * Each getter casts its tag when read, so binding works only on rows that getItemView inflated
     * from a data-binding layout.
     */
    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding

        val emptyBinding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
    }

    /**
     * Only items whose program_id equals the argument end up playing, every other item is reset,
     * and then every row is redrawn.
     */
    fun notifyPlay(string: String) {
        if (mData == null) return
        for (i in 0..(mData.size - 1)) {
            mData[i].isPlaying = false
            if (mData[i].program_id == string) {
                mData[i].isPlaying = true
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Clears every playing flag, so after the redraw each row's tag reads false.
     */
    fun notifyStop() {
        if (mData == null) return
        for (i in 0..(mData.size - 1)) {
            mData[i].isPlaying = false
        }
        notifyDataSetChanged()
    }

}
