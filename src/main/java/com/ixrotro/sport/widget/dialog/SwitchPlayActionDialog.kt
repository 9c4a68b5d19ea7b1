/*
 * Asks whether a newly chosen playlist should interrupt the current one or start after the current
 * track, and remembers the answer in SharedPreferences. While KEY_IS_SHOW_SWITCH_PLAY_ACTION is
 * true, which is the default, the dialog is shown. Its "do not ask again" box starts checked, and
 * the flag is written false as soon as the dialog opens, so only unchecking the box keeps
 * prompting on. The buttons store action 1 (play now) or 2 (next track) in KEY_SWITCH_PLAY_ACTION
 * and then call onOkClick or onCancelClick. When the flag is false, the dialog is skipped, a toast
 * may appear, and onOkClick runs.
 */
package com.ixrotro.sport.widget.dialog

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import com.ixrotro.sport.R
import com.ixrotro.sport.widget.LavaDialog
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.utils.SharedPreferencesUtils
import com.ralnozo.core.utils.ToastUtils

object SwitchPlayActionDialog {
    /**
     * 询问立即播放还是下一首再播，可选择不再提示
     */
    fun create(
        activity: Activity,
        isShowNextToast: Boolean,
        onOkClick: () -> Unit,
        onCancelClick: () -> Unit
    ) {
        val preferencesUtils = SharedPreferencesUtils.getInstance()
        if (preferencesUtils.getBoolean(SharedPreferencesUtils.KEY_IS_SHOW_SWITCH_PLAY_ACTION, true)) {
            val lavaDialog = LavaDialog
                .getInstance()
                .setActivity(activity)
            lavaDialog
                .setTitle("播放设置")
                .setMessage("点击「立即播放」将中断当前歌单的播放；\n点击「下一首再播」将播放完此单曲后进行新歌单的播放。")
                .setOkText("立即播放")
                .setCancelText("下一首再播")
            lavaDialog.binding.llSelect.visibility = View.VISIBLE
            // 默认勾选“不再提示”
            lavaDialog.binding.ivSelect.tag = true
            lavaDialog.setNotCancel()
            // This is written before any button is tapped, to match the pre-checked box, so
            // leaving the box checked is enough to stop future prompts.
            preferencesUtils.setBoolean(SharedPreferencesUtils.KEY_IS_SHOW_SWITCH_PLAY_ACTION, false)
            lavaDialog.binding.llSelect.setOnClickListener {
                // The ivSelect tag mirrors the checkbox, and the preference is always kept as its
                // inverse: tag true means the flag is false. Each tap flips both values and swaps
                // the icon.
                if (lavaDialog.binding.ivSelect.tag as Boolean) {
                    SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_IS_SHOW_SWITCH_PLAY_ACTION, true)
                    lavaDialog.binding.ivSelect.tag = false
                    lavaDialog.binding.ivSelect.setImageResource(R.drawable.download_icon_stop_default)
                } else {
                    SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_IS_SHOW_SWITCH_PLAY_ACTION, false)
                    lavaDialog.binding.ivSelect.tag = true
                    lavaDialog.binding.ivSelect.setImageResource(R.drawable.download_icon_stop_select)
                }
            }
            // A first back-key event (repeatCount 0) clears the pending next-track name. Returning
            // false leaves the key for the dialog's own handling.
            lavaDialog.alertDialog.setOnKeyListener { _, keyCode, event ->
                // 说明点击了返回键
                if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                    Constants.later_play_name = null
                }
                // 如果返回 true，将阻止事件继续传递
                false
            }
            // Example: the user leaves the box checked and taps 立即播放. This stores 1 and clears
            // later_play_name. The flag now reads false, so the no-show toast appears before
            // onOkClick.
            lavaDialog.setPositiveButton { _, _ ->
                SharedPreferencesUtils.getInstance().setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 1)
                // 清空下一首再播
                Constants.later_play_name = null
                if (!SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.KEY_IS_SHOW_SWITCH_PLAY_ACTION, true)) {
                    ToastUtils.getInstance().showSuccess(activity.getString(R.string.dialog_switch_action_no_show))
                }
                onOkClick()
            }
            lavaDialog.setNegativeButton { _, _ ->
                // 下一首再播
                SharedPreferencesUtils.getInstance().setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 2)
                // If prompting stays on, the added-to-list toast appears only when isShowNextToast
                // is set. If prompting is off, the no-show toast replaces it, so at most one toast
                // is shown.
                if (SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.KEY_IS_SHOW_SWITCH_PLAY_ACTION, true)) {
                    if (isShowNextToast) {
                        ToastUtils.getInstance()
                            .showSuccess(activity.getString(R.string.AddSongListSucceed))
                    }
                } else {
                    ToastUtils.getInstance().showSuccess(activity.getString(R.string.dialog_switch_action_no_show))
                }
                onCancelClick()
            }
            lavaDialog.show()
        } else {
            // The stored action only decides the toast. Only value 2 combined with isShowNextToast
            // shows it, and onOkClick runs whatever value is stored.
            val switchPlayAction = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION)
            // 如果设置下一首再播，则提示
            if (switchPlayAction == 2 && isShowNextToast) {
                ToastUtils.getInstance().showSuccess(activity.getString(R.string.AddSongListSucceed))
            }
            onOkClick()
        }
    }
}
