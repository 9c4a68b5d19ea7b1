/*
 * Provides a screen where the user enters an exchange code, then passes it to the shared
 * QLoginViewModel. The view model is looked up by key and given this fragment through setFragment.
 * The button click hides the keyboard, applies a single-click gate and rejects short codes locally
 * before calling inviteUser. setEdit clears the input and setBack disables the back icon.
 */
package com.ixrotro.sport.pay_qqs

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentQqsExchangeVipBinding
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.register_login.QLoginViewModel
import com.ixrotro.sport.viewmodel.ViewModelManager
import com.ralnozo.core.utils.KeyboardUtils
import com.ralnozo.core.utils.QQSToasUtils
import com.ralnozo.core.utils.status.SinglerClickUntils

class QQSExchangeVipFragment:BaseHomeTabFragment() {
    private lateinit var mBinding: FragmentQqsExchangeVipBinding
    private lateinit var mQLoginViewModel:QLoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_qqs_exchange_vip, container, false)
        // Hands this fragment to the layout as its exchange binding variable.
        mBinding.exchange = this
        mQLoginViewModel = ViewModelManager.getInstance().getViewModel("ViewModel Home qlogin") as QLoginViewModel
        // The same key is used by InviteListFragment, so both screens share one QLoginViewModel
        // instance.
        mQLoginViewModel.setFragment(this)
        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Html.fromHtml turns the font color and br tags into styled, multi-line text.
        mBinding.qqsInviteMsg.text = Html.fromHtml("填写兑换码双方均享<font color='#FFFFFF'>3天</font>会员体验，<br>兑换时长将计入您<font color='#FFFFFF'>当前登录</font>的账号中。")
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.img_qqs_log_out -> {
                pop()
            }
            R.id.btn_qqs_pay_mode -> {
                //兑换码
                KeyboardUtils.hideSoftInput(mBinding.edtQqsExchangeCode)
                if (SinglerClickUntils.singleClick()){
                    val code = mBinding.edtQqsExchangeCode.text.toString()
                    // Codes under six characters, such as "12345", get a warning toast and never
                    // reach the view model; "AB12CD" passes through to inviteUser.
                    if (TextUtils.isEmpty(code) || code.length < 6){
                        QQSToasUtils.getInstance().showWarn("填写邀请码失败")
                        return
                    }
                    mQLoginViewModel.inviteUser(code)
                }
            }
        }
    }

    /**
     * Empties the code field; nothing in this class calls it.
     */
    fun setEdit(){
        mBinding.edtQqsExchangeCode.setText("")

    }

    fun setBack(){
        // Disables the back icon so tapping it no longer reaches the pop() branch of onClick;
        // nothing here enables it again.
        mBinding.imgQqsLogOut.isEnabled = false

    }

    override fun onBackPressedSupport(): Boolean {

        return super.onBackPressedSupport()
    }
    companion object {
        @JvmStatic
        fun newInstance() = QQSExchangeVipFragment()
    }
}
