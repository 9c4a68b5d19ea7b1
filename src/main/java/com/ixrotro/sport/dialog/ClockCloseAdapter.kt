/*
 * Lists timer choices for closing playback, with one switch per row and at most one row selected.
 * Turning a switch on records the row's type in MainActivity.typeClockClose and then posts
 * StartClockCloseMsg through notifySelect. Turning off the active row posts StopClockCloseMsg.
 * updateTime receives the remaining duration and rewrites the time text of the selected row.
 */
package com.ixrotro.sport.dialog

import android.text.TextUtils
import android.util.Log
import android.widget.CompoundButton
import android.widget.Switch

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.message.StartClockCloseMsg
import com.ixrotro.sport.message.StopClockCloseMsg
import com.ixrotro.sport.module.main.activity.MainActivity
import com.ralnozo.core.constant.Constants

import org.greenrobot.eventbus.EventBus

class ClockCloseAdapter : BaseQuickAdapter<ClockCloseBean, BaseViewHolder>(R.layout.item_clock_close) {

    override fun convert(helper: BaseViewHolder?, item: ClockCloseBean?) {
        item ?: return
        helper ?: return
        if (item.isSelect) {
            // A selected row shows its countdown, falling back to Constants.timestr before the
            // first updateTime call.
            helper.setText(R.id.tv_title, if (TextUtils.isEmpty(item.time)) Constants.timestr else item.time)
        } else {
            helper?.setText(R.id.tv_title, item.name)
        }

        helper.setText(R.id.tv_name_msg, if (item.isSelect) "分钟后结束" else "分钟")

        helper.setChecked(R.id.iv_select, item.isSelect)


       // The listener is replaced on every bind, so it always reads the bean at the holder's
       // current adapterPosition.
       helper.getView<Switch>(R.id.iv_select).setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (data[helper.adapterPosition].isSelect == isChecked) {
                //选中状态未变化时不处理
                return@OnCheckedChangeListener
            }

            Log.d("sddsfsfsf", "sddsfsfsf  ===    " + isChecked + "    postiion = " + helper.adapterPosition)
            if (isChecked) {

                MainActivity.typeClockClose = data[helper.adapterPosition].type
                Log.d("sddsfsfsf",
                    "sddsfsfsf  ===    MainActivity.typeClockClose = " + MainActivity.typeClockClose)
                notifySelect(helper.adapterPosition)
            } else {
                data[helper.adapterPosition].isSelect = false

                // Unchecking a row that is not the active type only clears its flag, with no
                // message and no redraw.
                if (MainActivity.typeClockClose == data[helper.adapterPosition].type) {
                    EventBus.getDefault().post(StopClockCloseMsg())
                    notifyDataSetChanged()
                }


            }
        })

    }


    fun notifySelect(position: Int) {
        mData.forEachIndexed { index, clockCloseBean -> mData[index].isSelect = index == position }
        notifyDataSetChanged()
        EventBus.getDefault().post(StartClockCloseMsg())
    }

    fun notifySelect() {
        mData.forEachIndexed { index, clockCloseBean ->
            mData[index].isSelect = false
        }
        notifyDataSetChanged()
    }

    /**
     * The time is in milliseconds: 125000 gives 125 seconds, so minute 2 and second 5, formatted
     * with 0 hours by durationformatshort.
     */
    fun updateTime(time: Long) {

        var timedt = time / 1000
        var second = timedt % 60
        var minute = timedt / 60

        var durationformat: String = LavaApplication.getContext().getResources().getString(R.string.durationformatshort)
        var durationstr: String = String.format(durationformat, 0, minute, second)
        data.forEachIndexed { index, item ->
            if (item.isSelect) {
                data.get(index).time = durationstr
                notifyItemChanged(index)
            }
        }
    }
}
