/*
 * Fills each message row from a LavaMsgBean inside BaseQuickAdapter's convert callback: title,
 * content, a day-level date, a new badge and a remote icon. It then registers the row's content
 * area for item-child clicks, so the hosting screen handles taps.
 */
package com.ixrotro.sport.adapter.mine

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ralnozo.core.bean.app.LavaMsgBean
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.TimeUtils

class LavaMsgAdapter(data: List<LavaMsgBean>) : BaseQuickAdapter<LavaMsgBean, BaseViewHolder>(R.layout.item_layout_lava_msg, data) {

    override fun convert(helper: BaseViewHolder?, item: LavaMsgBean?) {
        if (item != null){
            helper?.setText(R.id.tv_title, item.title)
            // Both branches set visibility explicitly because a recycled row still carries the
            // badge state of the item it showed before.
            if (item.isNew){
                helper?.getView<ImageView>(R.id.iv_msg_new)?.visibility = View.VISIBLE
            }else{
                helper?.getView<ImageView>(R.id.iv_msg_new)?.visibility = View.GONE
            }
            helper?.setText(R.id.tv_time, TimeUtils.formatDateInYearMonthDay(item.starttime,"yyyy/MM/dd"))
            helper?.setText(R.id.tv_msg_content, item.content)
            ImageLoader.loadImageWithView(LavaApplication.getContext(),
                item.picsrc, helper?.getView(R.id.iv_msg_icon), ResUtils.getDrawable(R.mipmap.ic))
        }
        // This is registered outside the null check, so the click target is wired even when the
        // item is null.
        helper?.addOnClickListener(R.id.rl_msg_content)
    }
}
