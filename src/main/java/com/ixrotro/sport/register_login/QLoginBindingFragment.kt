/*
 * Phone-number entry screen for binding. It validates the typed mobile number and, if the network
 * is up, posts a StartBrotherEvent to open QLoginCodeFragment. It can also open policy pages in
 * WebJsFragment, or leave according to the stored VIP flag. It shares a QLoginViewModel obtained
 * from ViewModelManager and registers itself on it. The isShow argument controls the close link
 * and is forwarded to the code fragment.
 */
package com.ixrotro.sport.register_login

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentQLoginBindingBinding
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.main.activity.MainActivity
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.register_login.WebJsFragment
import com.ixrotro.sport.pay_qqs.QQSInviteFragment
import com.ixrotro.sport.viewmodel.ViewModelManager
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.KeyboardUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.QQSUserInfoUtil
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.ToastUtils

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

class QLoginBindingFragment : BaseHomeTabFragment() {


    /**
     * Assigned in onCreateView and used by every later method, so none of them may run before the
     * view is created.
     */
    private lateinit var mBinding: FragmentQLoginBindingBinding
    private var isShow = true

    private lateinit var mQLoginViewModel: QLoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_q_login_binding, container, false)
        /*绑定数据*/
        mBinding.binding = this
        /*监听*/
        mQLoginViewModel =ViewModelManager.getInstance().getViewModel("ViewModel Home qlogin") as QLoginViewModel
        // The !! throws if the fragment has no arguments, so it must be created through
        // newInstance. A missing key defaults to false.
        isShow = arguments?.getBoolean(QLoginCodeFragment.ISSHOW,false)!!
        // The cast throws if the shared view model under that key is not a QLoginViewModel.
        mQLoginViewModel.fragment = this@QLoginBindingFragment

        return mBinding.root
    }

    /**
     * Assigned only when the verify-code button is clicked, right before it is read.
     */
    private lateinit var phone: String
    /**
     * 初始化协议文字并弹出键盘
     *
     * @param savedInstanceState
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        if (!isShow)
            // With isShow false the user cannot skip binding from this screen.
            mBinding.tvToClose.visibility=View.GONE

        // Html.fromHtml renders the text underlined so it reads as a link.
        mBinding.tvQqPrivacyPolicy.text = Html.fromHtml("<u>隐私政策<u/>")
        mBinding.tvQqUserPolicy.text = Html.fromHtml("<u>用户协议<u/>")
        KeyboardUtils.showSoftInput(mBinding.edtQqPhoneLogin)

    }


    /**
     * @param view 获取并设置布局所有的id用作点击事件
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.btn_qq_verify_code ->{
                KeyboardUtils.hideSoftInput(mBinding.edtQqPhoneLogin)
                phone = mBinding.edtQqPhoneLogin.text.toString()
                // Format is checked before connectivity, so a bad number gets the format warning
                // even when offline.
                if (StringUtils.isEmpty(phone) ||!StringUtils.isMobiPhoneNum(phone)) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.phone_num_error), ToastType.Warn)
                } else {
                    if (!NetWorkUtils.isNetworkAvailable()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.Warn)
                    } else {
                        // Passes the number, this screen's isShow, and false as the third
                        // argument.
                        EventBus.getDefault().post( StartBrotherEvent(QLoginCodeFragment.newInstance(phone , isShow , false)))
                    }
                }

            }
            R.id.tv_qq_privacy_policy -> {
                activity?.let{
                    KeyboardUtils.hideSoftInput(it)
                }
                val bundle = Bundle()
                bundle.putString("url", Constants.LAVA_SERVICE)
                bundle.putBoolean("hhide_titleide_title", true)
                // LOAD_NO_CACHE makes the policy page load from the network each time.
                bundle.putInt("cache_mode", WebSettings.LOAD_NO_CACHE)
                EventBus.getDefault().post( StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)))
            }
            R.id.tv_qq_user_policy -> {
                activity?.let{
                    KeyboardUtils.hideSoftInput(it)
                }
                val bundle = Bundle()
                bundle.putString("url", Constants.PRIVACY_POLICY_APP)
                bundle.putBoolean("hhide_titleide_title", true)
                bundle.putInt("cache_mode", WebSettings.LOAD_NO_CACHE )
                EventBus.getDefault().post(StartBrotherEvent( WebJsFragment.newInstance().setArgument(bundle)))
            }

            R.id.tv_to_close -> {

                activity?.let{
                KeyboardUtils.hideSoftInput(it)
            }
                val user = QQSUserInfoUtil.getUser()
                // A VIP user goes straight to MainActivity and the host activity is finished.
                // Anyone else is sent to the invite-code fragment inside the current activity.
                if (user.is_vip==1){//是VIP点击跳转到首页
                    startActivity(Intent(activity, MainActivity::class.java))
                    activity?.finish()
                }else{//不是VIP点击跳转到邀请码
                    EventBus.getDefault().post(StartBrotherEvent(QQSInviteFragment.newInstance()))
                }

            }
        }
    }


    companion object {
        var ISSHOW = "isShow"
        @JvmStatic
        fun newInstance(isShow: Boolean) =
                QLoginBindingFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(ISSHOW, isShow)
                    }
                }
    }

}
