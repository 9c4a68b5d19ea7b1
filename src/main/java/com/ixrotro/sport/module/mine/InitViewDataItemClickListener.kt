/*
 * Handles child clicks on program cards in BrandsFragmentV2's list and reacts only to the
 * cv_layout view. When UserInfoUtil.isNormalSuser() is true, the user gets an informational dialog
 * and nothing plays. Otherwise, if Constants.isPlayInterrupt is false and the card's tag is true,
 * it only opens PlayingFragment through an EventBus event. Any other tap hands the program to
 * StopPlanDialog, whose first callback asks PlayingUtil to play it.
 */
package com.ixrotro.sport.module.mine

import android.content.DialogInterface
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.PlayType
import com.ixrotro.sport.R
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.module.playing.ui.PlayingFragment
import com.ixrotro.sport.widget.LavaDialog
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.UserInfoUtil

import org.greenrobot.eventbus.EventBus

    internal class InitViewDataItemClickListener constructor(private val fragment: BrandsFragmentV2) : BaseQuickAdapter.OnItemChildClickListener {

        override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
            if (view.id == R.id.cv_layout) {
                if (UserInfoUtil.isNormalSuser()) {
                    LavaDialog.getInstance().setActivity(fragment._mActivity)
                        .setTitle("\u63d0\u793a")
                        .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                        .setOkText("\u6211\u77e5\u9053\u4e86")
                        .setPositiveButton({ dialog: DialogInterface, which: Int -> }).show()
                    return
                }
                // The card's tag must hold a Boolean, as set by ClearViewTagAction; the tag is
                // read only when isPlayInterrupt is false.
                if (!Constants.isPlayInterrupt && view.tag as Boolean) {
                    EventBus.getDefault().post(StartBrotherEvent(PlayingFragment.newInstance()))
                    return
                }
                val bean = adapter.data[i] as CollectProgramBean

                val programIds = ArrayList<String>()
                programIds.add("" + bean.program_id)

                StopPlanDialog.create(fragment._mActivity, {
                    // The program id is passed as a string, the play type as the Brands enum name,
                    // and the industry as an empty string when no user is logged in.
                    PlayingUtil.isCanPlayPlayPlayList("" + bean.program_id, fragment.activity!!, bean.program_name, PlayType.Brands.name, UserInfoUtil.getUser()?.industry ?: "")
                }, {
                })
            }
        }
    }
