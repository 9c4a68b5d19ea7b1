/*
 * Lists membership products and starts payment for one. onLazyInitView builds the list with an
 * empty adapter and asks PayViewModel for all products, sending the user id (or an empty mid when
 * logged out) and channel "APP". The model is given this fragment. getAllProdect takes the product
 * list, records the selected product's id and adds the list to the adapter. A QQSPayMsg event
 * creates a pay order for a logged-in user. A WeChat SDK BaseResp event then reports the payment
 * result, and only success makes the model reload the order status. The invite-friend button opens
 * login when nobody is logged in and otherwise pushes the invite screen.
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
import com.ixrotro.sport.databinding.FragmentQqsPayGetVipBinding
import com.ixrotro.sport.message.QQSPayMsg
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

class QQSPayGetVipFragment : BaseHomeTabFragment() {
    private lateinit var mBinding: FragmentQqsPayGetVipBinding
    private lateinit var model: PayViewModel
    /**
     * Starts empty so the adapter can be built before products arrive. getAllProdect replaces it.
     */
    private var beanList: List<ProdectBean> = ArrayList()
    /**
     * productId of the product flagged isSelect == 1, kept as a string. It stays null when no
     * product is flagged.
     */
    private var prodect: String? = null
    private lateinit var payAdapter: PayAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d("显示页面", "QQSPayGetVipFragment")
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_qqs_pay_get_vip, container, false)
        mBinding.paymode = this
        model = PayViewModel()
        model.setFragment(this)


        return mBinding.root
    }

    override fun onLazyInitView(saveInstanceState: Bundle?) {
        super.onLazyInitView(saveInstanceState)
        mBinding.qqsPayList.setLayoutManager(LinearLayoutManager(activity))
        // The adapter starts with the empty list. Rows appear only once getAllProdect adds data.
        payAdapter =  PayAdapter(R.layout.item_pay_qqs, beanList)
        mBinding.qqsPayList.setAdapter(payAdapter)
        payAdapter.setActivity(activity);
        var user = QQSUserInfoUtil.getUser()
        var param: MutableMap<String, Any?> = HashMap()
        // A logged-out user still requests products, with mid set to an empty string instead of a
        // user id.
        if (user != null) {
            param["mid"] = user.user_id.toString()
        } else {
            param["mid"] = ""
        }
        param["channel"] = "APP"
        model.showAllProdect(param)
    }

    fun  getAllProdect(list: ArrayList<ProdectBean>) {
        this.beanList = list
        // If several products are flagged, the last one wins. For example, ids 5 and 8 both with
        // isSelect 1 leave prodect as "8".
        for(bean in beanList){
            if(bean.isSelect == 1){
                prodect= "" + bean.productId
            }
        }
        // Appends the received products to the adapter's data, then refreshes the whole list.
        payAdapter.addData(beanList)
        payAdapter.notifyDataSetChanged()
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.img_qqs_log_out -> {
                pop()
            }
            R.id.qqs_invite_friend -> {
                // With no user, it opens QLoginActivity with type 0 and action -1 and returns, so
                // the invite screen is not pushed.
                if (QQSUserInfoUtil.getUser() == null) {
                    val intent = Intent(activity, QLoginActivity::class.java)
                    intent.putExtra("type", 0)
                    intent.putExtra("action", -1)
                    startActivity(intent)
                    return
                }

                EventBus.getDefault().post(StartBrotherEvent(QQSInviteFriendFragment.newInstance()))
            }
        }
    }

    /**
     * Back is routed through the close button's click, which reaches the img_qqs_log_out branch of
     * onClick and pops. Returning true marks the back press as handled.
     */
    override fun onBackPressedSupport(): Boolean {
        mBinding.imgQqsLogOut.performClick()
        return true
    }




    /**
     * Runs on the main thread. Without a logged-in user nothing happens. Otherwise the order is
     * sent with an empty ip_address, and msg.type is passed on to createPayOrder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startBrother(msg: QQSPayMsg) {
        var user = QQSUserInfoUtil.getUser()
        if (user != null) {
            var param: MutableMap<String, Any?> = HashMap()
            param["mid"] = user.user_id.toString()
            param["product_id"] = msg.productId
            param["ip_address"] = ""
            param["channel"] = "APP"
            model.createPayOrder(param, msg.type)
        }
    }

    /**
     * Receives the WeChat SDK payment response posted over EventBus, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelayedPlayPlan(resp: BaseResp) {
        // Only success reloads the order status. Any other code just closes the progress dialog.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                model.reloadOrderStatus(-500)
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                dismissProgressDialog()
            }
            BaseResp.ErrCode.ERR_COMM -> {
                dismissProgressDialog()
            }
            else -> {
                dismissProgressDialog()
            }
        }

    }

    /**
     * Only logs the new hidden state. It triggers no reload.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("显示页面", "onHiddenChanged QQSPayGetVipFragment"+hidden)
    }

    /**
     * Takes no arguments. The fragment loads its products itself once lazy init runs.
     */
    companion object {
        @JvmStatic
         fun newInstance(): QQSPayGetVipFragment {

            return QQSPayGetVipFragment()
        }
    }

}
