/*
 * Settings screen fragment that builds a title bar and turns each settings row into a navigation
 * action. Most rows post a StartBrotherEvent carrying a new fragment for an EventBus subscriber to
 * open; the cache row calls start() directly, and the test row launches an activity. Logging out
 * takes two confirmations: the LavaDialog's positive button opens a second, custom AlertDialog,
 * and only its OK button clears the session and returns to LoginActivity. The password row's label
 * is set in onLazyInitView and refreshed whenever a SetPwdSucMsg arrives.
 */
package com.ixrotro.sport.module.mine

import android.app.AlertDialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.FragmentSetBinding
import com.ixrotro.sport.message.SetPwdSucMsg
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.register_login.LoginActivity
import com.ixrotro.sport.module.register_login.WebJsFragment
import com.ixrotro.sport.widget.LavaDialog
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.download.SongTaskDownload
import com.ralnozo.core.utils.UserInfoUtil
import com.ralnozo.core.utils.UserPreferencesUtils
import com.ralnozo.core.utils.status.SinglerClickUntils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import test.lava.business.fragment.TestTabActivity

/**
 * mBinding is assigned only in onCreateView, so onLazyInitView and onSetPwdEvent must run after
 * it, or the lateinit access throws UninitializedPropertyAccessException.
 */
class SetFragment : BaseHomeTabFragment() {
    private lateinit var mBinding: FragmentSetBinding
    private lateinit var mDisplay: TitleBarDisplay
    /**
     * Reassigned with a freshly inflated layout on every logout confirmation.
     */
    lateinit var dialogView: View
    companion object {
        @JvmStatic
        fun newInstance(): SetFragment {
            return SetFragment()
        }
    }

    /**
     * Answers the base class's query with false for this screen.
     */
    override fun ifShowBottomPlayer(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false so the fragment manager, not the inflater, adds the root to
        // container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_set, container, false)
        mDisplay = TitleBarDisplay()
        // it.display must be assigned first: the following display?. calls are skipped while
        // display is still null.
        mBinding.titleBar?.let {
            it.display = mDisplay
            mBinding.titleBar?.tvSave?.tag = false
            mBinding.titleBar?.display?.title = "设置"
            mBinding.titleBar?.display?.setShowTvTitle(true)
            mBinding.titleBar?.display?.setShowPlayBack(true)
            mBinding.titleBar?.display?.setHideLine(true)
            initTitleBarListener(mBinding.titleBar)
        }
        initViewListener()
        return mBinding.root
    }

    fun initViewListener() {
        // 测试tab
        mBinding.flTesttab.setOnClickListener {
            startActivity(Intent(activity, TestTabActivity::class.java))
        }
        // Pushed through the base class's start() here, while the other rows hand the new fragment
        // off via StartBrotherEvent.
        mBinding.flClear.setOnClickListener {
            start(CleanCacheFragment())
        }
        mBinding.flVersion.setOnClickListener {
            EventBus.getDefault().post(StartBrotherEvent(VersionUpdateFragment.newInstance()))
        }
        mBinding.flFeedback.setOnClickListener {
            EventBus.getDefault().post(StartBrotherEvent(FeedbackFragment.newInstance()))
        }
        mBinding.flAbout.setOnClickListener {
            //跳转至webAbout
            val bundle = Bundle()
            bundle.putString("url", "http://music.app-host.example/webapp")
            bundle.putString("title", "关于Lava")
            // Reads cache_mode from preferences, falling back to -1 when that key holds no value.
            bundle.putInt("cache_mode", UserPreferencesUtils.getInstance().getInt("http://music.torvofen.com/webapp", -1))
            EventBus.getDefault().post(StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)))
        }
        mBinding.flSetPwd.setOnClickListener {
            //到修改密码页面
            EventBus.getDefault().post(StartBrotherEvent(SetPwdFragment.newInstance()))
        }
        mBinding.flNetworkSet.setOnClickListener {
            EventBus.getDefault().post(StartBrotherEvent(SetNetworkFragment.newInstance()))
        }
        mBinding.flPlaySet.setOnClickListener {
            EventBus.getDefault().post(StartBrotherEvent(SetSwitchPlayFragment.newInstance()))
        }
        mBinding.flPrivacyPolicy.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", Constants.LAVA_SERVICE)
            bundle.putString("title", "Lava隐私条款")
            // Fixed cache_mode of 2 instead of a stored preference.
            bundle.putInt("cache_mode", 2)
            EventBus.getDefault().post(StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)))
        }
        mBinding.flUserAgreement.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", Constants.PRIVACY_POLICY_APP)
            bundle.putString("title", "用户协议")
            bundle.putInt("cache_mode", 2)
            EventBus.getDefault().post(StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)))
        }
        mBinding.exitTv.setOnClickListener {
            // Guards the activity!! uses below against a detached fragment.
            if (activity == null) {
                return@setOnClickListener
            }
            // First confirmation; its positive button only opens the second dialog, it does not
            // log out.
            LavaDialog
                    .getInstance()
                    .setActivity(activity!!)
                    .setTitle("提示")
                    .setMessage("当前账户的数据将会被保留，如果您使用\n新的账户进行登录将清空当前账户的全部数据。")
                    .setPositiveButton("") { dialog, which ->
                        if (activity == null) {
                            return@setPositiveButton
                        }
                        // A null root means the layout's own root view becomes dialogView without
                        // parent layout params.
                        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null)

                        val tvTitle = dialogView.findViewById<TextView>(com.ixrotro.sport.playerlib.R.id.tv_title)
                        val tvMsg = dialogView.findViewById<TextView>(R.id.tv_msg)
                        val tvOK = dialogView.findViewById<TextView>(R.id.tv_ok)
                        val tvCancel = dialogView.findViewById<TextView>(R.id.tv_cancle)

                        tvCancel.visibility = View.VISIBLE
                        tvTitle.text = "提示"
                        tvMsg.text = "确定退出当前账户吗？"
                        // This local dialog shadows the lambda's dialog parameter, so Cancel
                        // dismisses only the custom dialog.
                        val dialog = AlertDialog.Builder(activity!!)
                                .setView(dialogView)
                                .create()//需要显示的布局
                        tvOK.setOnClickListener {
                            // Logout proceeds only when singleClick() returns true, so taps it
                            // rejects do nothing.
                            if (SinglerClickUntils.singleClick()) {
                                if (activity == null) {
                                    return@setOnClickListener
                                }
                                // Order: clear the token, stop playback through the media session
                                // (?. skips it when no controller is attached), pause every
                                // download, reset the two LavaApplication fields, then open
                                // LoginActivity.
                                UserInfoUtil.clearUserToken()
                                val mMediaController = MediaControllerCompat.getMediaController(activity!!)
                                mMediaController?.transportControls?.stop()
                                SongTaskDownload.getInstance().pauseAll()
                                LavaApplication.mTime = System.currentTimeMillis()
                                LavaApplication.count = 1
                                startActivity(Intent(activity, LoginActivity::class.java))
                                // Finishing removes this activity from the back stack so Back
                                // cannot return to settings after logout.
                                activity!!.finish()
                            }
                        }

                        tvCancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        // Shown only after both buttons have their listeners.
                        dialog.show()
                    }
                    .show()
        }
    }

    /**
     * Sets the version text and the password label: isCanSetPwd true gives "设置密码", false gives
     * "修改密码".
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        //版本号
        mBinding.versionTv.text = "1.2.0"
        mBinding.tvSetpwd.text = if (UserInfoUtil.getUser().isCanSetPwd) "设置密码" else "修改密码"
    }

    /**
     * Runs on the main thread so it can update the view, repeating onLazyInitView's label rule
     * after a password change succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetPwdEvent(event: SetPwdSucMsg){
        mBinding.tvSetpwd.text = if (UserInfoUtil.getUser().isCanSetPwd) "设置密码" else "修改密码"
    }
}
