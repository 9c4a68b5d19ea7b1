/*
 * Pauses the music service when the phone starts ringing, and resumes it once the line goes idle,
 * but only if the ring caused the pause. Both cases send an explicit intent to MusicService that
 * carries the same action and a CMD_NAME extra. The pausedByCall flag links the two states across
 * callbacks.
 */
package com.ixrotro.sport.playerlib.utils

import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import com.ixrotro.sport.playerlib.MusicService
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.utils.LogUtils

class CustomPhoneStateListener : PhoneStateListener() {

    /**
     * Set only on ringing and cleared on idle, so an idle event without an earlier ring never
     * starts playback.
     */
    private var pausedByCall = false

    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        super.onCallStateChanged(state, incomingNumber)
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> //挂机状态
                if (pausedByCall) try {
                // Cleared before sending, so repeated idle callbacks send one start command. The
                // off-hook state is not handled, so playback stays paused through the whole call.
                pausedByCall = false
                LogUtils.d("电话状态：挂断电话")
                BaseApplication.getContext().startService(Intent(BaseApplication.getContext(), MusicService::class.java).apply {
                    action = "com.ixrotro.sport.ACTION_CMD"
                    putExtra("CMD_NAME", "CMD_START")
                })
            } catch (e: Exception) {
                LogUtils.e(e.toString())
            }
            TelephonyManager.CALL_STATE_RINGING -> //响铃状态
                try {
                LogUtils.d("电话状态：电话响铃")
                pausedByCall = true
                BaseApplication.getContext().startService(Intent(BaseApplication.getContext(), MusicService::class.java).apply {
                    action = "com.ixrotro.sport.ACTION_CMD"
                    putExtra("CMD_NAME", "CMD_PAUSE")
                })
            } catch (e: Exception) {
                LogUtils.e(e.toString())
            }
        }
    }
}
