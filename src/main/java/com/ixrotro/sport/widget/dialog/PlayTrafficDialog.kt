/*
 * Decides whether playback or download may go ahead, based on network state and stored preference
 * flags, and shows up to two confirmation dialogs when on mobile data. The callback version of
 * create checks connectivity, then Wi-Fi, then mobile data. If the switch for that action is off,
 * it shows a dialog of the caller's dialogType whose positive button turns the switch on and then
 * hands off to showTrafficDialog. showTrafficDialog either shows the traffic alert or, when the
 * alert flag is off, runs the ok callback at once. The dialogs and callbacks share state only
 * through SharedPreferencesUtils keys, chiefly KEY_TRAFFIC_ALERT, the two mobile switches and
 * IS_PAUSE.
 */
package com.ixrotro.sport.widget.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.View

import com.ixrotro.sport.R
import com.ixrotro.sport.widget.LavaDialog
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.SharedPreferencesUtils
import com.ralnozo.core.utils.ToastUtils

object PlayTrafficDialog {
    /**
     * 播放
     */
    const val PLAY_TRAFFIC_PLAY = 1

    /**
     * 下载
     */
    const val PLAY_TRAFFIC_DOWNLOAD = 2

    /**
     * 流量提醒对话框
     */
    const val DIALOG_TYPE_ALERT = 3

    /**
     * 设置提醒对话框
     */
    const val DIALOG_TYPE_SET = 4

    /**
     * Every path returns null, so the caller learns the outcome only through the three callbacks.
     * When the device is connected but neither Wi-Fi nor mobile is reported, no callback runs and
     * no dialog is shown.
     */
    @JvmStatic
    fun create(
        activity: Activity,
        dialogType: Int,
        playTrafficType: Int,
        onOkClick: () -> Unit,
        onCancelClick: () -> Unit,
        onCloseClick: () -> Unit
    ): LavaDialog? {
        // With no connection, the close callback fires straight away and no dialog is built.
        if (!NetWorkUtils.isConnected())
        {
            onCloseClick()
            return null
        }
        // Wi-Fi is checked before mobile, so on Wi-Fi the ok callback runs with no prompt.
        if (NetWorkUtils.isWifiConnected())
        {
            onOkClick()
            return null
        }
        if (NetWorkUtils.checkNetWorkIsMobile())
        {
            //是否已打开移动网络播放/下载开关
            val isRecord = SharedPreferencesUtils.getInstance().getBoolean(
                if (playTrafficType == PLAY_TRAFFIC_PLAY) SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_PLAY else SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_DOWNLOAD,
                true
            )
            // The switch defaults to true when never stored, so this dialog appears only after the
            // key has been explicitly written as false.
            if (!isRecord)
            {
                initDialog(activity, dialogType, playTrafficType)
                    .setNegativeButton(object : DialogInterface.OnClickListener {
                        // Declining sets IS_PAUSE to true and closes, leaving the mobile switch
                        // off, so the same dialog appears on the next call.
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            SharedPreferencesUtils.getInstance()
                                .setBoolean(SharedPreferencesUtils.IS_PAUSE,true)
                            onCloseClick()
                        }

                    })
                    .setPositiveButton(object : DialogInterface.OnClickListener {
                        // Accepting stores true under the same play or download key read above, so
                        // later calls skip this dialog and go straight to the traffic check.
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            SharedPreferencesUtils.getInstance().setBoolean(
                                if (playTrafficType == PLAY_TRAFFIC_PLAY) SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_PLAY else SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_DOWNLOAD,
                                true
                            );
                            showTrafficDialog(activity, playTrafficType, onOkClick, onCancelClick, onCloseClick)
                        }
                    }).show()
            }
            else
            {
                showTrafficDialog(activity, playTrafficType, onOkClick, onCancelClick, onCloseClick)
            }
        }
        return null
    }

    /**
     * Runs only after the mobile switch for the action is on, and decides between prompting and
     * proceeding based on KEY_TRAFFIC_ALERT.
     */
    private fun showTrafficDialog(activity: Activity, playTrafficType: Int, okClick: () -> Unit, cancelClick: () -> Unit, closeClick: () -> Unit)
    {
        val isAlert = SharedPreferencesUtils.getInstance()
                .getBoolean(SharedPreferencesUtils.KEY_TRAFFIC_ALERT, true)
        // KEY_TRAFFIC_ALERT defaults to true, so the alert is shown until the "don't remind"
        // option in initDialog writes false.
        if (isAlert)
        {
            initDialog(activity, DIALOG_TYPE_ALERT, playTrafficType)
                .setPositiveButton(object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.IS_PAUSE,false)
                        // This reads the flag again at click time because the checkbox in the open
                        // dialog may have changed it since the check above. Both branches show the
                        // same warning toast.
                        if (!SharedPreferencesUtils.getInstance().getBoolean(
                                SharedPreferencesUtils.KEY_TRAFFIC_ALERT, true))
                        {
                            SharedPreferencesUtils.getInstance()
                                .setBoolean(SharedPreferencesUtils.KEY_TRAFFIC_ALERT, false)
                            ToastUtils.getInstance()
                                .showWarn(activity.getString(R.string.dialog_tast_network_4g))
                        }
                        else
                        {
                            ToastUtils.getInstance()
                                .showWarn(activity.getString(R.string.dialog_tast_network_4g))
                        }
                        // IS_PAUSE was cleared just above, before the caller's ok action runs.
                        okClick()
                    }
                })
                .setNegativeButton(object : DialogInterface.OnClickListener {
                    // Refusing traffic turns off both the play and the download switches, whatever
                    // playTrafficType is. As a result, the next call for either action goes
                    // through the settings dialog first.
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        SharedPreferencesUtils.getInstance()
                            .setBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_PLAY,false)
                        SharedPreferencesUtils.getInstance()
                            .setBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_DOWNLOAD,false)
                        SharedPreferencesUtils.getInstance()
                            .setBoolean(SharedPreferencesUtils.IS_PAUSE, true)
                        closeClick()
                    }
                })
                .show()
        }
        else
        {
            // With the alert suppressed, the same steps as the positive button run without a
            // dialog: clear IS_PAUSE, warn, proceed.
            SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.IS_PAUSE,false)
            ToastUtils.getInstance()
                .showWarn(activity.getString(R.string.dialog_tast_network_4g))
            okClick()
        }
    }

    /**
     * Builds but does not show the dialog; callers attach the buttons and call show(). Any
     * dialogType other than DIALOG_TYPE_ALERT gets the settings texts, and any playTrafficType
     * other than PLAY_TRAFFIC_PLAY gets the download texts.
     */
    fun initDialog(activity: Activity, dialogType: Int, playTrafficType: Int): LavaDialog {
        val dialog =
            LavaDialog.getInstance().setActivity(activity)
        dialog.setTitle(if (dialogType == DIALOG_TYPE_ALERT) "流量提醒" else "设置提醒")
        if (dialogType == DIALOG_TYPE_ALERT)
        {
            dialog.binding.ivSelect.setImageResource(R.drawable.download_icon_stop_default)
            dialog.binding.llSelect.visibility = View.VISIBLE
            // The tag holds the checkbox state, where false means unchecked and matches the
            // default icon set above.
            dialog.binding.ivSelect.tag = false
            dialog.binding.llSelect.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Each tap flips the state and writes it at once. For example, the first tap
                    // sets the tag to true and KEY_TRAFFIC_ALERT to false; a second tap sets them
                    // back to false and true. The preference therefore changes even if neither
                    // button is pressed afterwards.
                    if (dialog.binding.ivSelect.tag as Boolean)
                    {
                        SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_TRAFFIC_ALERT, true)
                        dialog.binding.ivSelect.tag = false
                        dialog.binding.ivSelect.setImageResource(R.drawable.download_icon_stop_default)
                    }
                    else
                    {
                        SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_TRAFFIC_ALERT, false)
                        dialog.binding.ivSelect.tag = true
                        dialog.binding.ivSelect.setImageResource(R.drawable.download_icon_stop_select)
                    }
                }
            })
            dialog.setMessage(if (playTrafficType == PLAY_TRAFFIC_PLAY) "当前非WIFI网络,继续使用将消耗流量,确定继续吗?" else "是否使用流量进行下载,将产生较多流量,确定继续吗?")
            dialog.setOkText("使用流量")
        }
        else
        {
            dialog
                .setMessage(if (playTrafficType == PLAY_TRAFFIC_PLAY) "当前非WIFI网络,继续使用需要打开2G/3G/4G网络播放开关" else "当前非WIFI网络,继续使用需要打开2G/3G/4G网络下载开关" )
            dialog.setOkText("确定开启")
        }
        dialog.setCancelText(if (dialogType == DIALOG_TYPE_ALERT) "不使用流量" else "取消")
        dialog.setNotCancel()
        // Returned unshown so the caller can add the button listeners before display.
        return dialog;
    }

    /**
     * Repeats the setup of initDialog line for line and always returns the dialog, despite the
     * nullable type. It attaches no button listeners and does not show the dialog.
     */
    fun create(activity: Activity, dialogType: Int, playTrafficType: Int): LavaDialog? {
        val dialog = LavaDialog.getInstance().setActivity(activity)
        dialog.setTitle(if (dialogType == DIALOG_TYPE_ALERT) "流量提醒" else "设置提醒")
        if (dialogType == DIALOG_TYPE_ALERT)
        {
            dialog.binding.ivSelect.setImageResource(R.drawable.download_icon_stop_default)
            dialog.binding.llSelect.visibility = View.VISIBLE
            dialog.binding.ivSelect.tag = false
            dialog.binding.llSelect.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (dialog.binding.ivSelect.tag as Boolean)
                    {
                        SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_TRAFFIC_ALERT, true)
                        dialog.binding.ivSelect.tag = false
                        dialog.binding.ivSelect.setImageResource(R.drawable.download_icon_stop_default)
                    }
                    else
                    {
                        SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_TRAFFIC_ALERT, false)
                        dialog.binding.ivSelect.tag = true
                        dialog.binding.ivSelect.setImageResource(R.drawable.download_icon_stop_select)
                    }
                }
            })
            dialog.setMessage(if (playTrafficType == PLAY_TRAFFIC_PLAY) "当前非WIFI网络,继续使用将消耗流量,确定继续吗?" else "是否使用流量进行下载,将产生较多流量,确定继续吗?")
            dialog.setOkText("使用流量")
        }
        else
        {
            dialog.setMessage(if (playTrafficType == PLAY_TRAFFIC_PLAY) "当前非WIFI网络,继续使用需要打开2G/3G/4G网络播放开关" else "当前非WIFI网络,继续使用需要打开2G/3G/4G网络下载开关")
            dialog.setOkText("确定开启")
        }
        dialog.setCancelText(if (dialogType == DIALOG_TYPE_ALERT) "不使用流量" else "取消")
        dialog.setNotCancel()
        return dialog;
    }

    /**
     * Sets only the title and message: there is no checkbox row, no custom button texts and no
     * setNotCancel call, unlike the other builders.
     */
    fun create(activity: Activity): LavaDialog {
        val dialog = LavaDialog.getInstance().setActivity(activity)
        dialog.setTitle("流量提醒")
        dialog.setMessage("当前非WIFI环境,是否使用流量")
        return dialog
    }
}
