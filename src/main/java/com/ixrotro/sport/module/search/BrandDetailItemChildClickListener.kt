/*
 * Handles taps on child views of a program row and decides whether the tapped program may be
 * played. Guests are sent to login through an event bus message, users flagged by isSuser get an
 * info dialog, and VIP-only programs offer non-VIP users the payment screen. Every other tap
 * passes through a StopPlanDialog confirmation whose callbacks flip a Boolean kept in the tapped
 * view's tag, guarding against starting playback twice. The fragment's type then picks the search
 * PlayType handed to PlayingUtil.
 */
package com.ixrotro.sport.module.search

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.PlayType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.message.user.ToLoginMsg
import com.ixrotro.sport.module.mine.PayFragment
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.widget.LavaDialog
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.UserInfoUtil
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus

/**
 * Handles clicks on a program item: checks the user's rights, then asks before starting playback.
 * @see com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
 */
internal class BrandDetailItemChildClickListener(
        private val fragment: BrandDetailFragment
) : BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Checks run in a fixed order and each failing one returns early, so a guest never reaches the
     * VIP or playback logic.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        if (UserInfoUtil.isVisitUser()) {
            EventBus.getDefault().post(ToLoginMsg())
            return
        }
        if (UserInfoUtil.isSuser()) {
            LavaDialog.getInstance()
                    .setActivity(fragment._mActivity as Activity)
                    .setTitle("提示")
                    .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                    .setOkText("我知道了")
                    .setPositiveButton { _: DialogInterface, _: Int -> }
                    .show()
            return
        }
        // Rows must hold CollectProgramBean items; the cast throws ClassCastException for any
        // other element type.
        val bean = adapter.data[position]
        bean as CollectProgramBean
        // Only vip_level 1 is gated: a program with vip_level 0, or any level when isVip() is
        // true, goes to the confirmation path.
        if (bean.vip_level == 1 && !UserInfoUtil.isVip()) {
            LavaDialog.getInstance()
                    .setActivity(fragment.activity as Activity)
                    .setTitle("提示")
                    .setMessage(ResUtils.getStringFromRes(R.string.user_no_vip_to))
                    .setOkText("开通VIP")
                    .setCancelText("关闭")
                    .setOKCancel()
                    .setNegativeButton { _: DialogInterface, _: Int -> }
                    .setPositiveButton { _: DialogInterface?, _: Int ->
                        EventBus.getDefault().post(StartBrotherEvent(PayFragment.newInstance() as SupportFragment?))
                    }
                    .show()
        } else {
            // The tag must already hold a Boolean; true means a confirmed play is pending, so
            // repeated taps return without opening another dialog.
            if (view.tag as Boolean) {
                return
            }
            StopPlanDialog.create((fragment._mActivity as Activity),
                    {
                        // Set before the play request so further taps are ignored until the second
                        // callback resets it to false.
                        view.setTag(true)
                        // The fragment type maps to the PlayType name: ARGS_BRANDS to
                        // Search_Brand, ARGS_SCENCE to Search_Scene, ARGS_GENRE to Search_Genre;
                        // any other type starts nothing. The numeric program_id is passed as a
                        // string.
                        if (fragment.type == BrandDetailFragment.ARGS_BRANDS) {
                            PlayingUtil.isCanPlayPlayPlayList(
                                    "" + bean.program_id,
                                    fragment.activity!! as Activity,
                                    bean.program_name,
                                    PlayType.Search_Brand.name,
                                    fragment.getMainId()
                            )
                        } else if (fragment.type == BrandDetailFragment.ARGS_SCENCE) {
                            PlayingUtil.isCanPlayPlayPlayList(
                                    "" + bean.program_id,
                                    fragment.activity!! as Activity,
                                    bean.program_name,
                                    PlayType.Search_Scene.name,
                                    fragment.getMainId()
                            )
                        } else if (fragment.type == BrandDetailFragment.ARGS_GENRE) {
                            PlayingUtil.isCanPlayPlayPlayList(
                                    "" + bean.program_id,
                                    fragment.activity!! as Activity,
                                    bean.program_name,
                                    PlayType.Search_Genre.name,
                                    fragment.getMainId()
                            )
                        }
                    },
                    {
                        view.setTag(false)
                    }
            )
        }
    }
}
