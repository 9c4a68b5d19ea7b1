/*
 * Gates stopping playback behind up to two confirmation dialogs: one for an active voice insertion
 * and one for a running scheduled play plan. Each create overload first checks
 * Constants.isPlayInterrupt. If it is set, confirming the first dialog uploads a stop log, posts
 * StopInterruptMsg(true) on EventBus and continues to checkPlan; otherwise checkPlan runs at once.
 * checkPlan asks PlayingUtil whether a plan is running, and then either shows the interrupt-plan
 * dialog or calls a callback directly. The overloads differ only in the callback used when no plan
 * is running and in the order of steps after the first confirmation.
 */
package com.ixrotro.sport.widget.dialog

import android.app.Activity
import com.ixrotro.sport.R
import com.ixrotro.sport.message.StopInterruptMsg
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.widget.LavaDialog
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.AppAccess
import com.ralnozo.core.utils.ResUtils
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

object StopPlanDialog {
    @JvmStatic
    fun create(
        activity: Activity,
        onOkClick: () -> Unit,
        onCancelClick: () -> Unit
    ) {
        // 退出插播时，询问是否要终止语音插播
        if (Constants.isPlayInterrupt) {
            // Cancelling this prompt runs no callback at all. Confirming calls checkPlan before
            // the log upload and the StopInterruptMsg post.
            LavaDialog
                .getInstance()
                .setActivity(activity)
                .setTitle("提示")
                .setMessage("确定终止此语音插播吗？")
                .setOkText("确定")
                .setCancelText("取消")
                .setNegativeButton { _, _ ->
                    // 取消
                }
                .setPositiveButton { _, _ ->
                    // 确定
                    checkPlan(activity, onOkClick, onCancelClick)
                    // 上传终止插播日志
                    updateInterruptLog()
                    // 通知插播已终止
                    EventBus.getDefault().post(StopInterruptMsg(true))
                }
                .show()
        } else {
            // 不是插播，直接判断是否有定时播放，进行相关操作
            checkPlan(activity, onOkClick, onCancelClick)
        }
    }

    /**
     * With a plan running, confirming calls onOkClick and cancelling calls onCancelClick. With no
     * plan, onOkClick runs at once and no dialog is shown.
     */
    private fun checkPlan(
        activity: Activity,
        onOkClick: () -> Unit,
        onCancelClick: () -> Unit
    ) {
        // 检查是否有定时播放策略
        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity)
        // If no media controller is returned, the let block is skipped and no callback is invoked.
        mediaControllerCompat?.let {
            if (PlayingUtil.isStartPlayingPlan(it)) {
                LavaDialog
                    .getInstance()
                    .setActivity(activity)
                    .setTitle("打断定时播放")
                    .setMessage(ResUtils.getStringFromRes(R.string.StopPlan))
                    .setPositiveButton { _, _ ->
                        onOkClick()
                    }
                    .setNegativeButton { _, _ ->
                        // 取消
                        onCancelClick()
                    }
                    .show()
            } else {
                onOkClick()
            }
        }
    }

    /**
     * Follows the same flow as the three-callback create, but a missing plan leads to
     * onNoPlanOkClick, so callers can tell an interrupted plan apart from the case where nothing
     * needed interrupting.
     */
    @JvmStatic
    fun create(
        activity: Activity,
        onOkClick: () -> Unit,
        onNoPlanOkClick: () -> Unit,
        onCancelClick: () -> Unit
    ) {
        // 退出插播时，询问是否要终止语音插播
        if (Constants.isPlayInterrupt) {
            LavaDialog
                .getInstance()
                .setActivity(activity)
                .setTitle("提示")
                .setMessage("确定关闭此语音插播吗？")
                .setOkText("确定")
                .setCancelText("取消")
                .setNegativeButton { _, _ ->
                    // 取消
                }
                .setPositiveButton { _, _ ->
                    // 上传终止插播日志
                    updateInterruptLog()
                    // 通知插播已终止
                    EventBus.getDefault().post(StopInterruptMsg(true))
                    // Here the log upload and the StopInterruptMsg post happen before checkPlan,
                    // the reverse of the order in the other overload.
                    checkPlan(activity, onOkClick, onNoPlanOkClick, onCancelClick)
                }
                .show()
        } else {
            // 不是插播，直接判断是否有定时播放，进行相关操作
            checkPlan(activity, onOkClick, onNoPlanOkClick, onCancelClick)
        }
    }

    private fun checkPlan(
        activity: Activity,
        onOkClick: () -> Unit,
        onNoPlanOkClick: () -> Unit,
        onCancelClick: () -> Unit
    ) {
        // 检查是否有定时播放策略
        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity)
        mediaControllerCompat?.let {
            if (PlayingUtil.isStartPlayingPlan(it)) {
                LavaDialog
                    .getInstance()
                    .setActivity(activity)
                    .setTitle("打断定时播放")
                    .setMessage(ResUtils.getStringFromRes(R.string.StopPlan))
                    .setPositiveButton { _, _ ->
                        onOkClick()
                    }
                    .setNegativeButton { _, _ ->
                        // 取消
                        onCancelClick()
                    }
                    .show()
            } else {
                // Only this branch differs from the three-callback checkPlan.
                onNoPlanOkClick()
            }
        }
    }

    @JvmStatic
    fun updateInterruptLog() {
        // Sends the stopInsertion action with the current Constants.playingInterruptId. It
        // subscribes without a success handler and does not wait for the result, so the caller
        // continues immediately.
        AppAccess.uploadActionLog(
            "",
            "stopInsertion",
            Constants.playingInterruptId,
            "",
            ""
        )
            .subscribe(object : ApiSubscribe<String>() {
                override fun onError(e: Throwable) {
                    // Errors go to the base class's three-argument onError, together with the
                    // endpoint path and false.
                    super.onError(e, "/common/common/uploadActionLog", false)
                }
            })
    }
}
