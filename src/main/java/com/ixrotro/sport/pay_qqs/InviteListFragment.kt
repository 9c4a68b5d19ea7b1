/*
 * Shows the current user's invite count, VIP days and invited-user list from an InviteUserBean.
 * The bean comes either from the JSON argument written by newInstance or from
 * UserAccess.inviteUserList(). When that request fails, the bean is read back from the copy cached
 * in DongDongSpUtils. showData puts the shared header view in one of two places: at the top of the
 * recycler adapter when the list has entries, or straight into rlt when it is empty. EventBus
 * network messages reload the data while no bean is held or isLoadData is false.
 */
package com.ixrotro.sport.pay_qqs

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentQqsInviteFriendListBinding
import com.ixrotro.sport.databinding.FragmentQqsInviteFriendListHeaderBinding
import com.ixrotro.sport.dialog.ShareViewModel
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.register_login.QLoginViewModel
import com.ixrotro.sport.viewmodel.ViewModelManager
import com.ralnozo.core.bean.NetMessage
import com.ralnozo.core.bean.qqs_user.InviteUserBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.utils.DongDongSpUtils
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.QQSUserInfoUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import test.lava.adapter.InviteUserAdapter
import test.lava.utils.VsGridLayoutManager

class InviteListFragment:BaseHomeTabFragment() {
    private lateinit var mBinding: FragmentQqsInviteFriendListBinding
    private lateinit var mHeaderBinding: FragmentQqsInviteFriendListHeaderBinding
    private lateinit var mQLoginViewModel: QLoginViewModel
    /**
     * Set from the argument, a fetch or the cache; isInitialized checks on it decide whether a
     * fetch is still needed.
     */
    private lateinit var inviteUserBean:InviteUserBean
    var shareViewModel: ShareViewModel = ShareViewModel()

    fun setLoadData(loadData:Boolean){
        this.isLoadData = loadData
    }

    fun isLoadData():Boolean{
        return isLoadData
    }

    /**
     * While false, network events call load() even when a bean is already held; onLazyInitView
     * resets it to false before loading.
     */
    private var isLoadData = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_qqs_invite_friend_list, container, false)
        mHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_qqs_invite_friend_list_header, container, false)
        mQLoginViewModel = ViewModelManager.getInstance().getViewModel("ViewModel Home qlogin") as QLoginViewModel
        mQLoginViewModel.setFragment(this)
        // Reads the JSON that newInstance stores under "data"; if it is absent or fails to parse,
        // inviteUserBean stays uninitialized and onLazyInitView fetches from the network instead.
        val bundle = arguments?.getString("data")
        JsonUtil.fromJson(bundle,InviteUserBean::class.java)?.let { inviteUserBean = it }

        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mBinding.imgQqsLogOut.setOnClickListener(this)

        if (::inviteUserBean.isInitialized) showData(inviteUserBean)
        else {
            isLoadData = false
            load()
        }
    }

    fun load(){
        UserAccess.inviteUserList().subscribe(object:ApiSubscribe<InviteUserBean>(){
            override fun onNext(bean: InviteUserBean?) {
                super.onNext(bean)
                if (bean != null){
                    inviteUserBean = bean
                    // The key is the user ID plus "InviteUserBean", the same key onError reads, so
                    // each user only ever falls back to their own last successful response.
                    DongDongSpUtils.getInstance().putString(QQSUserInfoUtil.getUserID().plus("InviteUserBean"), JsonUtil.toJson(bean))
                    showData(inviteUserBean)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e, "/sport/User/getMyVIPLogList", false)
                // fall back to the cached list of the current user
                var bean = DongDongSpUtils.getInstance().getString(QQSUserInfoUtil.getUserID().plus("InviteUserBean"))
                // If nothing is cached or the JSON fails to parse, nothing is shown and the bean
                // keeps its previous state.
                JsonUtil.fromJson(bean,InviteUserBean::class.java)?.let {
                    inviteUserBean = it
                    showData(it)
                }
            }

        })
    }

    fun showData(data:InviteUserBean){
        mHeaderBinding.count.text = data.invite_number.toString()
        mHeaderBinding.timeCount.text = data.vip_days.toString()
        // Only a RelativeLayout at index 0 is removed, the position where the empty-list branch
        // below adds the header root.
        if (mBinding.rlt.getChildAt(0) is RelativeLayout){
            mBinding.rlt.removeViewAt(0)
        }
        (mHeaderBinding.root.parent as? ViewGroup)?.removeView(mHeaderBinding.root)
        // With no entries, the header is shown alone in rlt, and the recycler keeps whatever
        // adapter it had before.
        if (ListUtils.isEmpty(data.list)){
            mBinding.rlt.addView(mHeaderBinding.root,0)
            return
        }
        // A new adapter is built on every call, with the detached header attached as its header
        // view.
        var adapter = InviteUserAdapter(data.list)
        adapter.addHeaderView(mHeaderBinding.root)
        var manager = VsGridLayoutManager(context, 1, 1, false)
        mBinding.rcv.layoutManager = manager
        mBinding.rcv.adapter = adapter
    }



    /**
     * Runs on an EventBus background thread; message IDs "0" and "1" dismiss the progress dialog,
     * while "2" through "5" show it and may reload. Exceptions are caught and logged so that none
     * escape the subscriber.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun networkStateChanged(event: NetMessage) {
        try {
            if (event.messageId == "0" || event.messageId == "1") {
                dismissProgressDialog()
            }
            if (event.messageId == "3" || event.messageId == "4"
                    || event.messageId == "5" || event.messageId == "2") {
                showProgreessDialog()
                if (!::inviteUserBean.isInitialized || !isLoadData){
                    load()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.img_qqs_log_out -> {
                pop()
            }
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(data: InviteUserBean) = InviteListFragment().apply {
            arguments = Bundle().apply {
                putString("data", JsonUtil.toJson(data))
            }

        }
    }
}
