/*
 * Shows BrandBean items as data-bound list rows in a BaseQuickAdapter. getItemView inflates each
 * row with DataBindingUtil and stores the binding in a view tag. DataBindingViewHolder reads the
 * binding back by that same tag key. convert then hands the item to the binding, loads a square
 * cover and shows or hides a logo. init works out the cover size and the logo's Glide options
 * once, from the application context.
 */
package com.ixrotro.sport.module.search

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.utils.ScreenUtils

class BrandAdapter(layoutResId: Int, data: MutableList<BrandBean>?) : BaseQuickAdapter<BrandBean, BrandAdapter.DataBindingViewHolder?>(layoutResId, data) {
    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
        val emptyBinding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
    }

    /**
     * Cover edge in pixels: half of the screen width after the dp_75 dimension is subtracted. For
     * example, (1080 − 225) / 2 gives 427 by integer division.
     */
    val size: Int
    val option: RequestOptions
    override fun convert(helper: DataBindingViewHolder?, item: BrandBean?) {
        helper ?: return
        item ?: return
        helper.binding ?: return
        //设置数据绑定
        helper.binding.setVariable(15, item)
        // Applies the bound values now rather than on the next frame, so a recycled row never
        // draws the previous item's data.
        helper.binding.executePendingBindings()

        // For a size of 427 the URL gets the suffix !d427x427. The same drawable is used as
        // placeholder and on error.
        ImageLoader.loadImageWithView(mContext,
                "${item.picsrc}!d${size}x${size}",
                helper.getView<ImageView>(R.id.iv_cover),
                R.drawable.default_card_bg_color,
                R.drawable.default_card_bg_color)

        // logo1 wins when it is not blank, otherwise logo is used. If both are blank, the logo
        // view is hidden.
        val logo = if (item.logo1.isBlank()) item.logo else item.logo1
        if (logo.isBlank()) {
            helper.setVisible(R.id.iv_logo, false)
        } else {
            helper.setVisible(R.id.iv_logo, true)
            Glide.with(mContext).load(logo).apply(option).into(helper.getView<ImageView>(R.id.iv_logo))
        }
        helper.binding.root.tag = "item"
    }



    /**
     * 加载ViewDataBinding
     * @param layoutResId 布局文件id
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // If the layout gives no binding, the elvis operator below falls back to the base class's
        // plain inflation.
        val binding: ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        return binding?.run {
            root.apply {
                // The empty view's binding is stored under its own key, so emptyBinding finds it
                // there rather than binding.
                if (layoutResId == R.layout.layout_empty_view) {
                    setTag(R.id.BaseQuickAdapter_viewholder_support, binding)
                } else {
                    setTag(R.id.BaseQuickAdapter_databinding_support, binding)
                }
            }
        }
                ?: super.getItemView(layoutResId, parent)
    }

    init {
        val dm: Int = ScreenUtils.getScreenWidth(BaseApplication.getContext())
        size = (dm - BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_75)) / 2

        // Center crop with transparent placeholders and no animation, used for every logo load in
        // convert.
        val options = RequestOptions.centerCropTransform()
                .placeholder(R.drawable.transparent)
                .error(R.drawable.transparent)
                .dontAnimate()

        option = options
    }
}
