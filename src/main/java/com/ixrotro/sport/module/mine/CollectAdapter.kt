/*
 * Renders CollectFolderBean items through BaseQuickAdapter with data-binding item layouts, and
 * sizes each cover once, when the adapter is built. getItemView inflates each layout with
 * DataBindingUtil and stores the binding as a view tag. DataBindingViewHolder reads that binding
 * back, and convert pushes the bean into it before it sets up the cover, the mask and the
 * operation button. The isPlaying flag on each bean is state shared across the list:
 * updateCollectStopAdapter and notifyCollectPlay rewrite it for every item and then redraw all
 * rows.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.program.CollectFolderBean
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.UserInfoUtil

class CollectAdapter(layoutResId: Int, data: List<CollectFolderBean>) :
        BaseQuickAdapter<CollectFolderBean, CollectAdapter.DataBindingViewHolder>(layoutResId, data) {

    //封面大小
    var width = 0

    init {
        val gridSpacing = BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_35)
        // This is half of the screen width left after two dp_35 gaps, using integer division; for
        // example, a 1080 px screen with dp_35 at 105 px gives (1080 - 210) / 2 = 435 px.
        width = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - gridSpacing * 2) / 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        return holder

    }

    override fun convert(helper: DataBindingViewHolder?, item: CollectFolderBean?) {
        // Null items and rows that have no data binding are left as they are.
        if (helper == null || item == null || helper.binding == null)
            return
        helper.binding.setVariable(15, item)
        helper.binding.executePendingBindings()
        // Clicks on these two views go to the item-child click listener, not to the row click
        // listener.
        helper.addOnClickListener(R.id.action_play_iv)
        helper.addOnClickListener(R.id.action_oprate)

        // The folder with id "0" gets a solid blue cover and loses its mask and operation button,
        // and no image is loaded for it.
        if (TextUtils.equals(item.favorites_folder_id, "0")) {
            helper.setImageDrawable(R.id.iv_collect_programe_cover, ColorDrawable(ResUtils.getColor(R.color.bg_blue_2266FF)))
            helper.getView<View>(R.id.vv_mask).visibility = View.GONE
            helper.getView<View>(R.id.action_oprate).visibility = View.GONE
        } else {
            // The operation button is made visible here only when isSuser() returns false.
            if (!UserInfoUtil.isSuser()) {
                helper.getView<View>(R.id.action_oprate).visibility = View.VISIBLE
            }

            helper.getView<View>(R.id.vv_mask).visibility = View.VISIBLE
            // The URL is the first picture followed by "!d" and the cover width twice, so a 435 px
            // cover requests firstPiclist + "!d435x435"; the default background drawable serves as
            // both the placeholder and the error image.
            ImageLoader.loadImageWithView(LavaApplication.getContext(), item.firstPiclist + "!d" + width + "x" + width,
                    helper.getView<ImageView>(R.id.iv_collect_programe_cover), ResUtils.getDrawable(R.drawable.default_bg_color),
                    ResUtils.getDrawable(R.drawable.default_bg_color))
        }
    }

    fun updateCollectStopAdapter() {
        if (mData == null) return
        // Every flag is cleared before the full redraw, so no row stays marked as playing.
        for (i in 0..(data.size - 1)) {
            data[i].isPlaying = false
        }
        notifyDataSetChanged()
    }

    /**
     * Only a folder whose id, turned into a string, equals the argument is marked; a null or empty
     * argument returns before any flag changes, and an id that matches nothing leaves every row
     * unmarked.
     */
    fun notifyCollectPlay(string: String?) {
        if (string.isNullOrEmpty() || mData == null) return
        for (i in 0..(data.size - 1)) {
            data[i].isPlaying = false
            if (data[i].favorites_folder_id.toString() == string) {
                data[i].isPlaying = true
            }
        }
        notifyDataSetChanged()
    }

    //返回数据绑定item布局填充器
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        if (binding != null) {
            val view = binding.root
            // The empty view's binding is stored under a separate tag, so emptyBinding finds it
            // and binding does not.
            if (layoutResId == R.layout.layout_empty_view) {
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, binding)
            } else {
                view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            }
            return view
        }
        // A layout without data binding makes inflate return null, so the base inflater builds the
        // view and no binding tag is set.
        return super.getItemView(layoutResId, parent)
    }

    /**
     * Both getters cast the tag set in getItemView each time they are read, so they only work on
     * views inflated by this adapter from a data-binding layout.
     */
    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding

        val emptyBinding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
    }
}
