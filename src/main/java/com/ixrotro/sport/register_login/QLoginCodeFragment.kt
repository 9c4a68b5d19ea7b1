/*
 * Shows a screen for entering the verification code sent to a phone number passed in through
 * newInstance. Once the input holds six characters, it either logs in or binds the mobile through
 * the shared QLoginViewModel, depending on the type flag. On lazy init it requests a code and
 * starts a 60-second countdown that keeps the resend label disabled until it ends. Tapping that
 * label sends a new code and restarts the countdown. onCreateView must read the arguments before
 * onLazyInitView runs, because the latter depends on phoneStr and isShow.
 */
package com.ixrotro.sport.register_login

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentQLoginCodeBinding
import com.ixrotro.sport.module.main.activity.MainActivity
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.viewmodel.ViewModelManager
import com.ralnozo.core.utils.KeyboardUtils

class QLoginCodeFragment : BaseHomeTabFragment(), TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This fires on every change that leaves exactly six characters, so deleting a seventh
        // character submits the code again.
        if (s?.length == 6) {
            if (type) {
                mQLoginViewModel.login(phoneStr, mBinding.edtQqPhoneCode.text.toString())
            } else {
                mQLoginViewModel.bindMobile(phoneStr, mBinding.edtQqPhoneCode.text.toString())
            }
            KeyboardUtils.hideSoftInput(mBinding.edtQqPhoneCode)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    private lateinit var mQLoginViewModel: QLoginViewModel

    private lateinit var mBinding: FragmentQLoginCodeBinding

    private lateinit var countDownTimer: CountDownTimer

    private var phoneStr: String = ""

    private var isShow: Boolean = false

    /**
     * When true, a full code calls login; when false, it calls bindMobile.
     */
    private var type: Boolean = true

    companion object {
        val PHONE: String = "phone"

        val ISSHOW: String = "isShow"

        val TYPE: String = "type"

        /**
         * 创建带参数的实例
         */
        @JvmStatic
        fun newInstance(string: String, isShow: Boolean, type: Boolean): QLoginCodeFragment {
            val fragment = QLoginCodeFragment()
            val bundle = Bundle()
            bundle.putString(PHONE, string)
            bundle.putBoolean(ISSHOW, isShow)
            bundle.putBoolean(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d("显示页面", "QLoginCodeFragment")
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_q_login_code, container, false)
        mBinding.qcode = this
        // The view model comes from a shared manager by string key, and setFragment gives it a
        // reference back to this fragment.
        mQLoginViewModel = ViewModelManager.getInstance().getViewModel("ViewModel Home qlogin") as QLoginViewModel
        mQLoginViewModel.setFragment(this)
        phoneStr = arguments?.getString(PHONE).toString()
        // Arguments must be present, as newInstance ensures; otherwise !! throws.
        isShow = arguments?.getBoolean(ISSHOW, false)!!
        type = arguments?.getBoolean(TYPE, true)!!
        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (isShow) {
            mBinding.tvToClose.visibility = View.VISIBLE
        }
        mBinding.tvPhonestr.text = "验证码已发送至86" + phoneStr
        mBinding.edtQqPhoneCode.addTextChangedListener(this)
        initView()
    }

    fun initView() {
        mQLoginViewModel.sendVerifyCode(phoneStr)
        try {
            // The timer runs for 60 seconds and ticks about once per second, passing the remaining
            // milliseconds to onTick.
            countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
                override fun onTick(time: Long) {
                    val timeCount = time / 1000
                    val str: String
                    // Values from 1 to 9 are zero-padded, so 9500 ms becomes 9 and is shown as
                    // "09". Zero and values of 10 or more are shown unpadded.
                    if (timeCount < 10 && timeCount > 0) {
                        str = "0$timeCount"
                    } else {
                        str = timeCount.toString() + ""
                    }
                    if (mBinding.tvPhoneCodeTime != null) {
                        mBinding.tvPhoneCodeTime.isEnabled = false
                    }
                    // getString needs an attached fragment, so the label update is skipped when a
                    // tick arrives after detach.
                    if (isAdded) {
                        mBinding.tvPhoneCodeTime.text = String.format(getString(R.string.qqcount_down_time_verify), str)
                    }

                }

                override fun onFinish() {
                    mBinding.tvPhoneCodeTime.text = "重新获取"
                    mBinding.tvPhoneCodeTime.isEnabled = true
                }
            }
            countDownTimer.start()
        } catch (ignored: Exception) {
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (activity != null) {
            KeyboardUtils.hideSoftInput(activity!!)
        }
        when (v?.id) {
            R.id.tv_phone_code_time -> {
                // Sends another code and assigns a fresh timer to countDownTimer.
                initView()
            }
            R.id.img_qqs_log_out -> pop()
            R.id.tv_to_close -> {
                startActivity(Intent(activity, MainActivity::class.java))
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Back is handled like the log-out button, which pops this fragment. Returning true
        // consumes the event.
        mBinding.imgQqsLogOut.performClick()
        return true
    }

    /**
     * 关闭计时器
     */
    fun initCountDownTimer() {
        // initView must have run first, because countDownTimer is lateinit. onFinish is called by
        // hand since cancel does not invoke it.
        countDownTimer.cancel()
        countDownTimer.onFinish()
        mBinding.tvPhoneCodeTime.isEnabled = true
        mBinding.tvPhoneCodeTime.text = "重新获取"
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("显示页面", "onHiddenChanged QLoginCodeFragment=" + hidden)
    }

    override fun onDestroy() {
        try {
            // The try covers the case where the timer was never assigned; reading the lateinit
            // field would then throw.
            countDownTimer.cancel()
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }
}
