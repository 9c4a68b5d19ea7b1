/*
 * Handles a play tap on the brand detail screen through a chain of guards, each of which can end
 * the click early: visitor users get a login event posted on the EventBus, a view tagged true is
 * ignored, offline devices get a toast, and users for whom isSuser holds get a dialog. Only past
 * every guard does it open a StopPlanDialog whose action asks the view model for the play event
 * and passes its result to the PlayingUtil check that matches the fragment's type.
 */
package com.ixrotro.sport.module.search

import android.content.DialogInterface
import android.view.View
import com.ixrotro.sport.R
import com.ixrotro.sport.message.user.ToLoginMsg
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.widget.LavaDialog
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import org.greenrobot.eventbus.EventBus

internal class PlayClickListener(private val fragment: BrandDetailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (UserInfoUtil.isVisitUser()) {
            EventBus.getDefault().post(ToLoginMsg())
            return
        }
        // A view tagged with true is ignored
        try {
            // A null or non-Boolean tag makes this cast throw, and the exception is only logged,
            // so such views go on to the remaining checks.
            val flag = view.tag as Boolean
            if (flag)
                return
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
            return
        }

        if (UserInfoUtil.isSuser()) {
            LavaDialog.getInstance()
                    .setActivity(fragment._mActivity)
                    .setTitle("提示")
                    .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                    .setOkText("我知道了")
                    .setPositiveButton(DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    .show()
            return
        }

        StopPlanDialog.create(fragment._mActivity, {
            // The result is force-unwrapped, so a null here throws, and a type equal to none of
            // the three constants does nothing.
            fragment.mBrandDetailViewModel.onPlayBrandEvent(fragment.getMainId()) {
                if (fragment.type == BrandDetailFragment.ARGS_BRANDS) {
                    PlayingUtil.isCanPlayOnlineBrand(it!!, fragment.activity!!, fragment.getName(), fragment.getMainId())
                } else if (fragment.type == BrandDetailFragment.ARGS_SCENCE) {
                    PlayingUtil.isCanPlayOnlineScene(it!!, fragment.activity!!, fragment.getName(), fragment.getMainId())
                } else if (fragment.type == BrandDetailFragment.ARGS_GENRE) {
                    PlayingUtil.isCanPlayOnlineGenre(it!!, fragment.activity!!, fragment.getName(), fragment.getMainId())
                }
            }
        }, {})
    }
}
