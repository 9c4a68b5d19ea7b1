/*
 * Binds hardware channel rows, giving each one of three looks (placeholder, playing or paused)
 * from the item's name and isPlaying flag. Each bind also loads the cover image and numbers the
 * row from its layout position. Playback state changes only through notifyPlay, which rewrites
 * isPlaying on every item and redraws the whole list, so convert only reads the flags. Any
 * exception while binding is printed and swallowed, which can leave the row partly bound.
 */
package com.ixrotro.sport.dialog

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.remote_control.HardwareChannel
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.glide.GlideUrlSize

class ChannelAdapter : BaseQuickAdapter<HardwareChannel, BaseViewHolder>(R.layout.item_device_channel) {

    override fun convert(helper: BaseViewHolder?, item: HardwareChannel?) {

        item ?: return
        helper ?: return

        try {
            // A row whose name equals this literal gets greyed text, the empty icon, a transparent
            // background and no bars, whatever its isPlaying value.
            if (TextUtils.equals(item.name, "无内容")) {
                helper.setTextColor(R.id.tv_channel_id, ResUtils.getColor(R.color.device_channel_picsrc))
                helper.setTextColor(R.id.tv_title, ResUtils.getColor(R.color.device_channel_picsrc))
                helper.setBackgroundRes(R.id.iv_play_pause, R.drawable.ic_channel_none)
                helper.setBackgroundColor(R.id.rl_content,
                    ResUtils.getColor(R.color.transparent))
                helper.setVisible(R.id.iv_top, false)
                helper.setVisible(R.id.iv_bottom, false)
            } else {
                helper.setTextColor(R.id.tv_channel_id, ResUtils.getColor(R.color.app_black))
                helper.setTextColor(R.id.tv_title, ResUtils.getColor(R.color.app_black))
                if (item.isPlaying) {
                    helper.setBackgroundRes(R.id.iv_play_pause, R.drawable.ic_channel_playing)
                    helper.setBackgroundColor(R.id.rl_content,
                        ResUtils.getColor(R.color.white_F9F9F9))

                    //显示上下两个条
                    helper.setVisible(R.id.iv_top, true)
                    helper.setVisible(R.id.iv_bottom, true)
                } else {
                    helper.setBackgroundRes(R.id.iv_play_pause,
                        R.drawable.ic_channel_pause)
                    helper.setBackgroundColor(R.id.rl_content,
                        ResUtils.getColor(R.color.transparent))

                    //隐藏上下两个条
                    helper.setVisible(R.id.iv_top, false)
                    helper.setVisible(R.id.iv_bottom, false)
                }
            }

            // Both request dimensions are the screen width divided by 0.78 and truncated; a
            // 1080-pixel-wide screen gives 1080 / 0.78 = 1384.6, so the request is 1384 by 1384.
            if (!TextUtils.isEmpty(item.picsrc)) {
                ImageLoader.loadImageWithView(LavaApplication.getContext(),
                    GlideUrlSize(item.picsrc,
                        (ScreenUtils.getScreenWidth(BaseApplication.getContext()) / 0.78).toInt(),
                        (ScreenUtils.getScreenWidth(BaseApplication.getContext()) / 0.78).toInt()), helper.getView<ImageView>(R.id.iv_channel), ResUtils.getDrawable(R.drawable.bg_channel))
            } else {
                // An empty picsrc still goes through the loader, so the bg_channel placeholder
                // replaces any image left over from a recycled row.
                ImageLoader.loadImageWithView(LavaApplication.getContext(), "",
                    helper.getView<ImageView>(R.id.iv_channel), ResUtils.getDrawable(R.drawable.bg_channel))
            }
            var position = helper.layoutPosition
            // Numbers are one-based and padded to two digits below ten: position 0 shows 01,
            // position 8 shows 09 and position 9 shows 10.
            helper.setText(R.id.tv_channel_id, if (position < 9) "0" + (position + 1) else (position + 1).toString() + "")
            helper.setText(R.id.tv_title,
                ResUtils.fmtStringFromRes(R.string.channel_str, item?.name))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the item at position ends up with isPlaying true; a position outside the list clears
     * every item.
     */
    fun notifyPlay(position: Int) {
        mData.forEachIndexed { index, channel ->
            mData[index].isPlaying = index == position
        }
        notifyDataSetChanged()
    }

}
