/*
 * Lets the user change their account name once and keeps the locally stored user in sync with the
 * server. The submit button checks the length and asks for confirmation in a dialog, then
 * onSubmitEvent checks the network and the digits-only rule before calling the rename API. On
 * success the stored user gets the new name, a UserUnameUpdateMsg is posted and the fragment pops.
 * If the server answers with error code "5998", the fragment reloads the name from the server,
 * shows a notice, and on its OK button refreshes the whole stored user through updateUserInfo.
 */
package com.ixrotro.sport.module.mine

import android.app.Activity
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentSetEditUnameBinding
import com.ixrotro.sport.message.user.UserUnameUpdateMsg
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.widget.LavaDialog
import com.ralnozo.core.bean.user.LoginUserBean
import com.ralnozo.core.bean.user.UserInfoExtendBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.net.exception.ExceptionCode
import com.ralnozo.core.utils.KeyboardUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import org.greenrobot.eventbus.EventBus

//修改用户名
class SetUnameEditFragment : BaseHomeTabFragment() {

    /**
     * Assigned in onCreateView and read by the click handlers and API callbacks, so none of them
     * may run before the view is created.
     */
    private lateinit var mBinding: FragmentSetEditUnameBinding

    private lateinit var mDisplay: TitleBarDisplay

    companion object {
        val ARGS_STR = "str"


        /**
         * Builds the fragment with the given text stored in its arguments bundle.
         */
        @JvmStatic
        fun newInstance(string: String): SetUnameEditFragment {
            val fragment = SetUnameEditFragment()
            val args = Bundle()
            args.putString(SetEditFragment.ARGS_STR, string)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_edit_uname, container, false)
        mDisplay = TitleBarDisplay()
        if (mBinding.titleBar != null) {
            mBinding.titleBar?.display =  mDisplay
            mBinding.titleBar?.tvSave?.tag = false
            mBinding?.titleBar?.display?.title = "修改账户名"
            mBinding?.titleBar?.display?.setShowTvTitle(true)
            mBinding?.titleBar?.display?.setShowPlayBack(true)
            mBinding?.titleBar?.display?.setHideLine(true)
            initTitleBarListener(mBinding.titleBar)
        }


        mBinding.submitTv.setOnClickListener {
            // Rejects a name that is blank after trimming or shorter than 5 characters: "abcd"
            // fails and "abcde" passes. The length counts the trimmed text, and the submit path
            // trims it again.
            if (TextUtils.isEmpty(mBinding.edit.text.trim()) || mBinding.edit.text.trim().length < 5) {
                ToastUtils.getInstance().showShortToast("账户名长度请大于5位", ToastType.Warn)
                return@setOnClickListener
            }
            // Only the positive button leads to onSubmitEvent, so the API is never called without
            // this confirmation, and the dialog message shows the trimmed name.
            LavaDialog.getInstance()
                    .setActivity(_mActivity as Activity)
                    .setTitle(ResUtils.getStringFromRes(R.string.update_uname))
                    .setMessage(ResUtils.fmtStringFromRes(R.string.update_uname_warn, mBinding.edit.text.trim()))
                    .setPositiveButton(object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            onSubmitEvent()
                        }
                    })
                    .setNegativeButton(object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {

                        }
                    })
                    .show()
        }
        return mBinding.root
    }

    /**
     * Runs its checks in order: connectivity first, then the digits-only rule, and only then the
     * network call, so an offline user sees the network toast even for an all-digit name.
     */
    fun onSubmitEvent() {
        val str = mBinding.edit.text.toString().trim()
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(this.getString(R.string.network_disconnect), ToastType.NetFailur)
            return
        }
        // The regex must cover the whole string, so "12345" is rejected while "a1234" and "1234a"
        // pass.
        if (str.matches("[0-9]+".toRegex())) {
            ToastUtils.getInstance().showWarn("账户名不可用纯数字")
            return
        }

        // Reads the edit text again when the call is made instead of reusing str, and onNext later
        // reads it a third time for the stored name.
        UserAccess.merchantModifyUname(mBinding.edit.text.toString().trim()).subscribe(object : ApiSubscribe<Any?>() {
            override fun onError(e: Throwable?) {
                super.onError(e, "/client/User/merchantModifyUname", true)
                // Error "5998" starts two things at once: the extended-info fetch below, and the
                // notice dialog, which does not wait for that fetch to finish.
                if (TextUtils.equals(ExceptionCode.getErrCode(e), "5998")){
                    UserAccess.getUserInfoExtend().subscribe(object : ApiSubscribe<UserInfoExtendBean?>() {
                        // Copies the server's uname into the stored user, sets is_modify_uname to
                        // "0" and posts the update event, so listeners pick up the name that was
                        // changed elsewhere.
                        override fun onNext(data: UserInfoExtendBean?) {
                            super.onNext(data)
                            val loginModel = UserInfoUtil.getUser()
                            loginModel.uname = data?.uname
                            loginModel.is_modify_uname = "0"
                            UserInfoUtil.setUser(loginModel)
                            EventBus.getDefault().post(UserUnameUpdateMsg())
                        }

                        override fun onError(e: Throwable?) {
                            super.onError(e, "/web/Security/getUserInfoExtend", false)
                        }
                    })

                    // The OK handler sets the flag to "0" again and then replaces the whole stored
                    // user through updateUserInfo, whether or not the fetch above has finished.
                    LavaDialog.getInstance().setActivity(_mActivity as Activity)
                            .setTitle(ResUtils.getStringFromRes(R.string.notice))
                            .setMessage("修改失败，您的账户名已经在其他端进行了修改。")
                            .setOkText(ResUtils.getStringFromRes(R.string.iknow))
                            .setPositiveButton(object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    val loginModel = UserInfoUtil.getUser()
                                    loginModel.is_modify_uname = "0"
                                    UserInfoUtil.setUser(loginModel)
                                    updateUserInfo()
                                }
                            })
                            .show()
                }

            }

            // Ignores the response body and stores the trimmed field text as the new name with
            // is_modify_uname "0". The event is posted before the fragment pops, and the keyboard
            // is hidden while _mActivity is still in use.
            override fun onNext(loginModel: Any?) {
                super.onNext(loginModel)
                val user = UserInfoUtil.getUser()
                user.uname = mBinding.edit.text.toString().trim()
                user.is_modify_uname = "0"
                UserInfoUtil.setUser(user)
                EventBus.getDefault().post(UserUnameUpdateMsg())
                ToastUtils.getInstance().showShortToast("修改成功", ToastType.Success)
                KeyboardUtils.hideSoftInput(_mActivity as Activity)
                pop()
            }
        })
    }

    /**
     * Replaces the stored user with the server's LoginUserBean. The update event is posted on both
     * success and error, so listeners re-read whatever user is stored at that point.
     */
    fun updateUserInfo() {
        UserAccess.getUserInfo()
                .subscribe(object : ApiSubscribe<LoginUserBean?>() {
                    override fun onError(e: Throwable) {
                        super.onError(e, "/web/Security/getNewCUserInfo", true)
                        EventBus.getDefault().post(UserUnameUpdateMsg())
                    }

                    override fun onNext(loginModel: LoginUserBean?) {
                        super.onNext(loginModel)
                        // The progress dialog is dismissed only in onNext, and the error path does
                        // not dismiss it.
                        dismissProgressDialog()
                        UserInfoUtil.setUser(loginModel)
                        EventBus.getDefault().post(UserUnameUpdateMsg())
                    }

                })
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (arguments != null) {
            // Calling toString on a null value gives "null", so a missing argument becomes the
            // four-letter text "null" and not an empty string.
            val string = arguments?.getString(ARGS_STR).toString()
            if(string.trim().isBlank()){

            }
        }
    }

    override fun ifShowBottomPlayer(): Boolean {
        return false
    }
}
