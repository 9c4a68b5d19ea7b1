/*
 * Lets the user edit a display name stored on the user record (sent as "sname") and submit it to
 * the server. newInstance puts the starting text in the arguments, and onLazyInitView copies it
 * into the edit field. The submit click checks the input, then onSubmitEvent checks the network
 * and sends the trimmed text. On success it saves the name locally, posts an update event and pops
 * the fragment.
 */
package com.ixrotro.sport.module.mine

import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentSetEditBinding
import com.ixrotro.sport.message.user.UserSnameUpdateMsg
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.utils.KeyboardUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

import java.util.HashMap

class SetEditFragment : BaseHomeTabFragment() {
    private lateinit var mBinding : FragmentSetEditBinding
    private lateinit var mDisplay : TitleBarDisplay

    companion object {
        /**
         * Bundle key that newInstance writes the initial text under and onLazyInitView reads it
         * back from.
         */
        val ARGS_STR : String = "str"

        @JvmStatic
        fun newInstance(string : String) : SetEditFragment {
            val f = SetEditFragment()
            val b = Bundle()
            b.putString(ARGS_STR,string)
            f.arguments = b
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_set_edit, container, false)
        mDisplay = TitleBarDisplay()
        // The included title bar binding is nullable, so all title setup is skipped when the
        // layout has none.
        if (mBinding.titleBar != null) {
            mBinding.titleBar?.setDisplay(mDisplay)
            mBinding.titleBar?.tvSave?.setTag(false)
            mBinding.titleBar?.display?.title = "更改店铺名称"
            mBinding.titleBar?.display?.showTvTitle = true
            mBinding.titleBar?.display?.showPlayBack = true
            mBinding.titleBar?.display?.hideLine = true
            initTitleBarListener(mBinding.titleBar)
        }
        mBinding.submitTv.setOnClickListener {
            // The text is trimmed by Kotlin trim and then StringUtils.trimx. Only a non-empty
            // result reaches onSubmitEvent; otherwise a warning toast is shown and no request is
            // made.
            if (TextUtils.isEmpty(StringUtils.trimx(mBinding.edit.text.trim().toString()))){
                ToastUtils.getInstance().showShortToast("信息不能为空", ToastType.Warn)
            }else{
                onSubmitEvent()
            }
        }
        return mBinding.root
    }

    private fun onSubmitEvent() {
        // This check returns before the button is disabled, so the user can retry once connected.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(
                getString(R.string.network_disconnect),
                ToastType.NetFailur
            )
            return
        }
        // Blocks repeat submissions while the request is pending. Only onError turns it back on,
        // because the success path pops this fragment.
        mBinding.submitTv.isClickable = false
        val hashMap = HashMap<String,String>()
        hashMap["sname"] = StringUtils.trimx(mBinding.edit.text.toString())
        UserAccess.editAccountInfo(hashMap).subscribe(object : ApiSubscribe<String>(){
            override fun onNext(it : String?) {
                super.onNext(it)
                val user =  UserInfoUtil.getUser()
                // The local user gets the name from the edit text, not from the response value.
                user.sname = StringUtils.trimx(mBinding.edit.text.toString().trim())
                UserInfoUtil.setUser(user)
                // The user is saved before the event is posted, so subscribers that read
                // UserInfoUtil see the new name.
                EventBus.getDefault().post(UserSnameUpdateMsg())
                ToastUtils.getInstance().showShortToast("修改成功", ToastType.Success)
                // The keyboard is hidden before pop, while this fragment's activity is still in
                // use.
                KeyboardUtils.hideSoftInput(_mActivity as Activity)
                pop()
            }

            override fun onError(e: Throwable?) {
                mBinding.submitTv.isClickable = true
                // The endpoint path and true are passed to the base error handler for its own
                // reporting.
                super.onError(e, "/client/Merchant/editAccountInfo", true)

            }

        })
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (arguments!=null){
            // Blank or whitespace-only text leaves the field empty; any other value is shown
            // trimmed.
            if (arguments?.getString(ARGS_STR).toString().trim().isBlank()){
                mBinding.edit.setText(null)
            }else{
                mBinding.edit.setText(arguments?.getString(ARGS_STR).toString().trim())
            }
        }
    }

    override fun ifShowBottomPlayer(): Boolean {
        return false
    }
}
