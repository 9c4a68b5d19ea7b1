/*
 * Builds a bottom-sheet dialog that lists five fixed timer lengths and keeps that list in step
 * with a running timer through EventBus. The constructor inflates the layout, configures an
 * SYDialog.Builder and fills the adapter from getData(). show() then creates and displays the
 * dialog from that builder. While registered, tick messages pass the remaining time to the adapter
 * and finish messages ask it to refresh its selection. The cancel button and the outer layout both
 * call close().
 */
package com.ixrotro.sport.dialog

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.PopClockCloseBinding
import com.ixrotro.sport.message.FinishClockCloseMsg
import com.ixrotro.sport.message.TickClockCloseMsg
import com.ixrotro.sport.module.main.activity.MainActivity
import com.ixrotro.sport.widget.LavaLinearLayoutManager
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.dialog.SYDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bottom sheet listing sleep-timer durations. It subscribes to EventBus as soon as it is
 * constructed, and unregisters on close() or on any dismissal.
 */
class PopupClockClose(activity: Activity) {
    private var syDialog: SYDialog? = null
    var mBinding: PopClockCloseBinding? = null
    private var builder: SYDialog.Builder? = null
    private var mAdapter: ClockCloseAdapter? = null
    var activity: Activity = activity

    init {
        EventBus.getDefault().register(this)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(BaseApplication.getContext()),
            R.layout.pop_clock_close, null, false
        )
        mBinding?.tvCancle?.setOnClickListener {
            close()
        }
        mBinding?.clayout?.setOnClickListener {
            close()
        }
        // The builder is only configured here, and show() creates the dialog from it. The dismiss
        // listener handles back-press and outside-tap dismissals, which do not go through close().
        // It checks isRegistered first because close() also unregisters.
        builder = SYDialog.Builder(activity)
            .setDialogView(mBinding?.root)
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setWindowBackgroundP(0.5f)
            .setScreenWidthP(1f)
            .setAnimStyle(R.style.BottomToTopAnim)
            .setCancelable(true)
            .setCancelableOutSide(true)
            .setGravity(Gravity.BOTTOM)
            .setOnDismissListener {
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this)
                }
            }
        mAdapter = ClockCloseAdapter()
        mAdapter?.setNewData(getData())
        val linearLayoutManager = LavaLinearLayoutManager(LavaApplication.getContext())
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        mBinding?.rclvClockClose?.setLayoutManager(linearLayoutManager)
        mBinding?.rclvClockClose?.setAdapter(mAdapter)
        // A change duration of 0 lets item changes, such as each time value passed to updateTime,
        // redraw at once without a change animation.
        mBinding?.rclvClockClose?.getItemAnimator()?.setChangeDuration(0)
    }

    /**
     * Produces the options in the fixed order 10, 20, 30, 60, 90, each pairing a display name with
     * the matching ClockCloseBean type constant. Only an entry whose type equals
     * MainActivity.typeClockClose ends with isSelect true. If none matches, every entry is
     * unselected.
     */
    private fun getData(): MutableList<ClockCloseBean> {
        val mutableList = mutableListOf<ClockCloseBean>()
        val clockCloseBean = ClockCloseBean()
        clockCloseBean.name = "10"

        clockCloseBean.type = ClockCloseBean.TYPE_TIME_10
        mutableList.add(clockCloseBean)

        val clockCloseBean1 = ClockCloseBean()
        clockCloseBean1.type = ClockCloseBean.TYPE_TIME_20
        clockCloseBean1.name = "20"
        mutableList.add(clockCloseBean1)

        val clockCloseBean2 = ClockCloseBean()
        clockCloseBean2.type = ClockCloseBean.TYPE_TIME_30
        clockCloseBean2.name = "30"
        mutableList.add(clockCloseBean2)

        val clockCloseBean3 = ClockCloseBean()
        clockCloseBean3.type = ClockCloseBean.TYPE_TIME_60
        clockCloseBean3.name = "60"
        mutableList.add(clockCloseBean3)

        val clockCloseBean4 = ClockCloseBean()
        clockCloseBean4.name = "90"
        clockCloseBean4.type = ClockCloseBean.TYPE_TIME_90
        mutableList.add(clockCloseBean4)
        // Mark the entry matching the currently active timer
        mutableList.forEachIndexed { index, clockCloseBean ->
            mutableList.get(index).isSelect = clockCloseBean.type == MainActivity.typeClockClose
        }
        return mutableList
    }

    fun show() {
        syDialog = builder?.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTickClockClose(event: TickClockCloseMsg) {
        mAdapter?.updateTime(event.time)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishClockClose(event: FinishClockCloseMsg) {
        mAdapter?.notifySelect()
    }

    private fun close() {
        // dismiss() is skipped when show() was never called or the dialog is no longer visible.
        // The unregister below still runs, and any exception it throws is printed instead of
        // propagated.
        if (syDialog?.isVisible == true) {
            syDialog?.dismiss()
        }
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
