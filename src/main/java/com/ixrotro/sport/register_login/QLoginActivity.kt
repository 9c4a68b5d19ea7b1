/*
 * Hosts the login flow: it picks a root fragment from the "type" intent extra, then reacts to
 * EventBus messages on the main thread. Fragment navigation requests arrive as StartBrotherEvent1
 * and are pushed onto this activity's fragment stack. A payment result refreshes the user's VIP
 * data, shows a toast, opens MainActivity and finishes this activity. FinishMsg closes the
 * activity. PopBottomMsg shows a banner that the handler hides three seconds later.
 */
package com.ixrotro.sport.register_login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.torvofen.vs_sdk.utils.ViewTranslatUtils
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaBaseActivity
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.message.home.StartBrotherEvent1
import com.ixrotro.sport.module.main.activity.MainActivity
import com.ixrotro.sport.pay_qqs.QQSInviteFragment
import com.ralnozo.core.bean.program.ShowPayState
import com.ralnozo.core.bean.qqs_user.QQSLoginUserBean
import com.ralnozo.core.message.FinishMsg
import com.ralnozo.core.message.PopBottomMsg
import com.ralnozo.core.message.UserInfoVIPMsg
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.AppAccess
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.utils.QQSToasUtils
import com.ralnozo.core.utils.QQSUserInfoUtil
import com.ralnozo.core.utils.status.StatusBarUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QLoginActivity : LavaBaseActivity() {
    /**
     * Value of the "type" extra: 0 for login, 1 for phone binding, 2 for invite code.
     */
    private var intExtra: Int = 0
    /**
     * Value of the "action" extra, forwarded only to QLoginFragment in the login case.
     */
    var action: Int =0
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("显示页面","QLoginActivity")
        setContentView(R.layout.activity_qlogin)
        intExtra = intent.getIntExtra("type", 0)
        action = intent.getIntExtra("action", 0)
        // There is no else branch, so any other type value leaves R.id.content without a root
        // fragment.
        when (intExtra) {
            0 -> {//登录
                loadRootFragment(R.id.content, QLoginFragment.newInstance(action))
            }
            1 -> {//绑定手机号
                // Passing false makes QLoginBindingFragment hide its close link.
                loadRootFragment(R.id.content,QLoginBindingFragment.newInstance(false))
            }
            2 -> {//邀请码
                loadRootFragment(R.id.content,QQSInviteFragment.newInstance())
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startBrother(event: StartBrotherEvent1) {
        // Pushes the requested fragment using the launch mode carried by the event.
        start(event.targetFragment, event.launcherMode)

    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.setTranslucentForImageView(this, null)
        StatusBarUtil.setLightMode(this)
    }

    /**
     * 支付状态的处理
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showPayState(event: ShowPayState) {
        // The VIP request is asynchronous. The toast, the MainActivity start and finish() run at
        // once without waiting for it, so onNext usually runs after this activity is already
        // finishing.
        try {

            //获取个人VIP信息
            UserAccess.getVipUserInfo()
                    .subscribe(object : ApiSubscribe<QQSLoginUserBean>() {
                        override fun onError(e: Throwable) {
                            super.onError(e, "/web/Security/getNewCUserInfo", false)
                            Log.d("hero_getUserInfo", e.message.toString())
                        }

                        override fun onNext(loginModel: QQSLoginUserBean?) {
                            super.onNext(loginModel)
                            loginModel?.let {
                                // Updates the stored user in place and saves it. is_vip is raised
                                // to 1 only when the remaining days are positive and is never
                                // lowered here; for example, 0 remaining days keeps the previous
                                // is_vip.
                                QQSUserInfoUtil.getUser().apply {
                                    //记录VIP到期时间
                                    vip_date = it.vip_date
                                    vip_remaining_days = it.vip_remaining_days
                                    //添加修改vip
                                    if (it.vip_remaining_days > 0) {
                                        is_vip = 1
                                    }
                                    QQSUserInfoUtil.setUser(this)
                                    // A VIP user with no mobile number is sent to phone binding.
                                    // This posts StartBrotherEvent, a different type from the
                                    // StartBrotherEvent1 this activity subscribes to.
                                    if (is_vip == 1 && TextUtils.isEmpty(mobile)) {
                                        EventBus.getDefault().post(StartBrotherEvent(QLoginBindingFragment.newInstance(false)))
                                    } else {
                                        EventBus.getDefault().post(UserInfoVIPMsg(this))
                                    }
                                }
                            }
                        }
                    })

            AppAccess.getUserInfo()
            if (event.isPayState) {//是否支付成功
                QQSToasUtils.getInstance().showSuccess("支付成功")
            } else {
                QQSToasUtils.getInstance().showSuccess("支付处理中")
            }
            // MainActivity opens whether the payment succeeded or is still processing.
            startActivity(Intent(this, MainActivity::class.java))
            finish()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinish(event: FinishMsg) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startBrother(event: PopBottomMsg) {
        // Drops any pending hide message, so each new banner gets the full three seconds. For
        // example, banners at 0 s and 2 s are hidden at 5 s, not 3 s.
        handler.removeCallbacksAndMessages(null)
        ViewTranslatUtils.showView(findViewById<FrameLayout>(R.id.frame_pop), true)
        findViewById<LinearLayout>(R.id.qqs_pop_cookie).visibility = View.VISIBLE
        // This uses let, not ?.let, so the icon-and-text layout is always applied first. The msg
        // block below then replaces it with plain text when msg is non-null.
        event.iconID.let {
            (findViewById<ImageView>(R.id.qqs_pop_iv_ic)).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.qqs_pop_iv_ic).setImageResource(event.iconID)
            (findViewById<TextView>(R.id.qqs_pop_tv_msg)).visibility = View.VISIBLE
            findViewById<TextView>(R.id.qqs_pop_tv_msg).setText(event.iconMsg)
            (findViewById<TextView>(R.id.qqs_pop_tv_null)).visibility = View.GONE
        }
        event.msg?.let {
            (findViewById<ImageView>(R.id.qqs_pop_iv_ic)).visibility = View.GONE
            (findViewById<TextView>(R.id.qqs_pop_tv_msg)).visibility = View.GONE
            (findViewById<TextView>(R.id.qqs_pop_tv_null)).visibility = View.VISIBLE
            findViewById<TextView>(R.id.qqs_pop_tv_null).text = event.msg
        }
        // A bg of 1 picks the first colour; any other value picks the second.
        if (event.bg == 1) {
            findViewById<LinearLayout>(R.id.qqs_pop_cookie).setBackgroundColor(Color.parseColor("#26a69a"))
        } else {
            findViewById<LinearLayout>(R.id.qqs_pop_cookie).setBackgroundColor(Color.parseColor("#AA3236"))
        }
        // Message what 0 is the only message sent, which matches the removal in onDestroy.
        handler.sendEmptyMessageDelayed(0, 3000)
    }

    /**
     * Handler() with no Looper binds to the thread that creates the activity. handleMessage hides
     * the banner for any message it receives.
     */
    val handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            ViewTranslatUtils.showView(findViewById<FrameLayout>(R.id.frame_pop), false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending hide from touching views after the activity is destroyed.
        handler.removeMessages(0)
    }


}
