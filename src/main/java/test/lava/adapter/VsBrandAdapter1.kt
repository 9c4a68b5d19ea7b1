/*
 * Shows a list of brand cards, each with a cover image, a title and an optional logo, built from
 * DataListItemBean entries. The init block computes three values that every row then reuses: the
 * display cap, the square image size and the Glide options. getItemView inflates each row through
 * data binding, stores the binding in a view tag and sizes the cover and card from the UI config
 * in itemBean. convert then fills in each item's data, and getItemCount keeps the list no longer
 * than the module's totalCount.
 */
package test.lava.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.view.SquareCardViewLayout
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.utils.ScreenUtils

import test.lava.utils.VsTextImageUtil

import vscore.bean.UiListItemBean

class VsBrandAdapter1(data: java.util.ArrayList<DataListItemBean>?,
                      moduleItemBean: ModuleItemBean,
                      itemBean: UiListItemBean) :
        BaseQuickAdapter<DataListItemBean, VsBrandAdapter.DataBindingViewHolder>(R.layout.item_brands, data) {

    /**
     * Marker value meaning no cap. It is replaced only when the module reports a totalCount other
     * than -1.
     */
    var count = -10000
    var itemBean: UiListItemBean
    val size: Int
    val option: RequestOptions

    init {
        if (moduleItemBean.data.totalCount != -1) {
            this.count = moduleItemBean.data.totalCount
        }
        this.itemBean = itemBean
        val screenWidth = ScreenUtils.getScreenWidth(BaseApplication.getContext())
        // Square image edge in pixels: screen width minus the dp_75 dimension, split over two
        // columns. For example, a 1080 px screen with dp_75 at 200 px gives 440.
        size = (screenWidth - BaseApplication.getContext().resources.getDimensionPixelSize(com.ralnozo.core.R.dimen.dp_75)) / 2
        val options = RequestOptions.centerCropTransform()
                .placeholder(com.ralnozo.core.R.drawable.transparent)
                .error(com.ralnozo.core.R.drawable.transparent)
        // A transparent placeholder and error image, with no fade, means a logo that fails to load
        // just leaves an empty space.
        option = options.dontAnimate()
    }

    override fun convert(helper: VsBrandAdapter.DataBindingViewHolder?, item: DataListItemBean?) {
        if (null != helper && null != item && null != helper.getBinding()) {
            helper.getBinding().executePendingBindings()
            helper.addOnClickListener(com.ralnozo.core.R.id.cv_layout)
            helper.addOnClickListener(R.id.cv_layout1)
            //设置图片
            ImageLoader.loadImageWithView(mContext, item.picsrc + "!d" + size + "x" + size,
                    helper.getView(R.id.iv_cover), R.drawable.default_card_bg_color,
                    R.drawable.default_card_bg_color)
            //设置文字
            helper.setText(R.id.item_brand_tv, item.title)
            //logo
            var logoUrl: String? = null
            // Uses logo1 when it is present and not blank, otherwise logo. If both are null the
            // result is "", which hides the logo.
            logoUrl =
                    if (item?.logo1 == null && item?.logo == null) {
                        ""
                    } else {
                        if (item?.logo1 != null) {
                            if (item?.logo1!!.isBlank()) item.logo else item.logo1
                        } else {
                            item.logo
                        }
                    }
            // A null or blank URL hides iv_logo instead of loading it. This also clears a logo
            // left over from a recycled row.
            if (logoUrl != null && logoUrl?.isNotBlank()!!) {
                helper.setVisible(R.id.iv_logo, true)
                Glide.with(mContext).load(logoUrl)
                        .apply(option).into(helper.getView<ImageView>(R.id.iv_logo))
            } else {
                helper.setVisible(R.id.iv_logo, false)
            }
            helper.getBinding().root.tag = "item"
        }
    }

    override fun getItemCount(): Int {
        // With totalCount 6 and 10 items, six rows are shown. With the marker still at -10000,
        // every item in data is shown.
        if (count != -10000) {
            return if (data.size > count) {
                count
            } else {
                data.size
            }
        } else {
            return data.size
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // Inflation returns null for a layout that has no data-binding root. In that case the base
        // adapter's plain inflation is used instead.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        if (binding == null) {
            return super.getItemView(layoutResId, parent)
        }
        val view = binding.root
        // The empty view and normal rows store their binding under different tag keys.
        // DataBindingViewHolder reads each of them back from those keys.
        if (layoutResId == R.layout.layout_empty_view) {
            view.setTag(com.ralnozo.core.R.id.BaseQuickAdapter_viewholder_support, binding)
        } else {
            view.setTag(com.ralnozo.core.R.id.BaseQuickAdapter_databinding_support, binding)
        }
        if(itemBean?.sub_items?.ui_list?.main_img_view!=null){
            val imageView = view.findViewById<ImageView>(R.id.iv_cover);
            val params = imageView.layoutParams
            // vs_width and vs_height are fractions of the screen width. For example, "0.4" on a
            // 1080 px wide screen gives 432 px.
            params.width = (LavaApplication.widthPixels *java.lang.Float.parseFloat(itemBean?.sub_items?.ui_list?.main_img_view?.vs_width)).toInt()
            params.height = (LavaApplication.widthPixels * java.lang.Float.parseFloat(itemBean?.sub_items?.ui_list?.main_img_view?.vs_height)).toInt()
            imageView.layoutParams = params
        }
        if(itemBean?.sub_items?.ui_list?.first_title!=null){
            VsTextImageUtil.setTextColor(itemBean?.sub_items?.ui_list?.first_title?.color,view.findViewById(R.id.item_brand_tv))
            VsTextImageUtil.setTextFont(view.context,itemBean?.sub_items?.ui_list?.first_title?.font,view.findViewById(R.id.item_brand_tv))

        }
        // The corner radius is given in dp and converted to px. The card's width and height come
        // from ui_attribute, scaled by screen width like the cover. All of this is set once per
        // inflated view, so every row shares the same geometry.
        if (itemBean?.sub_items != null) {
            val layout = view.findViewById<SquareCardViewLayout>(com.ralnozo.core.R.id.parent_layout)
            if(itemBean?.sub_items?.ui_list?.main_img_view!=null){
                layout.radius = VsTextImageUtil.dp2px(LavaApplication.getContext(),java.lang.Float.parseFloat(itemBean?.sub_items?.ui_list?.main_img_view?.corner_radius!!))
                val params = layout.layoutParams
                params.width = (java.lang.Float.parseFloat(itemBean?.sub_items?.ui_attribute?.item_width) * LavaApplication.widthPixels).toInt()
                params.height = (java.lang.Float.parseFloat(itemBean?.sub_items?.ui_attribute?.item_height) * LavaApplication.widthPixels).toInt()
                layout.layoutParams = params
            }
        }
        return view
    }

    /**
     * Each getter casts whatever getItemView stored under its tag key to ViewDataBinding on every
     * access.
     */
    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = itemView.getTag(com.ralnozo.core.R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
        val emptyBinding: ViewDataBinding
            get() = itemView.getTag(com.ralnozo.core.R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
    }
}
