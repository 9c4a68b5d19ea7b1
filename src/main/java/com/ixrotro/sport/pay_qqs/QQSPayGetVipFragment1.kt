/*
 * Shows the purchasable membership products in a list and starts payment for one of them.
 * onCreateView inflates the binding and creates a PayViewModel that holds this fragment.
 * onLazyInitView attaches a PayAdapter and asks the model for all products, and getAllProdect puts
 * a product list into the adapter. A QQSPayMsg from EventBus becomes a createPayOrder request, and
 * a WeChat BaseResp either reloads the order status or closes the progress dialog. The lateinit
 * fields need onCreateView to run before onLazyInitView, and payAdapter must exist before
 * getAllProdect runs.
 */
package com.ixrotro.sport.pay_qqs

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentQqsPayGetVip2Binding
import com.ixrotro.sport.message.QQSPayMsg
import com.ixrotro.sport.message.ToMainActivityMsg
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.app.PayViewModel
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.mine.PayAdapter
import com.ixrotro.sport.register_login.QLoginActivity
import com.ralnozo.core.bean.program.ProdectBean
import com.ralnozo.core.utils.QQSUserInfoUtil
import com.tencent.mm.opensdk.modelbase.BaseResp

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A simple [Fragment] subclass.
 * Use the [QQSPayGetVipFragment1.newInstance] factory method to
 * create an instance of this fragment.
 */
class QQSPayGetVipFragment1 : BaseHomeTabFragment() {
    private lateinit var mBinding:FragmentQqsPayGetVip2Binding
    /**
     * getAllProdect replaces this list outright; the adapter is first built over this empty list.
     */
    private var beanList: MutableList<ProdectBean> = mutableListOf()
    private lateinit var payAdapter: PayAdapter
    private lateinit var model: PayViewModel
    /**
     * Product id of the entry flagged isSelect == 1 in the last loaded list; it stays null until
     * such an entry arrives.
     */
    private var prodect:String?=null
    /**
     * Set once, in epoch milliseconds, when the fragment object is constructed.
     */
    var time=System.currentTimeMillis()
    companion object {
        @JvmStatic
        fun newInstance() = QQSPayGetVipFragment1()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d("显示页面","QQSPayGetVipFragment")
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_qqs_pay_get_vip2,container,false)
        // Exposes this fragment to the layout as its paymode variable.
        mBinding.paymode=this
        model= PayViewModel()
        // The model is created here so that it exists before onLazyInitView calls showAllProdect.
        model.setFragment(this@QQSPayGetVipFragment1)
        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mBinding.qqsPayList.layoutManager = LinearLayoutManager(activity)
        payAdapter = PayAdapter(R.layout.item_pay_qqs,beanList)
        mBinding.qqsPayList.adapter = payAdapter
        payAdapter.setActivity(activity)
        val userBean = QQSUserInfoUtil.getUser()
        var map= HashMap<String,String>()
        // A missing user is sent as an empty mid rather than left out, so the request always has
        // both keys.
        map.put("mid",if (userBean!=null)userBean.user_id.toString()else "")
        map.put("channel","APP")
        model.showAllProdect(map)
    }


    fun getAllProdect(list: ArrayList<ProdectBean>){
        beanList = list
        // If several products are flagged, the last one wins: flags 1,0,1 on ids 7,8,9 leave
        // prodect as "9".
        for (prodectBean: ProdectBean in beanList){
            if (prodectBean.isSelect==1){
                prodect= prodectBean.productId.toString()
            }
        }
        // Needs payAdapter from onLazyInitView; a call before that fails the lateinit check.
        payAdapter.addData(beanList)
        payAdapter.notifyDataSetChanged()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when(view?.id){
            R.id.qqs_invite_friend->{
                val userBean = QQSUserInfoUtil.getUser()
                // Inviting needs a login, so without a user the login screen opens with type 0 and
                // action -1 instead.
                if (userBean==null) {
                    val toLogin = Intent(activity, QLoginActivity::class.java)
                    toLogin.putExtra("type",0)
                    toLogin.putExtra("action",-1)
                    startActivity(toLogin)
                }else
                EventBus.getDefault().post(StartBrotherEvent(QQSInviteFriendFragment.newInstance()))
            }
            R.id.img_qqs_log_out->{
                EventBus.getDefault().post(ToMainActivityMsg())
                activity?.finish()
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Back acts exactly like the exit button, and returning true reports the press as handled.
        mBinding.imgQqsLogOut.performClick()
        return true
    }

    /**
     * Delivered on the main thread; without a logged-in user the message is ignored and no order
     * is created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startBrother(event: QQSPayMsg) {
        var userBean = QQSUserInfoUtil.getUser()
        if (userBean!=null){
            var map= HashMap<String,Any>()
            map.put("mid",userBean.user_id.toString())
            map.put("product_id",event.productId)
            // ip_address is always sent empty, and event.type goes to createPayOrder beside the
            // map rather than inside it.
            map.put("ip_address","")
            map.put("channel","APP")
            model.createPayOrder(map,event.type)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelayedPlayPlan(resp: BaseResp){
        // Only success reloads the order status. Cancel, common errors and any other code just
        // close the progress dialog.
        when(resp.errCode){
            BaseResp.ErrCode.ERR_OK->{
                model.reloadOrderStatus(-500)
            }
           //支付取消
            BaseResp.ErrCode.ERR_USER_CANCEL->{
                dismissProgressDialog()
            }
            BaseResp.ErrCode.ERR_COMM->{
                dismissProgressDialog()
            }
            else->{
                dismissProgressDialog()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("显示页面","onHiddenChanged QQSPayGetVipFragment$hidden")
    }
}
