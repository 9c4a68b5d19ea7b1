package com.ixrotro.sport.module.playing.ui

import android.view.View
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.search.DJDetailFragment
import com.ralnozo.core.bean.program.ProgramDetailBean
import com.ralnozo.core.bean.search.DJBean
import com.ralnozo.core.utils.UserInfoUtil
import org.greenrobot.eventbus.EventBus

/**
 * Opens the detail screen for a program's DJ. When UserInfoUtil.isSuser() returns true, the click
 * does nothing. Otherwise it copies the uid, name and picture from the ProgramDetailBean into a
 * new DJBean. It then posts a StartBrotherEvent carrying a DJDetailFragment on the default
 * EventBus.
 */
private class PlayingFragmentProgramClickListener internal constructor(
        private val programDetailBean: ProgramDetailBean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (UserInfoUtil.isSuser()) {
            return
        }
        val dj = DJBean()
        dj.uid = programDetailBean.uid
        dj.uname = programDetailBean.uname
        dj.picsrc = programDetailBean.dj_picsrs
        // The subscription flag is always false here, whatever the program holds.
        dj.b_subscribe = false
        EventBus.getDefault().post(StartBrotherEvent(DJDetailFragment.newInstance(dj)))
    }
}
