/*
 * A screen for changing the user's mobile number by entering the current password, a new number
 * and a captcha code sent to that number. The views are inflated through data binding with this
 * fragment as the binding's fragment variable, and the click listeners are wired later in
 * onLazyInitView. The code button checks the number and then calls checkPhone, which requests a
 * captcha and runs a 60-second countdown on the button. The submit view re-checks the fields and
 * calls onSubmitEvent, which sends the change request; on success it saves the new number to the
 * stored user, posts an event and pops the fragment.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentPhoneEditBinding
import com.ixrotro.sport.message.user.UserMobileUpdateMsg
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ralnozo.core.bean.ApiResponse
import com.ralnozo.core.common.EnumSendCaptchaAction
import com.ralnozo.core.common.EnumSendCaptchaSource
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.net.exception.ApiException
import com.ralnozo.core.utils.KeyboardUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import org.greenrobot.eventbus.EventBus

/**
 * @Description: 更换手机号
 */

class SetPhoneFragment : BaseHomeTabFragment() {


    /**
     * Assigned only after a captcha request succeeds, so onDestroy must check isInitialized before
     * cancelling it.
     */
    private lateinit var countDownTimer: CountDownTimer


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {


        var dataBinding = DataBindingUtil.inflate<FragmentPhoneEditBinding>(
            inflater, R.layout.fragment_phone_edit, container, false
        ).apply {
            // Lets binding expressions in the layout reach this fragment's public methods, such as
            // the three text-changed handlers.
            this.fragment = this@SetPhoneFragment
        }

        val titleDisplay = TitleBarDisplay()
        dataBinding.titleBar?.let { titleBar ->

            titleBar.display = titleDisplay
            titleBar.tvSave?.tag = false
            titleBar.display?.title = "更换手机号"
            titleBar.display?.showTvTitle = true
            titleBar.display?.showPlayBack = true
            titleBar.display?.hideLine = true
            initTitleBarListener(dataBinding.titleBar)
        }

        return dataBinding.root
    }



    companion object {
        @JvmStatic
        fun newInstance(): SetPhoneFragment {
            return SetPhoneFragment()
        }
    }




    /**
     * Shows a progress dialog and asks for a captcha with the change-mobile action and the Android
     * phone source; the dialog is dismissed in both onNext and onError.
     */
    private fun checkPhone(phone: String)
    {
        showProgreessDialog()
        UserAccess.sendCaptchaValid(phone, EnumSendCaptchaAction.HASPWD_CHANGE_MOBILE.type, EnumSendCaptchaSource.ANDROID_PHONE.source)
            .subscribe(object : ApiSubscribe<String>()
            {
                override fun onNext(s: String)
                {
                    super.onNext(s)

                    dismissProgressDialog()

                    // Sets the label to 59 at once, so the button shows a countdown before the
                    // first tick arrives.
                    view?.findViewById<Button>(R.id.btn_verify_code)?.text = String.format(getString(R.string.count_down_time_verify), "59");
                    countDownTimer = object : CountDownTimer(60000, 1000)
                    {
                        override fun onTick(millisUntilFinished: Long) {
                            try {
                                // Integer division drops the remainder, so 8700 ms gives 8, which
                                // becomes "08". Values of 10 and above, and 0, are used as they
                                // are.
                                var currentSeconds = millisUntilFinished / 1000;
                                var time: String = if (currentSeconds < 10 && currentSeconds > 0) {
                                    "0$currentSeconds";
                                } else {
                                    "$currentSeconds";
                                }
                                // requireView throws once the view is destroyed while the timer is
                                // still running; the surrounding catch keeps that from crashing
                                // the tick. Clickable is set again on every tick.
                                requireView().findViewById<Button>(R.id.btn_verify_code).isClickable = false;
                                requireView().findViewById<Button>(R.id.btn_verify_code).text = String.format(getString(R.string.count_down_time_verify2), time);
                            } catch (ex: Exception) {
                                ex.printStackTrace();
                            }
                        }

                        // Makes the button clickable again and restores its default label when the
                        // 60 seconds run out.
                        override fun onFinish() {
                            try {
                                requireView().findViewById<Button>(R.id.btn_verify_code).isClickable = true;
                                requireView().findViewById<Button>(R.id.btn_verify_code).setText(R.string.get_verify_code);
                            } catch (ex: Exception) {
                                ex.printStackTrace();
                            }

                        }
                    }.start()




                }

                // Passes the endpoint label and false to the base handler, then shows a warning.
                // The warning uses the ApiException's errorMessage when there is one, and
                // otherwise the throwable's own message.
                override fun onError(e: Throwable)
                {
                    super.onError(e, "service/SendMessage/sendCaptcha", false)

                    dismissProgressDialog()
                    if (e is ApiException) {
                        ToastUtils.getInstance().showWarn(e.errorMessage);
                    } else {
                        ToastUtils.getInstance().showWarn(e.message);
                    }

                }
            })
    }



    /**
     * Connectivity is checked here with isConnected, while the code button uses
     * isNetworkAvailable. All three fields are read again and trimmed at the moment of submission.
     */
    private fun onSubmitEvent()
    {

        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(
                getString(R.string.network_disconnect),
                ToastType.NetFailur
            );
            return;
        }
        showProgreessDialog()


        var oldPwd: String             = requireView().findViewById<EditText>(R.id.now_pwd).text.toString().trim()
        var newPhone: String             = requireView().findViewById<EditText>(R.id.edt_register_phone).text.toString().trim()
        var codeVerify: String             = requireView().findViewById<EditText>(R.id.edt_register_code).text.toString().trim()

        UserAccess.changeMobile(oldPwd,newPhone,codeVerify).subscribe(object : ApiSubscribe<ApiResponse<String>?>()
        {

            override fun onNext(it: ApiResponse<String>?)
            {
                super.onNext(it)
                dismissProgressDialog();
                // A null response is reported as a failure, just like a response whose isSuccess
                // is false.
                if (it == null) {
                    ToastUtils.getInstance().showShortToast("修改失败", ToastType.Warn);
                    return;
                }
                if (it.isSuccess) {
                    ToastUtils.getInstance().showShortToast("修改成功", ToastType.Success);



                    // The stored mobile is read again from the field when the response arrives,
                    // and only taken from the value that was sent once the view is gone.
                    var loginUser = UserInfoUtil.getUser();
                    loginUser.mobile = view?.findViewById<EditText>(R.id.edt_register_phone)?.text?.toString()?.trim() ?: newPhone;
                    UserInfoUtil.setUser(loginUser);

                    // Posted only after setUser, so anything that handles the message and reads
                    // UserInfoUtil gets the new number. pop then closes this screen.
                    EventBus.getDefault().post(UserMobileUpdateMsg());
                    pop();



                } else {
                    ToastUtils.getInstance().showShortToast("修改失败", ToastType.Warn);
                }
            }

            // Closes the dialog before handing the error to the base handler with the endpoint
            // label and true.
            override fun onError(e: Throwable?)
            {
                dismissProgressDialog();
                super.onError(e, "/client/User/changeMobile", true);
            }

        })
    }


    /**
     * ================================================================================
     * 初始化加载UI
     * ================================================================================
     */

    override fun onLazyInitView(savedInstanceState: Bundle?)
    {
        super.onLazyInitView(savedInstanceState)

        // Submit starts disabled and dimmed; only the text-changed handlers turn it back on.
        setSubmitTv(false)
        // Checks run in a fixed order: blank, then format, then network. Each failed check shows
        // one toast and returns, so checkPhone runs only for a well-formed number while a network
        // is available.
        requireView().findViewById<Button>(R.id.btn_verify_code).setOnClickListener { view ->

            var phone:String = requireView().findViewById<EditText>(R.id.edt_register_phone).text.toString().trim();

            if (phone.isBlank()) {
                ToastUtils.getInstance().showShortToast("请填写您的手机号", ToastType.Warn);


                return@setOnClickListener;
            }
            if (!StringUtils.isMobiPhoneNum(phone)) {
                ToastUtils.getInstance().showShortToast("请输入11位中国大陆地区手机号码", ToastType.Warn);


                return@setOnClickListener;
            }
            if (!NetWorkUtils.isNetworkAvailable()) {
                ToastUtils.getInstance().showShortToast(
                    ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur);


                return@setOnClickListener;
            }

            checkPhone(phone);
        }

        // The checks are repeated here, so a tap is still validated if the view is clickable.
        // Blank and length are checked before the phone format.
        requireView().findViewById<TextView>(R.id.submit_tv).setOnClickListener { view ->

            var phone:String = requireView().findViewById<EditText>(R.id.edt_register_phone).text.toString();
            phone = phone.trim()
            if (requireView().findViewById<EditText>(R.id.now_pwd).text.toString().isBlank()) {
                ToastUtils.getInstance().showShortToast("请填写您的密码", ToastType.Warn);
                return@setOnClickListener;
            }
            // Measures the untrimmed text, so a password of 6 or more characters passes and 5 is
            // rejected.
            if (requireView().findViewById<EditText>(R.id.now_pwd).text.length < 6) {
                ToastUtils.getInstance().showShortToast("密码长度请大于6位", ToastType.Warn);
                return@setOnClickListener;
            }
            if (phone.isBlank()) {
                ToastUtils.getInstance().showShortToast("请输入11位手机号", ToastType.Warn);

                    return@setOnClickListener;

            }
            if (!StringUtils.isMobiPhoneNum(phone)) {
                ToastUtils.getInstance().showShortToast("请输入11位中国大陆地区手机号码", ToastType.Warn);

                    return@setOnClickListener;

            }


            onSubmitEvent()
        }
    }


    /**
     * Stops any running countdown so its callbacks cease, and hides the soft keyboard if the host
     * activity is still set.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (this::countDownTimer.isInitialized) {
            countDownTimer.cancel();
        }
        if (_mActivity != null) {
            KeyboardUtils.hideSoftInput(_mActivity);
        }

    }
    /**
     * Returns false to the base class's bottom-player check for this screen.
     */
    override fun ifShowBottomPlayer(): Boolean {
        return false
    }

    /**
     * All three handlers apply the same rule: password at least 6, code not empty and phone at
     * least 11 characters. Each one uses its own Editable for its own field and reads the other
     * two fields from the view. For example, a 6-character password, a 1-digit code and an
     * 11-digit phone enable submit.
     */
    fun pwdTextChanged(editable: Editable)
    {
        if (editable.length<6||requireView().findViewById<EditText>(R.id.edt_register_code).text.length==0 || requireView().findViewById<EditText>(R.id.edt_register_phone).text.length<11)
        {
            setSubmitTv(false)
        }
        else
        {
            setSubmitTv(true)
        }
    }

    fun phoneTextChanged(editable: Editable)
    {
        // Only the length of the number is tested here; the mainland-number format is checked when
        // submit is clicked.
        if (editable.length<11||requireView().findViewById<EditText>(R.id.edt_register_code).text.length==0 || requireView().findViewById<EditText>(R.id.now_pwd).text.length<6)
            {
                setSubmitTv(false)
            }
        else
            {
                setSubmitTv(true)
            }
    }

    fun codeTextChanged(editable: Editable)
    {
        if (editable.length==0||requireView().findViewById<EditText>(R.id.edt_register_phone).text.length<11 || requireView().findViewById<EditText>(R.id.now_pwd).text.length<6)
        {
            setSubmitTv(false)
        }
        else
        {
            setSubmitTv(true)
        }
    }


        /**
         * Enabled state, alpha and tag are set together so that they always match. The dimmed 0.26
         * alpha marks the disabled state, and isEnabled false blocks clicks.
         */
        fun setSubmitTv(flag:Boolean)
        {
            requireView().findViewById<TextView>(R.id.submit_tv).alpha = if (flag) 1f else 0.26f
            requireView().findViewById<TextView>(R.id.submit_tv).tag  = flag
            requireView().findViewById<TextView>(R.id.submit_tv).isEnabled = flag
        }



}
