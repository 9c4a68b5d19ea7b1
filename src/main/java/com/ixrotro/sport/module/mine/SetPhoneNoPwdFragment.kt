/*
 * Runs a two-stage change of the account's phone number without a password, with each stage shown
 * by its own instance of this fragment. onCreateView reads isFirstStep from the arguments, and
 * onLazyInitView then sets the hint, the button label and the captcha action for that stage and
 * wires the two buttons. The code button checks the typed number, asks UserAccess to send a
 * captcha for the stage's action and starts a countdown on success. In the first stage, submit
 * checks the current number and captcha and starts a second-stage instance; in the second, it
 * changes the mobile, stores it on the cached user and pops back to AccountInfoFragment.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentPhoneEditNoPwdBinding
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ralnozo.core.common.EnumSendCaptchaAction
import com.ralnozo.core.common.EnumSendCaptchaSource
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.utils.KeyboardUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import kotlinx.android.synthetic.main.fragment_phone_edit_no_pwd.*

/**
 * 更换手机号
 */
class SetPhoneNoPwdFragment : BaseHomeTabFragment() {

    // Created fresh by each countDown call; onDestroy cancels it only if a countdown was ever
    // started, hence the isInitialized check there.
    private lateinit var countDownTimer: CountDownTimer
    // Captcha action type sent by checkPhone; only initFirstStep assigns it, so that must run
    // (from onLazyInitView) before the code button is used, or the lateinit read throws.
    lateinit var action: String
    // True for the stage that verifies the current number; stays false when the fragment has no
    // arguments.
    var isFirstStep = false

    companion object {
        @JvmStatic
        fun newInstance(): SetPhoneNoPwdFragment {
            return SetPhoneNoPwdFragment()
        }

        /**
         * Bundle key for the stage flag, written when checkCaptchaFirstStep starts the next stage
         * and read back in onCreateView.
         */
        @JvmStatic
        val ISFIRSTSTEP = "isFirstStep"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentPhoneEditNoPwdBinding>(
            inflater,
            R.layout.fragment_phone_edit_no_pwd,
            container,
            false
        )
        binding.fragment = this
        val display = TitleBarDisplay()
        binding.titleBar?.let {
            with(it) {
                setDisplay(display)
                tvSave?.tag = false
                this.display?.title = "更换手机号"
                this.display?.isShowTvTitle = true
                this.display?.isShowPlayBack = true
                this.display?.isHideLine = true //隐藏分割线
                initTitleBarListener(binding.titleBar!!)
            }
        }
        // A bundle, when present, must hold a Boolean under ISFIRSTSTEP, since the value is cast
        // straight to Boolean.
        arguments?.let {
            isFirstStep = it[ISFIRSTSTEP] as Boolean

        }
        return binding.root
    }

    // Requests a captcha SMS for phone under the current action. On success it shows the server's
    // reply string as a success toast and starts the countdown, which keeps btn_verify_code
    // unclickable. On error it makes the button clickable again, undoing what the click handler
    // did.
    private fun checkPhone(phone: String) {
        showProgreessDialog()
        UserAccess.sendCaptchaValid(
            phone,
            action,
            EnumSendCaptchaSource.ANDROID_PHONE.source
        )
            .subscribe(object : ApiSubscribe<String>() {
                override fun onNext(sendCaptchaValidResponse: String) {
                    super.onNext(sendCaptchaValidResponse)
                    ToastUtils.getInstance().showSuccess(sendCaptchaValidResponse)
                    dismissProgressDialog()
                    countDown()
                }

                override fun onError(e: Throwable) {
                    super.onError(e, "service/SendMessage/sendCaptchaValid", true)
                    dismissProgressDialog()
                    btn_verify_code.isClickable = true
                }
            })
    }

    // Shows 59 at once, then on each one-second tick shows the remaining whole seconds, with 1 to
    // 9 padded by a zero: 7400 ms left truncates to 7 and shows "07", while 0 and values of 10 and
    // up show unpadded. onFinish restores clickability and the get_verify_code label.
    fun countDown() {
        btn_verify_code.setText(String.format(getString(R.string.count_down_time_verify), "59"))
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Any exception while updating the button is caught and printed, so it does not
                // propagate out of the timer callback.
                try {
                    val time = millisUntilFinished / 1000
                    val time_str = if (time < 10 && time > 0) {
                        "0$time"
                    } else {
                        ("" + time.toString())
                    }
                    btn_verify_code!!.isClickable = false
                    btn_verify_code.setText(
                        String.format(
                            getString(R.string.count_down_time_verify2),
                            time_str
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFinish() {
                try {
                    btn_verify_code!!.isClickable = true

                    btn_verify_code!!.setText(R.string.get_verify_code)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        countDownTimer.start()
    }

    // The first stage hands off to checkCaptchaFirstStep. The second stage only checks the network
    // here, because the submit click handler already checked the phone format.
    private fun onSubmitEvent() {
        if (isFirstStep) {
            checkCaptchaFirstStep()
        } else {
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(
                    getString(R.string.network_disconnect),
                    ToastType.NetFailur
                )
            } else {
                showProgreessDialog()
                // Read once and captured, so the number stored on the cached user in onNext is the
                // same one that was sent.
                val mobile = edt_register_phone!!.getText().toString()
                val smsCaptcha = edt_register_code!!.getText().toString()
                UserAccess.changeMobileNew(
                    mobile,
                    smsCaptcha
                ).subscribe(object : ApiSubscribe<String>() {
                    override fun onError(e: Throwable) {
                        super.onError(e, "/web/Security/checkCaptcha", true)
                        dismissProgressDialog()
                    }

                    override fun onNext(s: String) {
                        super.onNext(s)
                        // Writes the new mobile into the user object from UserInfoUtil and saves
                        // it back, so later getUser calls return the new number.
                        KeyboardUtils.hideSoftInput(_mActivity!!)
                        var user = UserInfoUtil.getUser()
                        user.mobile = mobile
                        UserInfoUtil.setUser(user)
                        popTo(AccountInfoFragment::class.java, true)
                        dismissProgressDialog()
                    }
                })
            }
        }
    }

    // Checks the number's format and a non-blank captcha, then verifies both with the server.
    // Success pushes a new instance with ISFIRSTSTEP false, which then runs the second stage with
    // the NOPWD_CHANGE_MOBILE_2 action.
    private fun checkCaptchaFirstStep() {
        val phone = edt_register_phone!!.getText().toString()
        val smsCaptcha = edt_register_code!!.getText().toString()

        if (!StringUtils.isMobiPhoneNum(phone)) {
            ToastUtils.getInstance().showShortToast("手机号不正确", ToastType.Warn)
            return
        }
        if (smsCaptcha.isBlank()) {
            ToastUtils.getInstance().showShortToast("验证码不能为空", ToastType.Warn)
            return
        }
        UserAccess.checkCaptchaAndUser(
            phone,
            smsCaptcha
        ).subscribe(object : ApiSubscribe<String>() {
            override fun onError(e: Throwable) {
                super.onError(e, "/web/Security/checkCaptcha", true)
                dismissProgressDialog()
            }

            override fun onNext(s: String) {
                super.onNext(s)
                start(newInstance().setArgument(Bundle().apply { putBoolean(ISFIRSTSTEP, false) }))
                dismissProgressDialog()
            }
        })
    }

    // Submit starts disabled until the text callbacks enable it, and initFirstStep runs before any
    // click handler is set, so action is assigned first.
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        this.setSubmitTv(false)
        initFirstStep()
        btn_verify_code.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Checks run in order (blank, then format, then network), each with its own
                // warning toast. Only when all three pass is the button made unclickable before
                // the request, which blocks repeat taps while it is pending.
                val phone =
                    (this@SetPhoneNoPwdFragment.edt_register_phone!!.getText().toString()).trim()
                if (phone.isBlank()) {
                    ToastUtils.getInstance()
                        .showShortToast("请填写您的手机号", ToastType.Warn)
                } else {
                    if (!StringUtils.isMobiPhoneNum(phone)) {
                        ToastUtils.getInstance()
                            .showShortToast("请输入11位中国大陆地区手机号码", ToastType.Warn)
                    } else if (!NetWorkUtils.isNetworkAvailable()) {
                        ToastUtils.getInstance().showShortToast(
                            ResUtils.getStringFromRes(R.string.network_disconnect),
                            ToastType.NetFailur
                        )
                    } else {
                        btn_verify_code!!.isClickable = false
                        checkPhone(phone)
                    }
                }
            }
        })
        // Only the phone is checked here. The captcha is checked per stage, in
        // checkCaptchaFirstStep for the first stage.
        submit_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val phone =
                    (edt_register_phone.getText().toString()).trim()
                if (phone.isBlank()) {
                    ToastUtils.getInstance()
                        .showShortToast("请输入11位手机号", ToastType.Warn)
                } else {
                    if (!StringUtils.isMobiPhoneNum(phone)) {
                        ToastUtils.getInstance()
                            .showShortToast("请输入11位中国大陆地区手机号码", ToastType.Warn)
                        return
                    } else {
                        onSubmitEvent()
                    }
                }
            }
        })
    }

    // Picks the hint, the submit label and the captcha action sent by checkPhone from the stage
    // flag.
    private fun initFirstStep() {
        if (isFirstStep) {
            edt_register_phone.setHint("请输入当前手机号")
            submit_tv.setText("下一步")
            action = EnumSendCaptchaAction.NOPWD_CHANGE_MOBILE_1.type
        } else {
            edt_register_phone.setHint("请输入新手机号")
            submit_tv.setText("确定")
            action = EnumSendCaptchaAction.NOPWD_CHANGE_MOBILE_2.type
        }
    }

    // Stops a running countdown so it does not tick after the fragment is destroyed, and hides the
    // keyboard if the fragment still has its activity.
    override fun onDestroy() {
        super.onDestroy()
        if (::countDownTimer.isInitialized)
            countDownTimer.cancel()
        if (_mActivity != null) {
            KeyboardUtils.hideSoftInput(_mActivity!!)
        }
    }

    override fun ifShowBottomPlayer(): Boolean {
        return false
    }

    // All three callbacks share one rule: submit is enabled only when the phone field has at least
    // 11 characters and the code field at least 6, plus a check on the edited text itself (length
    // 6 here, 11 in phoneTextChanged, non-empty in codeTextChanged).
    fun pwdTextChanged(editable: Editable) {
        if (editable.length >= 6 && edt_register_code.text.isNotEmpty() && edt_register_phone.text.length >= 11) {
            setSubmitTv(true)
        } else {
            setSubmitTv(false)
        }
    }

    fun phoneTextChanged(editable: Editable) {
        if (editable.length >= 11 && edt_register_code.text.isNotEmpty() && edt_register_code.text.length >= 6) {
            setSubmitTv(true)
        } else {
            setSubmitTv(false)
        }
    }

    fun codeTextChanged(editable: Editable) {

        if (editable.isNotEmpty() && edt_register_phone.text.length >= 11 && edt_register_code.text.length >= 6) {
            setSubmitTv(true)
        } else {
            setSubmitTv(false)
        }
    }

    // The disabled state is shown at alpha 0.26, and the flag is mirrored into the view's tag as
    // well as isEnabled.
    fun setSubmitTv(isEnable: Boolean) {
        val tv = submit_tv
        if (isEnable) {
            tv.alpha = 1.0f
        } else {
            tv.alpha = 0.26f
        }
        tv.tag = isEnable
        tv.isEnabled = isEnable
    }

}
