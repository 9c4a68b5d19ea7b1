/*
 * Shows a form for either setting or changing the account password, and the stored user's
 * isCanSetPwd() decides which mode every step uses. onCreateView inflates the data-bound layout
 * and fills in the title bar. onLazyInitView hides the current-password field in set mode,
 * disables submit and installs a click handler that validates input before onSubmitEvent sends one
 * of two requests. The three text-changed handlers keep submit enabled only while each visible
 * field has at least six characters, and setSubmitTv applies that state. A successful request
 * writes back the stored user and pops the fragment.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentPwdEditBinding
import com.ixrotro.sport.message.SetPwdSucMsg
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.widget.LavaDialog
import com.ralnozo.core.bean.ApiResponse
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.net.exception.ApiException
import com.ralnozo.core.utils.KeyboardUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import org.greenrobot.eventbus.EventBus

class SetPwdFragment : BaseHomeTabFragment() {

    /**
     * Always answers false for this fragment.
     */
    public override fun ifShowBottomPlayer(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var binding: FragmentPwdEditBinding? = null
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pwd_edit, container, false)
        // Exposes this fragment to the layout's data-binding expressions; the text-changed
        // handlers below have no callers inside this class.
        binding!!.fragment = this

        val display = TitleBarDisplay()
        if (binding.titleBar != null) {
            binding.titleBar.setDisplay(display)
            if (binding.titleBar.tvSave != null) {
                // tvSave gets the same Boolean tag convention that setSubmitTv uses on the submit
                // button.
                binding.titleBar.tvSave.tag = false
            }
            if (binding.titleBar.display != null) {
                val user = UserInfoUtil.getUser()
                // The title uses the set-password wording when isCanSetPwd() is true and the
                // change-password wording otherwise, matching the request onSubmitEvent will send.
                binding.titleBar.display?.setTitle(if (user.isCanSetPwd()) "设置密码" else "修改密码")
            }
            if (binding.titleBar.display != null) {
                binding.titleBar.display?.setShowTvTitle(true)
            }
            if (binding.titleBar.display != null) {
                binding.titleBar.display?.setShowPlayBack(true)
            }
            if (binding.titleBar.display != null) {
                binding.titleBar.display?.setHideLine(true)
            }
            // Listener setup runs after setDisplay, inside the same titleBar null check.
            initTitleBarListener(binding.titleBar)
        }
        return binding.root
    }

    private fun onSubmitEvent() {
        // When offline, only a network-failure toast is shown; no progress dialog opens and no
        // request starts.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), com.ralnozo.core.constant.type.ToastType.NetFailur)
        } else {
            // Every onNext and onError path in both subscribers below dismisses this dialog.
            showProgreessDialog()
            val user = UserInfoUtil.getUser()
            if (user.isCanSetPwd()) {
                // Set mode sends only the new password; the current-password field is hidden in
                // this mode and is not read.
                UserAccess.merchantAddPasswd((view!!.findViewById(R.id.new_pwd) as EditText).text.toString())
                        .subscribe(object : ApiSubscribe<ApiResponse<String>>() {
                            override fun onNext(it: ApiResponse<String>?) {
                                super.onNext(it)
                                dismissProgressDialog()
                                // A null response counts as failure, and the fragment stays open
                                // so the user can retry.
                                if (it == null) {
                                    ToastUtils.getInstance().showShortToast("设置失败", com.ralnozo.core.constant.type.ToastType.Warn)
                                    return
                                }
                                if (it.isSuccess) {
                                    ToastUtils.getInstance().showShortToast("设置成功", com.ralnozo.core.constant.type.ToastType.Success)
                                    val bean = UserInfoUtil.getUser()
                                    // The stored user is updated and written back before
                                    // SetPwdSucMsg is posted, so any subscriber that reads
                                    // UserInfoUtil sees is_set_passwd as "0"; the fragment then
                                    // pops itself.
                                    bean.setIs_set_passwd("0")
                                    UserInfoUtil.setUser(bean)
                                    EventBus.getDefault().post(SetPwdSucMsg())
                                    this@SetPwdFragment.pop()
                                } else {
                                    ToastUtils.getInstance().showShortToast("设置失败", com.ralnozo.core.constant.type.ToastType.Warn)
                                }
                            }

                            override fun onError(e: Throwable?) {
                                dismissProgressDialog()
                                if (e is ApiException) {
                                    val errcode = e.errcode
                                    // 5998: the password was already set from another client
                                    if (Integer.parseInt(errcode) == 5998) {
                                        LavaDialog.getInstance().setActivity(activity).setTitle("提示").setMessage("设置失败，您的账户密码已经在其他端进行了设置。")
                                                .setPositiveButton("") { _, _ ->
                                                }.show()
                                        super.onError(e, "/client/User/merchantAddPasswd", false)
                                        return
                                    }
                                }
                                super.onError(e, "/client/User/merchantAddPasswd", true)
                            }
                        })
            } else {
                // Change mode sends the current password first and the new password second.
                UserAccess.editAccount((view!!.findViewById(R.id.now_pwd) as EditText).text.toString(), (view!!.findViewById(R.id.new_pwd) as EditText).text.toString())
                        .subscribe(object : ApiSubscribe<ApiResponse<String>>() {
                            override fun onNext(it: ApiResponse<String>?) {
                                super.onNext(it)
                                dismissProgressDialog()
                                if (it == null) {
                                    ToastUtils.getInstance().showShortToast("修改失败", com.ralnozo.core.constant.type.ToastType.Warn)
                                    return
                                }
                                if (it.isSuccess) {
                                    ToastUtils.getInstance().showShortToast("修改成功", com.ralnozo.core.constant.type.ToastType.Success)
                                    val bean = UserInfoUtil.getUser()
                                    // After a change, the stored flag is rewritten only if
                                    // isCanSetPwd() still reports true; unlike set mode, no
                                    // SetPwdSucMsg is posted.
                                    if (bean.isCanSetPwd()) {
                                        val bean = UserInfoUtil.getUser()
                                        bean.setIs_set_passwd("0")
                                        UserInfoUtil.setUser(bean)
                                    }
                                    this@SetPwdFragment.pop()
                                } else {
                                    ToastUtils.getInstance().showShortToast("修改失败", com.ralnozo.core.constant.type.ToastType.Warn)
                                }
                            }

                            override fun onError(e: Throwable?) {
                                dismissProgressDialog()
                                // editAccount errors have no special case and all go to the base
                                // handler with the endpoint path and true.
                                super.onError(e, "/client/Merchant/editAccount", true)
                            }
                        })
            }
        }

    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        (view!!.findViewById(R.id.fl_now_pwd) as FrameLayout).visibility = if (UserInfoUtil.getUser().isCanSetPwd()) View.GONE else View.VISIBLE
        // Submit starts dimmed and disabled until a text handler sees enough input.
        setSubmitTv(false)
        (view!!.findViewById(R.id.submit_tv) as TextView).setOnClickListener(View.OnClickListener {
            val user = UserInfoUtil.getUser()
            if (user.isCanSetPwd()) {
                // Empty checks run in order over the fields used in each mode (current in change
                // mode only, then new, then confirmation), and the first empty one stops with a
                // warning toast.
                if (TextUtils.isEmpty((view!!.findViewById(R.id.new_pwd) as EditText).text)) {
                    ToastUtils.getInstance().showShortToast("请填写您的密码", com.ralnozo.core.constant.type.ToastType.Warn)
                    return@OnClickListener;
                }
                if (TextUtils.isEmpty((view!!.findViewById(R.id.new_pwd_2) as EditText).text)) {
                    ToastUtils.getInstance().showShortToast("请填写您的密码", com.ralnozo.core.constant.type.ToastType.Warn)
                    return@OnClickListener;
                }
            } else {
                if (TextUtils.isEmpty((view!!.findViewById(R.id.now_pwd) as EditText).text)) {
                    ToastUtils.getInstance().showShortToast("请填写您的密码", com.ralnozo.core.constant.type.ToastType.Warn)
                    return@OnClickListener;
                }
                if (TextUtils.isEmpty((view!!.findViewById(R.id.new_pwd) as EditText).text)) {
                    ToastUtils.getInstance().showShortToast("请填写您的密码", com.ralnozo.core.constant.type.ToastType.Warn)
                    return@OnClickListener;
                }
                if (TextUtils.isEmpty((view!!.findViewById(R.id.new_pwd_2) as EditText).text)) {
                    ToastUtils.getInstance().showShortToast("请填写您的密码", com.ralnozo.core.constant.type.ToastType.Warn)
                    return@OnClickListener;
                }
            }
            // Only the new password's length is checked: 5 characters is rejected and 6 passes.
            // The confirmation must then match it as an exact string, so "123456" against "123457"
            // stops at the next check.
            if ((view!!.findViewById(R.id.new_pwd) as EditText).text.length < 6) {
                ToastUtils.getInstance().showShortToast("密码长度请大于6位", com.ralnozo.core.constant.type.ToastType.Warn)
                return@OnClickListener
            }
            if ((view!!.findViewById(R.id.new_pwd) as EditText).text.toString() != (view!!.findViewById(R.id.new_pwd_2) as EditText).text.toString()) {
                ToastUtils.getInstance().showShortToast("两次密码不一致", com.ralnozo.core.constant.type.ToastType.Warn)
                return@OnClickListener
            }
            onSubmitEvent()
        })
    }

    @Suppress("unused")
    fun newPwdTextChanged(editable: Editable) {
        if ((view!!.findViewById(R.id.fl_now_pwd) as FrameLayout).visibility == View.VISIBLE) {
            if (editable.length >= 6 && (view!!.findViewById(R.id.now_pwd) as EditText).text.toString().length >= 6 && (view!!.findViewById(R.id.new_pwd_2) as EditText).text.toString().length >= 6) {
                setSubmitTv(true)
            } else {
                setSubmitTv(false)
            }
        } else {
            if (editable.length >= 6 && (view!!.findViewById(R.id.new_pwd_2) as EditText).text.toString().length >= 6) {
                setSubmitTv(true)
            } else {
                setSubmitTv(false)
            }
        }
    }

    @Suppress("unused")
    fun new2PwdTextChanged(editable: Editable) {
        if ((view!!.findViewById(R.id.fl_now_pwd) as FrameLayout).visibility == View.VISIBLE) {
            if (editable.length >= 6 && (view!!.findViewById(R.id.now_pwd) as EditText).text.toString().length >= 6 && (view!!.findViewById(R.id.new_pwd) as EditText).text.toString().length >= 6) {
                setSubmitTv(true)
            } else {
                setSubmitTv(false)
            }
        } else {
            if (editable.length >= 6 && (view!!.findViewById(R.id.new_pwd) as EditText).text.toString().length >= 6) {
                setSubmitTv(true)
            } else {
                setSubmitTv(false)
            }
        }
    }

    @Suppress("unused")
    fun nowPwdTextChanged(editable: Editable) {
        if (editable.length >= 6 && (view!!.findViewById(R.id.new_pwd) as EditText).text.toString().length >= 6 && (view!!.findViewById(R.id.new_pwd_2) as EditText).text.toString().length >= 6) {
            setSubmitTv(true)
        } else {
            setSubmitTv(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The soft keyboard is hidden only when _mActivity is non-null.
        if (_mActivity != null) {
            KeyboardUtils.hideSoftInput(_mActivity)
        }
    }

    /**
     * Keeps three properties of submit_tv in step: alpha 1.0 or 0.26, a Boolean tag holding the
     * same state, and isEnabled, which stops clicks while false.
     */
    fun setSubmitTv(isTrue: Boolean) {
        (view!!.findViewById(R.id.submit_tv) as TextView).alpha = if (isTrue) 1.0f else 0.26f
        (view!!.findViewById(R.id.submit_tv) as TextView).tag = isTrue
        (view!!.findViewById(R.id.submit_tv) as TextView).isEnabled = isTrue
    }

    companion object {

        /**
         * JvmStatic lets Java callers use newInstance as a static method without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): SetPwdFragment {
            return SetPwdFragment()
        }
    }
}
