/*
 * A phone verification-code screen: on creation it requests an SMS code for the number passed in
 * the intent and starts a 60-second resend countdown. As soon as the code field holds six
 * characters, it either logs in or binds the number, depending on the boolean `type` extra. After
 * a successful call the returned user is stored with QQSUserInfoUtil, and the screen closes or
 * navigates based on the `action` extra and the user's `is_vip` flag. The timer is created in
 * initView and reset by initCountDownTimer when a request fails, so the resend button is enabled
 * again.
 */
package com.ixrotro.sport.register_login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaBaseActivity
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.main.activity.MainActivity
import com.ixrotro.sport.pay_qqs.QQSInviteFragment
import com.ralnozo.core.bean.qqs_user.QQSLoginUserBean
import com.ralnozo.core.message.FinishMsg
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.net.exception.ApiException
import com.ralnozo.core.utils.KeyboardUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.QQSToasUtils
import com.ralnozo.core.utils.QQSUserInfoUtil
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * 验证码页面
 */
class QLoginCodeActivity : LavaBaseActivity(), TextWatcher {

    /**
     * Created anew by each initView call; it stays uninitialized until the first one, which is why
     * onDestroy checks isInitialized.
     */
    private lateinit var countDownTimer: CountDownTimer
    private var phoneStr = ""
    private var isShow = false

    private lateinit var tvPhoneCodeTime: TextView
    private lateinit var tvPhonestr: TextView
    private lateinit var tvToClose: TextView
    private lateinit var edtQqPhoneCode: TextView
    /**
     * PHONE, ISSHOW and TYPE are the intent extra keys read in onCreate; "action" is read with a
     * literal key.
     */
    val PHONE = "phone"
    val ISSHOW = "isShow"
    /**
     * True routes a completed code to login, false routes it to bindMobile; the default when the
     * extra is absent is true.
     */
    private var type = true
    val TYPE = "type"

    /**
     * -1 means a successful login only finishes this screen; any other value goes on to the VIP
     * check.
     */
    private var action: Int = 0

    private fun showTitleError(errMessage: String) {
        QQSToasUtils.getInstance().showWarn(errMessage)
    }

    /**
     * Checks run in this order: network, then empty mobile, then empty captcha, then mobile
     * format; every failure after the progress dialog is shown dismisses it before returning.
     */
    fun login(mobile: String?, captcha: String?) {
        val NetWorkAvailable = NetWorkUtils.isNetworkAvailable()
        if (!NetWorkAvailable) {
            QQSToasUtils.getInstance()
                .showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect))
            return
        }
        showProgreessDialog()
        if (StringUtils.isEmpty(mobile)) {
            QQSToasUtils.getInstance().showWarn("请输入您的手机号")
            dismissProgressDialog()
            return
        }
        if (StringUtils.isEmpty(captcha)) {
            QQSToasUtils.getInstance().showWarn("请输入您的验证码")
            dismissProgressDialog()
            return
        }
        if (!StringUtils.isMobiPhoneNum(mobile)) {
            QQSToasUtils.getInstance().showWarn("请输入您的正确手机号")
            dismissProgressDialog()
            return
        }
        UserAccess.mobileCaptchaLogin(mobile, captcha).subscribe(object : ApiSubscribe<QQSLoginUserBean>() {
            override fun onCompleted() {
                super.onCompleted()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                dismissProgressDialog()
                // ApiException carries a server-side message; other errors show their own message,
                // and nothing is shown when that message is null.
                if (e is ApiException) {
                    showTitleError(e.getErrorMessage())
                } else {
                    if (e.message != null) {
                        showTitleError(e.message!!)
                    }
                }
            }

            override fun onNext(loginModel: QQSLoginUserBean) {
                super.onNext(loginModel)
                dismissProgressDialog()
                // The user is stored before any navigation, so the next screen can read it.
                QQSUserInfoUtil.setUser(loginModel)
                if (action == -1) {
                    EventBus.getDefault().post(FinishMsg())
                    finish()
                } else if (loginModel.is_vip == 0) { //不是会员，跳到邀请好友界面
                    EventBus.getDefault().post(FinishMsg())
                    finish()
                    EventBus.getDefault().post(
                        StartBrotherEvent(
                            QQSInviteFragment.newInstance()
                        )
                    )
                } else {
                    startActivity(Intent(this@QLoginCodeActivity, MainActivity::class.java))
                    EventBus.getDefault().post(FinishMsg())
                    finish()
                }
            }
        })
    }

    /**
     * Binding takes two requests: bind the number, then fetch the full account so that the stored
     * user is current before the same three-way navigation as in login.
     */
    fun bindMobile(mobile: String?, captcha: String?) {
        showProgreessDialog()
        UserAccess.bindMobile(mobile, captcha)
            .subscribe(object : ApiSubscribe<QQSLoginUserBean>() {
                override fun onNext(t: QQSLoginUserBean) {
                    super.onNext(t)
                    // The dialog is dismissed after the first request, so none is shown while the
                    // account is being fetched.
                    dismissProgressDialog()
                    UserAccess.userAccount()
                        .subscribe(object : ApiSubscribe<QQSLoginUserBean>() {
                            override fun onNext(loginUserBean: QQSLoginUserBean) {
                                super.onNext(loginUserBean)
                                loginUserBean.apply {
                                    QQSUserInfoUtil.setUser(this)
                                    if (action == -1) {
                                        EventBus.getDefault().post(FinishMsg())
                                        finish()
                                    } else if (is_vip == 0) { //不是会员，跳到邀请好友界面
                                        EventBus.getDefault().post(FinishMsg())
                                        finish()
                                        EventBus.getDefault().post(
                                            StartBrotherEvent(
                                                QQSInviteFragment.newInstance()
                                            )
                                        )
                                    } else {
                                        startActivity(Intent(this@QLoginCodeActivity,
                                            MainActivity::class.java))
                                        EventBus.getDefault().post(FinishMsg())
                                        finish()
                                    }
                                }
                            }

                            // If the account fetch fails, the cached user is patched with the
                            // newly bound mobile and used for navigation instead; if no user is
                            // cached, run does nothing and the screen stays open.
                            override fun onError(e: Throwable) {
                                super.onError(e, "/service/SendMessage/sendCaptcha", false)
                                QQSUserInfoUtil.getUser()?.run {
                                    this.mobile = mobile
                                    QQSUserInfoUtil.setUser(this)
                                    if (action == -1) {
                                        EventBus.getDefault().post(FinishMsg())
                                        finish()
                                    } else if (is_vip == 0) { //不是会员，跳到邀请好友界面
                                        EventBus.getDefault().post(FinishMsg())
                                        finish()
                                        EventBus.getDefault().post(
                                            StartBrotherEvent(
                                                QQSInviteFragment.newInstance()
                                            )
                                        )
                                    } else {
                                        startActivity(Intent(this@QLoginCodeActivity,
                                            MainActivity::class.java))
                                        EventBus.getDefault().post(FinishMsg())
                                        finish()
                                    }
                                }
                            }
                        })
                }

                // A failed bind stops the countdown so the user can ask for a new code right away.
                override fun onError(e: Throwable) {
                    super.onError(e, "/service/SendMessage/sendCaptcha", true)
                    dismissProgressDialog()
                    initCountDownTimer()
                }

            })
    }

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("显示页面", "QLoginCodeFragment")
        setContentView(R.layout.fragment_q_login_code1)
        // The phone number must arrive through the PHONE extra; it is shown in the header and used
        // for every later request.
        phoneStr = intent?.getStringExtra(PHONE).toString()
        isShow = intent.getBooleanExtra(ISSHOW, false)
        type = intent.getBooleanExtra(TYPE, true)
        action = intent.getIntExtra("action", 0)
        tvPhoneCodeTime = findViewById(R.id.tv_phone_code_time)
        tvPhonestr = findViewById(R.id.tv_phonestr)
        tvToClose = findViewById(R.id.tv_to_close)
        tvToClose.setOnClickListener(this)
        edtQqPhoneCode = findViewById(R.id.edt_qq_phone_code)
        tvPhoneCodeTime.setOnClickListener(this)
        findViewById<View>(R.id.img_qqs_log_out).setOnClickListener(this)
        // The skip button is hidden unless ISSHOW is true; tapping it goes straight to
        // MainActivity.
        if (isShow) {
            tvToClose.visibility = View.VISIBLE
        }
        tvPhonestr.text = "验证码已发送至86" + phoneStr
        // The activity itself watches the code field; onTextChanged starts the login or bind.
        edtQqPhoneCode.addTextChangedListener(this)
        initView()
    }

    /**
     * Success only shows a toast, because the countdown has already been started by initView.
     */
    fun sendVerifyCode(mobile: String?) {
        showProgreessDialog()
        UserAccess.sendMessage(mobile)
            .subscribe(object : ApiSubscribe<String>() {
                override fun onNext(t: String) {
                    super.onNext(t)
                    dismissProgressDialog()
                    QQSToasUtils.getInstance().showSuccess("验证码发送成功")
                }

                // A failed send resets the countdown so that resending is possible at once.
                override fun onError(e: Throwable) {
                    super.onError(e, "/service/SendMessage/sendCaptcha", true)
                    dismissProgressDialog()
                    initCountDownTimer()
                }

            })


    }


    /**
     * Sends a code, then starts a fresh countdown of 60000 ms with ticks every 1000 ms. The resend
     * view calls this again, and it can only do so while enabled, which is after onFinish or
     * initCountDownTimer.
     */
    fun initView() {
        sendVerifyCode(phoneStr)
        try {
            countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisLeft: Long) {
                    var left = millisLeft
                    left /= 1000
                    // Whole seconds are zero-padded below ten: 9500 ms gives 9 and "09", 15000 ms
                    // gives "15", and 0 stays "0" because the padding needs left > 0.
                    var leftText: String = if (left < 10 && left > 0) "0$left" else "" + left
                    if (null != tvPhoneCodeTime) {
                        // The resend view is disabled on each tick, so it cannot be tapped while
                        // the countdown runs.
                        tvPhoneCodeTime.isEnabled = false
                    }
                    tvPhoneCodeTime.text = String.format(getString(R.string.qqcount_down_time_verify),
                        leftText)
                }

                override fun onFinish() {
                    tvPhoneCodeTime.text = "重新获取"
                    tvPhoneCodeTime.isEnabled = true
                }
            }
            countDownTimer.start()
        } catch (e: Exception) {

        }
    }

    /**
     * The keyboard is hidden before any click is handled.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        KeyboardUtils.hideSoftInput(this)
        when (v?.id) {
            R.id.tv_phone_code_time -> {
                initView()
            }
            R.id.img_qqs_log_out -> {
                pop()
            }

            R.id.tv_to_close ->{
                startActivity(Intent(this, MainActivity::class.java))
                EventBus.getDefault().post(FinishMsg())
                finish()
            }
        }
    }

    /**
     * It relies on countDownTimer having been assigned by initView. After cancelling, onFinish is
     * called directly so that the label and enabled state match a timer that ran out.
     */
    fun initCountDownTimer() {
        countDownTimer.cancel()
        countDownTimer.onFinish()
        tvPhoneCodeTime.isEnabled = true
        tvPhoneCodeTime.text = "重新获取"
    }

    /**
     * The timer is cancelled so that no tick touches views after the activity is destroyed.
     */
    override fun onDestroy() {
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        super.onDestroy()
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * The request fires each time the text becomes exactly six characters long; deleting a
     * character and typing it again sends a new request.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null && s.length == 6) {
            if (type) {
                // The field's current text is read, and it equals s at this moment.
                login(phoneStr, edtQqPhoneCode.text.toString())
            } else {
                bindMobile(phoneStr, edtQqPhoneCode.text.toString())
            }
            KeyboardUtils.hideSoftInput(edtQqPhoneCode)
        }
    }
}
