/*
 * Shows a row of navigation entries from a fixed item layout. When mbean is set, getItemView
 * resizes the icon and the navi_content container and styles the title at inflation time, scaling
 * mbean's ratios by LavaApplication.widthPixels. convert then fills in each row: the title, an
 * icon background chosen from picsrc by getBackgroundResourceInt, and a click hook on
 * navi_content. mbean must be assigned before rows are inflated, because views that already exist
 * are not restyled.
 */
package test.lava.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean
import com.torvofen.vs_sdk.vscore.bean.Ui_attribute
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ralnozo.core.utils.ExceptionUtil

import test.lava.utils.VsTextImageUtil

import vscore.bean.UiListItemBean

/** 导航 适配器
 */
class NavigitorAdapter(data : List<DataListItemBean>): BaseQuickAdapter<DataListItemBean,BaseViewHolder>(R.layout.layout_brand_widget_test,data) {

    /**
     * imageView, iv_dot and textView are overwritten on every convert call, so they only refer to
     * the most recently bound row.
     */
    private var imageView: ImageView? = null

    private var iv_dot:ImageView?= null

    private var textView:TextView? = null

    /**
     * Read only in getItemView. A null value leaves the layout's own sizes and title style in
     * place.
     */
    var mbean: UiListItemBean? = null


    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val itemView = super.getItemView(layoutResId, parent)

        if(mbean != null){

            var main_img_view = mbean?.ui_list?.main_img_view
            var ui_attribute : Ui_attribute? = null
            if(main_img_view != null){
                val cover = itemView.findViewById(com.ixrotro.sport.playerlib.R.id.iv_icon) as ImageView
                val cvLayoutParams = cover.getLayoutParams()
                // vs_width is a fraction of the screen width; for example, 0.2 × 1080 px gives 216
                // px. toInt truncates the fraction.
                cvLayoutParams.width = (main_img_view!!.vs_width.toFloat() * LavaApplication.widthPixels).toInt()
                cvLayoutParams.height = (main_img_view!!.vs_height.toFloat() * LavaApplication.widthPixels).toInt()
                cover.setLayoutParams(cvLayoutParams)
            }
            val first_title = mbean?.ui_list?.first_title
            if (first_title != null) {
                val tvTitle = itemView.findViewById(R.id.tv_title) as TextView
                VsTextImageUtil.setTextColor(first_title!!.color, tvTitle)
                VsTextImageUtil.setTextFont(itemView.getContext(), first_title!!.font, tvTitle)
            }

            ui_attribute = mbean?.ui_attribute

            if (ui_attribute  != null) {
                val parentLayout = itemView!!.findViewById(R.id.navi_content) as LinearLayout

                val layoutParams = parentLayout!!.getLayoutParams()
                // Same scaling for the whole entry: item_width 0.25 on a 1080 px screen gives 270
                // px.
                layoutParams.width = (ui_attribute!!.item_width.toFloat() * LavaApplication.widthPixels).toInt()
                layoutParams.height = (ui_attribute!!.item_height.toFloat() * LavaApplication.widthPixels).toInt()
                parentLayout!!.setLayoutParams(layoutParams)
            }

        }
        return  itemView
    }

    override fun convert(helper: BaseViewHolder?, item: DataListItemBean?) {
        // Any exception while binding is logged and swallowed, so the row can be left partly
        // filled.
        try {
            imageView = helper?.getView(com.ixrotro.sport.playerlib.R.id.iv_icon) as ImageView?
            iv_dot = helper?.getView(R.id.iv_dot) as ImageView?
            textView =  helper?.getView(R.id.tv_title) as TextView?
            if (!TextUtils.isEmpty(item?.title)){
                // Runs only for a non-empty title; for a null or empty title the TextView keeps
                // its current text, which on a recycled view is the earlier row's title.
                textView?.text = item?.title
            }
            // The resolved drawable is set as the ImageView's background, not its image source.
            imageView?.setBackgroundResource(getBackgroundResourceInt(item))

            // Taps on navi_content are delivered through the adapter's child-click listener, not
            // its item-click listener.
            helper?.addOnClickListener(R.id.navi_content)
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }


    /**
     * Known picsrc keys map to bundled drawables; any other value, including null, falls through
     * to VsTextImageUtil.getResource, because TextUtils.equals never matches null against these
     * keys.
     */
    fun getBackgroundResourceInt(item: DataListItemBean?): Int{
        return when{
            TextUtils.equals(item?.picsrc, "recommend-industry") -> R.drawable.ic_hot_industry
            TextUtils.equals(item?.picsrc, "shop_brand") -> R.drawable.ic_shop_brand
            TextUtils.equals(item?.picsrc, "recommend_dj") -> R.drawable.ic_hot_dj
            TextUtils.equals(item?.picsrc, "boutique_list") -> R.drawable.ic_hot_program
            TextUtils.equals(item?.picsrc, "home_plan") -> R.drawable.ic_timing
            TextUtils.equals(item?.picsrc, "home_spot") -> R.drawable.icon_voice_call_waiting
            TextUtils.equals(item?.picsrc, "home_collect") -> R.drawable.ic_shop_collect
            TextUtils.equals(item?.picsrc, "home_download") -> R.drawable.ic_shop_download
            TextUtils.equals(item?.picsrc, "home_hardwear") -> R.drawable.ic_shop_device
            else -> VsTextImageUtil.getResource(item?.picsrc)
        }
    }
}
