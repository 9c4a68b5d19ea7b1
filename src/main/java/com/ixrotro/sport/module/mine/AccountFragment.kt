/*
 * Shows the current user's account tab by inflating a data-bound layout, binding the user from
 * UserInfoUtil and an AccountVM, and setting up the shared title bar. On lazy init it fills the
 * VIP text and icon, makes pull-to-refresh rebind the user, and loads the avatar and a banner
 * through ImageLoader. EventBus handlers run on the main thread and update the view when the user
 * logs in, a message badge changes, or the avatar, nickname or phone changes. Every other member
 * reads the lateinit binding, so onCreateView has to run before any of them.
 */
package com.ixrotro.sport.module.mine

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.ixrotro.sport.R
import com.ixrotro.sport.message.HasNewFollowMsg
import com.ixrotro.sport.message.HasNewLavaMsg
import com.ixrotro.sport.message.user.LoginSuccessMsg
import com.ixrotro.sport.message.user.UserAddressUpdateMsg
import com.ixrotro.sport.message.user.UserMobileUpdateMsg
import com.ixrotro.sport.message.user.UserSnameUpdateMsg
import com.ixrotro.sport.message.user.UserUnameUpdateMsg
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.mine.vm.AccountVM
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.message.UserInfoChangeMsg
import com.ralnozo.core.utils.UserInfoUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountFragment  : BaseHomeTabFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): AccountFragment{
            return AccountFragment()
        }
    }

    /**
     * Assigned only in onCreateView; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding : com.ixrotro.sport.databinding.FragmentAccountBinding
    private lateinit var mDisplay : TitleBarDisplay
    private lateinit var mVm : AccountVM

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {
        // Passing false for attachToRoot leaves adding the root to the container, which gets it as
        // this method's return value.
        mBinding = DataBindingUtil.inflate(inflater , R.layout.fragment_account, container, false)
        mVm = AccountVM(this)
        // The user is bound only when one exists; with no user the layout keeps its unbound state.
        if (UserInfoUtil.getUser() != null)
            mBinding.user = UserInfoUtil.getUser()
        mBinding.vm = mVm
        mDisplay = TitleBarDisplay()
        // titleBar is a nullable included binding, so the whole title bar setup is skipped when
        // the layout has none.
        if (mBinding.titleBar != null) {
            mBinding.titleBar?.display = mDisplay
            mBinding.titleBar?.tvSave?.tag = false
            mBinding.titleBar?.display?.title = "我的"
            mBinding.titleBar?.display?.showTvTitle = true
            mBinding.titleBar?.display?.showPlayBack = true
            mBinding.titleBar?.display?.hideLine = true
            initTitleBarListener(mBinding.titleBar)
        }
        return mBinding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginSuccessMsg) {
        // When isVisitUser returns true the binding keeps its previous user.
        if (!UserInfoUtil.isVisitUser() && UserInfoUtil.getUser() != null)
            mBinding.user = UserInfoUtil.getUser()
    }

    @SuppressLint("SetTextI18n")
    override fun onLazyInitView(savedInstanceState : Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Only is_vip equal to 1 takes the VIP branch; for example 0, or no user at all, gives
        // empty text and the default icon.
        if (UserInfoUtil.getUser()?.is_vip == 1) {
            mBinding.tvIntegralCount.text = "有效期至 " + UserInfoUtil.getUser()?.vip_date
            mBinding.vipImg.setImageResource(R.drawable.icon_vip_select)
        } else {
            mBinding.tvIntegralCount.text = ""
            mBinding.vipImg.setImageResource(R.drawable.icon_vip_defult)
        }
        // Refresh only reads the user from UserInfoUtil again and then stops the spinner at once,
        // without waiting on any load.
        mBinding.swipeLayout.setOnRefreshListener {
            if (UserInfoUtil.getUser() != null)
                mBinding.user = UserInfoUtil.getUser()
            mBinding.swipeLayout.isRefreshing = false
        }
        if (UserInfoUtil.getUser() != null && !UserInfoUtil.getUser()?.picsrc.isNullOrBlank()) {
            // The avatar address is picsrc + "!d" + size + "x" + size; if dp_96 resolves to 288
            // px, "a.jpg" becomes "a.jpg!d288x288". user_p is passed for both drawable arguments.
            ImageLoader.loadImageWithView(activity, "${UserInfoUtil.getUser()?.picsrc}" + "!d" + "${activity?.resources?.getDimensionPixelSize(R.dimen.dp_96)}" + "x" + "${activity?.resources?.getDimensionPixelSize(R.dimen.dp_96)}", mBinding.userCoverIv as ImageView, R.drawable.user_p, R.drawable.user_p)
        }
        // The banner goes into payTv, and vipbanner is passed as the local drawable argument.
        ImageLoader.requestNomor(activity,"http://img01.cdn.example/images/activity/app/vipbanner.jpg", mBinding.payTv, R.drawable.vipbanner)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event : HasNewLavaMsg) {
        // A count above zero shows the new-message dot, and zero or less hides it.
        if ((event.data as Int) > 0)
            mBinding.ivMsgNew.visibility = View.VISIBLE
        else
            mBinding.ivMsgNew.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event : HasNewFollowMsg) {
        // Returns without touching any view when isSuser is true.
        if (UserInfoUtil.isSuser())
            return
        event.data as Int
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads the avatar each time the tab becomes visible, so a picture changed elsewhere
        // shows on return.
        if (UserInfoUtil.getUser() != null && !UserInfoUtil.getUser()?.picsrc.isNullOrBlank())
            ImageLoader.loadImageWithView(activity, "${UserInfoUtil.getUser()?.picsrc}" + "!d" + "${activity?.resources?.getDimensionPixelSize(R.dimen.dp_96)}" + "x" + "${activity?.resources?.getDimensionPixelSize(R.dimen.dp_96)}", mBinding.userCoverIv as ImageView, R.drawable.user_p, R.drawable.user_p)
    }

    /**
     * Fixes the base-class hook to false for this tab.
     */
    override fun isShowPlanPopWindowPlayer(): Boolean {
        return false
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSetSnameEvent(msg: UserUnameUpdateMsg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserInfoMsg(msg : UserInfoChangeMsg) {
        // Only UPDATE_IMAGE changes reload the avatar; every other update type is ignored here.
        if (TextUtils.equals(msg.update_type, UserInfoChangeMsg.UPDATE_IMAGE)) {
            val user = UserInfoUtil.getUser()
            if (!TextUtils.isEmpty(user.picsrc))
                // Builds the same address as onLazyInitView, but the !! calls throw if the user or
                // the activity is null.
                ImageLoader.loadImageWithView(activity, "${UserInfoUtil.getUser()!!.picsrc}" + "!d" + "${activity!!.resources.getDimensionPixelSize(R.dimen.dp_96)}" + "x" + "${activity!!.resources.getDimensionPixelSize(R.dimen.dp_96)}", mBinding.userCoverIv as ImageView, R.drawable.user_p, R.drawable.user_p)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSetSnameEvent(msg : UserSnameUpdateMsg) {
        // The nickname text is written straight to the view from the stored user, not through the
        // bound user.
        mBinding.snameTv.text = UserInfoUtil.getUser().sname
        initProgress()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSetAddressEvent(msg : UserAddressUpdateMsg) {
        initProgress()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSetPhoneEvent(msg : UserMobileUpdateMsg) {
        // The phone text comes from onSetPhoneNumber on the stored user.
        mBinding.tvPhone.text = UserInfoUtil.getUser().onSetPhoneNumber()
    }

    fun initProgress() {
    }


}
