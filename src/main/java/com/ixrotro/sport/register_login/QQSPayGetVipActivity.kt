/*
 * Activity showing the VIP payment layout and waiting for a ShowPayState event on the main thread.
 * When the event arrives, it calls AppAccess.getUserInfo and shows a success-style toast saying
 * the payment succeeded or is still being processed. It then opens MainActivity and finishes
 * itself.
 */
package com.ixrotro.sport.register_login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaBaseActivity
import com.ixrotro.sport.module.main.activity.MainActivity
import com.ralnozo.core.bean.program.ShowPayState
import com.ralnozo.core.net.access.api.AppAccess
import com.ralnozo.core.utils.QQSToasUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QQSPayGetVipActivity : LavaBaseActivity() {
    var time = System.currentTimeMillis()

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_qqs_pay_get_vip1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showPayState(showPayState: ShowPayState) {
        // An exception from any of these steps is printed and swallowed, so the steps after it do
        // not run and the activity stays open.
        try {
            AppAccess.getUserInfo()
            if (showPayState.isPayState) {
                QQSToasUtils.getInstance().showSuccess("支付成功")
            } else {
                QQSToasUtils.getInstance().showSuccess("支付处理中")
            }
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
