/*
 * Shows brand cards through data binding, optionally capped to a fixed number of rows. getItemView
 * inflates each row with DataBindingUtil and stores the binding as a view tag, which
 * DataBindingViewHolder reads back. It also sizes the cover, card corner radius and card size and
 * styles the title from itemBean.sub_items, scaled by screen width. convert loads a cover image at
 * a size derived from screen width, sets the title, picks logo1 over logo, and registers clicks on
 * two card ids.
 */
package test.lava.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.view.SquareCardViewLayout
import com.ralnozo.core.R
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.utils.ScreenUtils

import test.lava.utils.VsTextImageUtil

import vscore.bean.UiListItemBean

class VsBrandAdapter(layoutResId: Int, data: List<DataListItemBean>?, count: Int, itemBean: UiListItemBean) : BaseQuickAdapter<DataListItemBean, VsBrandAdapter.DataBindingViewHolder>(layoutResId, data) {

    /**
     * Maximum rows shown; the value -10000 disables the cap.
     */
    var count = count
    var itemBean = itemBean

    /**
     * Half of the screen width minus dp_75 in pixels, using integer division; for example, (1080 −
     * 225) / 2 = 427.
     */
    val size = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_75)) / 2

    /**
     * Glide options used only for the logo: centre-crop, a transparent placeholder and error
     * image, and no fade-in.
     */
    val option = RequestOptions.centerCropTransform().placeholder(com.ralnozo.core.R.drawable.transparent)
            .error(com.ralnozo.core.R.drawable.transparent)
            .dontAnimate()

    // count 为 -10000 时不限制条目数
    override fun getItemCount(): Int {
        // Effectively min(count, data.size): count 4 with 10 items shows 4, and count 4 with 3
        // items shows 3.
        return if (count != -10000) {
            if(data.size > count){
                count
            }else{
                data.size
            }
        } else {
            data.size
        }
    }

    override fun convert(helper: DataBindingViewHolder?, item: DataListItemBean?) {
        // A null holder or item leaves the row untouched.
        if (helper == null || item == null) {
            return
        }
        // getBinding reads the databinding_support tag set in getItemView for non-empty layouts.
        val binding = helper!!.getBinding()
        if (binding != null) {
            // Applies any pending binding updates immediately, before the direct view writes
            // below.
            binding.executePendingBindings()
            helper!!.addOnClickListener(R.id.cv_layout)
            helper!!.addOnClickListener(com.ixrotro.sport.R.id.cv_layout1)
            // The cover URL gets "!d" + size + "x" + size appended; for example, picsrc "a.jpg"
            // with size 427 becomes "a.jpg!d427x427".
            ImageLoader.loadImageWithView(mContext, item?.picsrc + "!d" + size + "x" + size,
                    helper.getView(com.ixrotro.sport.R.id.iv_cover), com.ixrotro.sport.R.drawable.default_card_bg_color, com.ixrotro.sport.R.drawable.default_card_bg_color)
            helper.setText(R.id.tv_title, item.title)
            var url: String = ""
            // logo1 wins when it is non-null and non-blank; otherwise logo is used. With logo1 " "
            // and logo "x" the result is "x", and when both are null the result is "".
            url = if (item.logo1==null&&item.logo==null) {
                ""
            } else {
                if (item.logo1 != null) {
                    if (item.logo1.isBlank()) {
                        item.logo?:""
                    } else {
                        item.logo1?:""
                    }
                } else {
                    item.logo?:""
                }
            }
            // A blank URL hides the logo view; otherwise the view is shown and loaded with option.
            if (url.isBlank()) {
                helper.setVisible(com.ixrotro.sport.R.id.iv_logo, false)
            } else {
                helper.setVisible(com.ixrotro.sport.R.id.iv_logo, true)
                Glide.with(mContext).load(url).apply(option).into(helper.getView(com.ixrotro.sport.R.id.iv_logo))
            }
            binding.root.tag = "item"
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // Returns null when the layout is not a data-binding layout; that case falls through to
        // super.getItemView at the end.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        if (binding != null) {
            val view = binding.root
            // The empty-view layout keeps its binding under viewholder_support, which
            // getEmptyBinding reads; every other layout uses databinding_support, which getBinding
            // reads.
            if (layoutResId == com.ixrotro.sport.R.layout.layout_empty_view) {
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, binding)
            } else {
                view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            }

            // Style settings come from itemBean.sub_items and are applied once per inflated view,
            // not per bind.
            var ui_list : UiListItemBean? = itemBean?.sub_items?.ui_list

            if(ui_list?.main_img_view != null){
                val cover = view.findViewById(com.ixrotro.sport.R.id.iv_cover) as ImageView
                val cvLayoutParams = cover.getLayoutParams()
                cvLayoutParams.width = (ui_list?.main_img_view!!.vs_width.toFloat() * LavaApplication.widthPixels).toInt()
                cvLayoutParams.height = (ui_list?.main_img_view!!.vs_height.toFloat() * LavaApplication.widthPixels).toInt()
                cover.setLayoutParams(cvLayoutParams)
            }

            if(ui_list?. first_title != null){
                val textView = view.findViewById(R.id.tv_title) as TextView
                VsTextImageUtil.setTextColor(ui_list?. first_title!!.color, textView)
                VsTextImageUtil.setTextFont(view.getContext(), ui_list?. first_title!!.font, textView)
            }

            // Card sizing needs both sub_items and main_img_view. The !! on ui_attribute and
            // corner_radius then throws if either is null.
            if(itemBean?.sub_items != null){
                val parentLayout = view.findViewById(R.id.parent_layout) as SquareCardViewLayout
                if(ui_list?.main_img_view != null){
                    // corner_radius is passed through VsTextImageUtil.dp2px before being applied
                    // as the card radius.
                    parentLayout.setRadius(VsTextImageUtil.dp2px(LavaApplication.getContext(), ui_list?.main_img_view!!.corner_radius!!.toFloat()))
                    val layoutParams = parentLayout.getLayoutParams()
                    layoutParams.width = (itemBean?.sub_items!!.ui_attribute!!.item_width.toFloat() * LavaApplication.widthPixels).toInt()
                    layoutParams.height = (itemBean?.sub_items!!.ui_attribute!!.item_height.toFloat() * LavaApplication.widthPixels).toInt()
                    parentLayout.setLayoutParams(layoutParams)
                }
            }
            return view
        }
        return super.getItemView(layoutResId, parent)
    }

    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * The cast to a non-null ViewDataBinding throws if the view has no databinding_support
         * tag, as with the empty-view layout.
         */
        fun getBinding(): ViewDataBinding {
            return itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
        }

        /**
         * Counterpart of getBinding for the empty-view layout's viewholder_support tag; it throws
         * in the same way when that tag is missing.
         */
        fun getEmptyBinding(): ViewDataBinding {
            return itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
        }

    }
}
