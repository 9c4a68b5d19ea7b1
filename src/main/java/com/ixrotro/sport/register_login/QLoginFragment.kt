/*
 * Phone-number login screen: it checks the typed number and the network before opening the
 * code-entry screen, starts WeChat login, and opens two policy pages in a web fragment. Every
 * screen change is made by posting StartBrotherEvent1 with the next fragment on EventBus, and
 * third-party login results come back as ThirdPartyLoginMsg events on the main thread.
 * onCreateView must run before onLazyInitView, onClick and the event handler, because they use
 * mBinding and mQLoginViewModel with !!. A result is handed to the shared QLoginViewModel only if
 * its third_type is neither empty nor one of the three handled failure values.
 */
package com.ixrotro.sport.register_login

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentQLoginBinding
import com.ixrotro.sport.dialog.ShareViewModel
import com.ixrotro.sport.message.home.StartBrotherEvent1
import com.ixrotro.sport.message.user.ThirdPartyLoginMsg
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.register_login.WebJsFragment
import com.ixrotro.sport.viewmodel.ViewModelManager
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.KeyboardUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.QQSToasUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.ToastUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QLoginFragment : BaseHomeTabFragment() {
    /**
     * Lateinit and assigned only in the verify-code branch, so reading it before that button is
     * pressed throws.
     */
    private lateinit var phone: String// 手机号码
    private var action = 0

    private var mQLoginViewModel: QLoginViewModel? = null
    private var mBinding: FragmentQLoginBinding? = null

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d("显示页面", "QLoginFragment")
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_q_login, container, false)
        mBinding!!.setQlogin(this)
        // arguments!! requires a Bundle, which newInstance supplies; if the key is missing, action
        // is 0.
        action = arguments!!.getInt("action", 0)
        // The view model is looked up by a string key in a shared manager and cast, so a different
        // type under this key makes the cast throw; setFragment then links it back to this screen.
        mQLoginViewModel = ViewModelManager.getInstance().getViewModel("ViewModel Home qlogin") as QLoginViewModel
        mQLoginViewModel!!.setFragment(this)
        return mBinding!!.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mBinding!!.tvQqPrivacyPolicy.setText(Html.fromHtml("<u>隐私政策<u/>"))//字体下面加横线
        mBinding!!.tvQqUserPolicy.setText(Html.fromHtml("<u>用户协议<u/>"))//字体下面加横线
        // Opens the keyboard on the phone field as soon as lazy init runs.
        KeyboardUtils.showSoftInput(mBinding!!.edtQqPhoneLogin)
    }

    /**
     * 登录
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.btn_qq_verify_code ->  //获取验证码
            {
                //收起键盘
                KeyboardUtils.hideSoftInput(mBinding!!.edtQqPhoneLogin)
                //获取电话号码
                phone = mBinding!!.edtQqPhoneLogin.text.toString()
                // An empty or malformed number shows the warning and stops before the network is
                // checked, so only a valid number reaches the code screen.
                if (StringUtils.isEmpty(phone) || !StringUtils.isMobiPhoneNum(phone)) {
                    QQSToasUtils.getInstance().showWarn(ResUtils.getStringFromRes(R.string.phone_num_error))
                    return
                }
                if (!NetWorkUtils.isNetworkAvailable()) {
                    QQSToasUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect))
                    return
                }
                val qLoginCodeFragment = QLoginCodeFragment.newInstance(
                    phone,
                    false,
                    true
                )
                // The next screen is not started here; whichever subscriber handles
                // StartBrotherEvent1 performs the fragment start.
                EventBus.getDefault().post(StartBrotherEvent1(qLoginCodeFragment))
            }
            R.id.qq_wechat_longin -> {
                // This API object is used only to check whether WeChat is installed; the login
                // request goes through ShareViewModel.wechatLongin.
                val api =
                    WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                val isWXAppInstalled = api.isWXAppInstalled
                if (!isWXAppInstalled) {
                    QQSToasUtils.getInstance().showText("未安装微信")
                    return
                }
                ShareViewModel.wechatLongin()
            }
            R.id.tv_qq_privacy_policy -> {
                //隐私政策
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity)
                }
                val args = Bundle()
                args.putString("url", Constants.LAVA_SERVICE)
                args.putBoolean("hhide_titleide_title", true)
                // The page is opened with WebSettings.LOAD_NO_CACHE passed under cache_mode.
                args.putInt("cache_mode", WebSettings.LOAD_NO_CACHE)
                EventBus.getDefault()
                    .post(StartBrotherEvent1(WebJsFragment.newInstance().setArgument(args)))
            }
            R.id.tv_qq_user_policy -> {
                //用户协议
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity)
                }
                val args2 = Bundle()
                args2.putString("url", Constants.PRIVACY_POLICY_APP)
                args2.putBoolean("hhide_titleide_title", true)
                args2.putInt("cache_mode", WebSettings.LOAD_NO_CACHE)
                EventBus.getDefault()
                    .post(StartBrotherEvent1(WebJsFragment.newInstance().setArgument(args2)))
            }
            else -> {
            }
        }
    }



    /**
     * 第三方登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleThirdPartyLoginMsg(loginMsg: ThirdPartyLoginMsg) {
        // An empty type replaces this screen with the binding screen through startWithPop, then
        // closes the progress dialog.
        if (TextUtils.isEmpty(loginMsg.third_type)) {
            Log.d("", "handleThirdPartyLoginMsg: ")
            startWithPop(QLoginBindingFragment.newInstance(true))
            dismissProgressDialog()
            return
        }
        // The three failure values are each checked before the view-model call; each closes the
        // dialog, shows its own warning and returns.
        if (loginMsg.third_type == "101") { //授权失败
            dismissProgressDialog()
            QQSToasUtils.getInstance().showWarn("授权失败")
            return
        }
        if (loginMsg.third_type == "103") {  //取消授权
            QQSToasUtils.getInstance().showWarn("您已取消授权")
            dismissProgressDialog()
            return
        }
        if (loginMsg.third_type == "102") { //微博登录失败
            dismissProgressDialog()
            ToastUtils.getInstance().showShortToast("微博登录失败", ToastType.Warn)
            return
        }
        // Any other non-empty type, for example a successful result, is forwarded to the view
        // model.
        mQLoginViewModel!!.thirdPartyLogin(loginMsg)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("显示页面", "onHiddenChanged QLoginFragment=$hidden")
    }

    companion object {
        @JvmStatic
        fun newInstance(action: Int): QLoginFragment {
            val qLoginFragment = QLoginFragment()
            val args = Bundle()
            args.putInt("action", action)
            qLoginFragment.arguments = args
            return qLoginFragment
        }
    }
}
