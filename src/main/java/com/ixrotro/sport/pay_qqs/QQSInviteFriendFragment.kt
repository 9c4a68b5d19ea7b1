/*
 * Shows how many friends the user has invited and offers the invite list and two share actions.
 * onCreateView inflates the binding, binds this fragment to the layout as qivfriend and fetches
 * the shared login view model. onLazyInitView then fills the two reward messages and calls load.
 * load asks UserAccess for the invite data. A success with a nonzero count updates the text,
 * reveals the invite layout, keeps the bean and caches it as JSON per user. A failure reads that
 * cached JSON back and shows it the same way. onClick passes the kept bean to the invite list
 * screen through an EventBus event.
 */
package com.ixrotro.sport.pay_qqs

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentQqsInviteFriendBinding
import com.ixrotro.sport.dialog.ShareViewModel
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.register_login.QLoginViewModel
import com.ixrotro.sport.viewmodel.ViewModelManager
import com.ralnozo.core.bean.qqs_user.InviteUserBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.utils.DongDongSpUtils
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.QQSUserInfoUtil
import com.ralnozo.core.utils.StringUtils

import org.greenrobot.eventbus.EventBus

class QQSInviteFriendFragment : BaseHomeTabFragment() {


    companion object {
        @JvmStatic
        fun newInstance(): QQSInviteFriendFragment {

            return QQSInviteFriendFragment()
        }
    }

    /**
     * Share helper used by both share buttons, which differ only in the mode argument passed to
     * it.
     */
    var shareViewModel: ShareViewModel = ShareViewModel()
    private lateinit var mBinding: FragmentQqsInviteFriendBinding
    private lateinit var mQLoginViewModel: QLoginViewModel
    /**
     * Assigned only when a response or the cache reports a nonzero invite count. The invite button
     * reads it to build the list screen.
     */
    lateinit var inviteUserBean: InviteUserBean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_qqs_invite_friend, container, false)
        mBinding.qivfriend = this
        // Fetched from the shared ViewModelManager by string key rather than created here, so the
        // cast relies on that key holding a QLoginViewModel.
        mQLoginViewModel = ViewModelManager.getInstance().getViewModel("ViewModel Home qlogin") as QLoginViewModel
        mQLoginViewModel.setFragment(this)
        // Only the invite button gets an explicit listener here. The other ids in onClick reach it
        // through the layout, which holds this fragment via qivfriend.
        mBinding.inviteButton.setOnClickListener(this)
        return mBinding.root
    }

    fun load() {
        UserAccess.inviteUserList()
            .subscribe(object : ApiSubscribe<InviteUserBean>() {
                override fun onNext(t: InviteUserBean?) {
                    super.onNext(t)
                    if (t == null)
                        return
                    // A zero count changes no view and writes no cache, so an earlier cached value
                    // survives. For example, invite_number 0 leaves everything as it was, while 3
                    // shows the count 3, makes the layout visible and overwrites the cache.
                    if (t.invite_number != 0) {
                        mBinding.inviteCountText.setText("你已成功邀请" + t.invite_number + "位好友")
                        mBinding.inviteLayout.visibility = View.VISIBLE
                        inviteUserBean = t
                        // The key is the user ID followed by "InviteUserBean", so each user on the
                        // device has their own entry. onError reads the same key.
                        DongDongSpUtils.getInstance().putString(QQSUserInfoUtil.getUserID() + "InviteUserBean", JsonUtil.toJson(t))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e, "/sport/User/getMyVIPLogList", false)
                    // Fall back to the invite data cached by the last successful request
                    var result = DongDongSpUtils.getInstance().getString(QQSUserInfoUtil.getUserID() + "InviteUserBean")
                    // With nothing cached, a failed request leaves the screen unchanged.
                    if (!StringUtils.isEmpty(result)) {
                        var bean = JsonUtil.fromJson<InviteUserBean>(result, InviteUserBean::class.java)
                        // Applies the same nonzero rule as onNext but does not write back to the
                        // cache.
                        if (bean != null && bean.invite_number != 0) {
                            mBinding.inviteCountText.setText("你已成功邀请" + bean.invite_number + "位好友")
                            mBinding.inviteLayout.visibility = View.VISIBLE
                            inviteUserBean = bean
                        }
                    }
                }


            })
    }

    override fun onLazyInitView(saveInstanceState: Bundle?) {
        super.onLazyInitView(saveInstanceState)
        mBinding.tvInviteFriendMsg.setText(Html.fromHtml("如果您的朋友<font color='#FFFFFF'>成功注册 </font>，<br>您将获得<font color='#FFFFFF'>3天</font>免费会员期限。"))
        mBinding.tvInviteFriendMsg2.setText(Html.fromHtml("如果您的朋友<font color='#FFFFFF'>购买会员 </font>，<br>您还将获得<font color='#FFFFFF'>同等时长</font>的会员期限。"))
        load()

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.img_qqs_log_out -> {
                pop()
            }
            R.id.invite_button -> {
                // Opens the invite list screen with the bean kept from load.
                EventBus.getDefault().post(StartBrotherEvent(InviteListFragment.newInstance(inviteUserBean)))
            }
            R.id.btn_qq_invite_share -> {
                shareViewModel.setInviteFriend(QQSUserInfoUtil.getUser().invite_code, 1)
            }
            R.id.btn_qq_invite_share2 -> {
                shareViewModel.setInviteFriend(QQSUserInfoUtil.getUser().invite_code, 2)
            }
        }
    }
}
