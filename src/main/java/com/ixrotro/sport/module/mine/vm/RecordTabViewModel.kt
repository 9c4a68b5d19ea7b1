/*
 * Moves a shared day (the companion mTime) backward and forward one day at a time, within a
 * seven-day window that ends at the starting day. The previous and next controls on the fragment
 * are enabled or disabled to match. count tracks the position in the window. Stepping back
 * broadcasts RecordChangeTimeMsg, and stepping forward reloads the visible RecordFragment
 * directly.
 */
package com.ixrotro.sport.module.mine.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.view.ViewPager
import android.view.View
import com.ixrotro.sport.R
import com.ixrotro.sport.message.RecordChangeTimeMsg
import com.ixrotro.sport.module.mine.RecordFragment
import com.ixrotro.sport.module.mine.RecordTabFragment
import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ralnozo.core.utils.TimeUtils
import org.greenrobot.eventbus.EventBus

@SuppressLint("ParcelCreator")
class RecordTabViewModel(recordTabFragment: RecordTabFragment) : BaseViewModel() {

    /**
     * A count of 1 means mTime is the starting day, and each count above that is one more day
     * back, up to 7.
     */
    var count = 1

    init {
        setFragment(recordTabFragment)
        setmContext(recordTabFragment.context)
        this.count = 1
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        TODO("not implemented")
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    fun onPreviousDayEvent(view: View) {
        // For example, at count 6 this disables the previous control, moves to count 7 and goes
        // back a sixth day. At count 7 it does nothing.
        if (count < 7) {
            if (count == 6) {
                (mFragment as RecordTabFragment).setPreviousUI(false)
            }
            count++
            (mFragment as RecordTabFragment).setNextUI(true)
            mTime = TimeUtils.getPreviousDay(mTime)
            (mFragment as RecordTabFragment).setTimeTv()
            EventBus.getDefault().post(RecordChangeTimeMsg())
        }
    }

    fun onNextDayEvent(view: View) {
        // At count 1 stepping forward does nothing. At count 2 the next control is disabled
        // because the move returns to the starting day.
        if (count == 1) {
            return
        } else if (count == 2) {
            (mFragment as RecordTabFragment).setNextUI(false)
        }
        (mFragment as RecordTabFragment).setPreviousUI(true)
        count--
        mTime = TimeUtils.getNextDay(mTime)

        (mFragment as RecordTabFragment).setTimeTv()
        val tabAdapter = (mFragment as RecordTabFragment).tabAdapter
        // Requires the fragment's view to exist. Only the page currently shown in the pager is
        // reloaded.
        val viewPager = (mFragment as RecordTabFragment).view!!.findViewById<ViewPager>(R.id.vp_content)
        val viewpagerPostion = viewPager.currentItem
        val fragment = tabAdapter.getItem(viewpagerPostion)
        (fragment as RecordFragment).loadData()

    }

    companion object {
        /**
         * Shared by all instances and set to the current time when the companion object is first
         * initialised.
         */
        var mTime = System.currentTimeMillis()
    }


}
