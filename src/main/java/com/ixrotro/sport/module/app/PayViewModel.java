/*
 * Drives the in-app purchase flow and the order and product lists for the payment fragments held
 * in mFragment. A purchase starts in createPayOrder, which creates a server order and then, by pay
 * type, either asks the server for WeChat prepay data and hands it to the WeChat app, or fetches a
 * signed Alipay order string and runs the Alipay SDK on a worker thread whose result comes back
 * through handler. After payment, an order number saved in SharedPreferences is used to ask the
 * server for the trade state, retrying on a growing delay while the payment is still open. The
 * outcome is posted on EventBus as ShowPayState. The first call of a chain shows the progress
 * dialog and the step that ends the chain dismisses it, and results reach the fragment through
 * casts to its concrete type.
 */
package com.ixrotro.sport.module.app;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.PayFragment;
import com.ixrotro.sport.module.mine.PayRecordFragment;
import com.ixrotro.sport.pay_qqs.QQSPayGetVipFragment;
import com.ixrotro.sport.pay_qqs.QQSPayGetVipFragment1;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.program.AliPayOrderQueryResult;
import com.ralnozo.core.bean.program.CreateOrderBean;
import com.ralnozo.core.bean.program.CreateWXOrderBean;
import com.ralnozo.core.bean.program.PayOrder;
import com.ralnozo.core.bean.program.PayResult;
import com.ralnozo.core.bean.program.ProdectBean;
import com.ralnozo.core.bean.program.ShowPayState;
import com.ralnozo.core.bean.program.ToAliPayBean;
import com.ralnozo.core.bean.program.WxPayOrderQueryResult;
import com.ralnozo.core.bean.qqs_user.QQSLoginUserBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.OrderAccess;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.QQSToasUtils;
import com.ralnozo.core.utils.QQSUserInfoUtil;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ParcelCreator")
public class PayViewModel extends BaseViewModel {

    private final String TAG = PayViewModel.class.getSimpleName();
    /**
     * The what value that tags the Alipay result Message, checked in handler's switch; messages
     * with any other what are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;


    /**
     * type picks the payment route: "1" goes to createWeChatPayOrder and "2" goes to
     * getAlipayOrder, while orderMap is sent as is to create the server order. The progress dialog
     * shown here is left open for the chosen route to dismiss.
     */
    public void createPayOrder(Map orderMap, String type) {
        if (!NetWorkUtils.isNetworkAvailable()) {
            QQSToasUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
            return;
        }
        mFragment.showProgreessDialog();
        OrderAccess.createPayOrder(orderMap).subscribe(new ApiSubscribe<CreateOrderBean>() {
            @Override
            public void onNext(CreateOrderBean createOrderBean) {
                super.onNext(createOrderBean);

                // A fresh map carries the order into the payment step; the user fields mid,
                // ip_address and channel are added only when a user is logged in.
                Map map = new HashMap();
                QQSLoginUserBean quser = QQSUserInfoUtil.getUser();
                if (quser != null) {
                    map.put("mid", "" + quser.getUser_id());
                    map.put("ip_address", "");
                    map.put("channel", "APP");
                }
                map.put("orderNo", createOrderBean.getOrderNo());
                // Only the first product id and name are forwarded, so an empty array in the reply
                // throws ArrayIndexOutOfBoundsException here.
                map.put("productId", createOrderBean.getProductIds()[0]);
                map.put("productName", createOrderBean.getProductNames()[0]);
                map.put("orderAmount", createOrderBean.getOrderAmount());
                map.put("pay_type", type);
                // Any type other than "1" or "2" makes no payment call, and a null type throws
                // NullPointerException at equals.
                if (type.equals("1")) {
                    createWeChatPayOrder(map);
                } else if (type.equals("2")) {
                    getAlipayOrder(map);
                }
            }

            @Override
            public void onError(Throwable e) {
                mFragment.dismissProgressDialog();
                QQSToasUtils.getInstance().showWarn(ResUtils.getStringFromRes(R.string.create_order_status_fail));
                super.onError(e, "/web/Security/merchantMobileCaptchaReg", false);
            }
        });
    }

    /**
     * Never shows the progress dialog itself, so the caller must have shown it; the dialog is
     * dismissed on every exit path, including the offline return.
     */
    public void createWeChatPayOrder(Map orderMap) {//创建微信订单
        if (!NetWorkUtils.isNetworkAvailable()) {
            mFragment.dismissProgressDialog();
            QQSToasUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
            return;
        }
        OrderAccess.createVXOrder(orderMap).subscribe(new ApiSubscribe<CreateWXOrderBean>() {
            @Override
            public void onNext(CreateWXOrderBean createVXOrderBean) {
                super.onNext(createVXOrderBean);
                Map map = new HashMap();

                // The order number is saved before WeChat is launched because reloadOrderStatus
                // reads it back from this key instead of receiving it as an argument.
                SharedPreferencesUtils.getInstance().setString("WXLastOrderId",createVXOrderBean.getOrderNo());


                LogUtils.d("paydebug", createVXOrderBean.toString());

                // Each PayReq field is copied unchanged from the server reply, which already
                // carries the signed prepay data; the client adds no signature of its own.
                PayReq request = new PayReq();
                request.appId = createVXOrderBean.getAppId();
                request.partnerId = createVXOrderBean.getPartnerId();
                request.prepayId= createVXOrderBean.getPrepayId();
                request.packageValue = createVXOrderBean.getPackageValue();
                request.nonceStr= createVXOrderBean.getNonceStr();
                request.timeStamp= createVXOrderBean.getTimeStamp();
                request.sign= createVXOrderBean.getSign();
                IWXAPI api = WXAPIFactory.createWXAPI(mFragment.getContext(),"WX_APP_ID_PLACEHOLDER");

                //判断是否安装了微信客户端
                if (!api.isWXAppInstalled()) {
                    QQSToasUtils.getInstance().showText("未安装微信");
                    mFragment.dismissProgressDialog();
                    return;
                }else{


                    //发送请求到微信界面
                    api.sendReq(request);
                    mFragment.dismissProgressDialog();

                }
            }

            @Override
            public void onError(Throwable e) {
                mFragment.dismissProgressDialog();
                QQSToasUtils.getInstance().showWarn(ResUtils.getStringFromRes(R.string.create_order_status_fail));
                super.onError(e, "/web/Security/merchantMobileCaptchaReg", false);
            }
        });
    }


    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this view model, and handleMessage and the delayed polling runnables run
     * there. It receives the Alipay result from the worker thread in getAlipayOrder and also
     * schedules reloadOrderStatus.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw map returned by PayTask.payV2, wrapped in PayResult so
                    // its status can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 这些状态下向服务端查询订单状态
                    if (TextUtils.equals(resultStatus, "9000") || TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "5000")|| TextUtils.equals(resultStatus, "6004")) {
                        // For the four listed statuses, the outcome is checked with the server
                        // rather than taken from the SDK. The check uses the order number that the
                        // pay thread stored under AliPayOrderId just before it sent this message.
                        Map map = new HashMap();
                        String out_trade_no = SharedPreferencesUtils.getInstance().getString("AliPayOrderId");
                        map.put("outTradeNo",out_trade_no);
                        // -500 is the delay offset passed on to reloadOrderStatus if the trade is
                        // not finished, so the first retry waits 1000 + (-500) = 500 ms.
                        getOrderStatus(map, -500);

                    } else {
                            // Any other status ends the flow with only the dialog closed, and no
                            // ShowPayState event is posted.
                            mFragment.dismissProgressDialog();

                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Loads the order history for PayRecordFragment. When offline and on most errors, the
     * fragment's getNullData is called so it can show its empty state; other fragment types get no
     * callback.
     */
    public void showAllOrder(Map map) {
        if (!NetWorkUtils.isNetworkAvailable()) {
            QQSToasUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
            if (mFragment != null && mFragment instanceof PayRecordFragment) {
                ((PayRecordFragment) mFragment).getNullData();
            }
            return;
        }
        mFragment.showProgreessDialog();
        OrderAccess.selectAllOrder(map).subscribe(new ApiSubscribe<ArrayList<PayOrder>>() {
            @Override
            public void onNext(ArrayList<PayOrder> payOrders) {
                super.onNext(payOrders);
                mFragment.dismissProgressDialog();
                if (mFragment != null && mFragment instanceof PayRecordFragment) {
                    PayRecordFragment payFragment = (PayRecordFragment) mFragment;
                    // A null list is ignored, while an empty list is still passed to getData.
                    if (payOrders != null) {
                        payFragment.getData(payOrders);
                    }
                }
                Log.d("paydebugorderall", "ok");
            }

            @Override
            public void onError(Throwable e) {
                mFragment.dismissProgressDialog();
                // A server error whose message contains "数据为空" is treated as an empty result and
                // routed through onNext, so the record screen receives an empty list instead of
                // the error state.
                if (e != null && e.getMessage() != null && e.getMessage().indexOf("数据为空")!=-1){
                    onNext(new ArrayList<PayOrder>());
                }else {
                    if (mFragment != null && mFragment instanceof PayRecordFragment) {
                        ((PayRecordFragment) mFragment).getNullData();
                    }
                    super.onError(e, "/web/Security/merchantMobileCaptchaReg", false);
                }

            }
        });
    }

    /**
     * Fetches one product by the ids in map; onNext only closes the progress dialog and logs.
     */
    public void getProdectById(Map map) {
        if (!NetWorkUtils.isNetworkAvailable()) {
            QQSToasUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
            return;
        }
        mFragment.showProgreessDialog();
        OrderAccess.selectProdectByid(map).subscribe(new ApiSubscribe<ProdectBean>() {
            @Override
            public void onNext(ProdectBean prodectBean) {
                super.onNext(prodectBean);
                mFragment.dismissProgressDialog();
                Log.d("paydebugorderall", "ok");
            }

            @Override
            public void onError(Throwable e) {
                mFragment.dismissProgressDialog();
                QQSToasUtils.getInstance().showWarn(ResUtils.getStringFromRes(R.string.get_all_order_fail));
                super.onError(e, "/web/Security/merchantMobileCaptchaReg", false);
            }
        });
    }


    /**
     * Loads the product list and hands it to whichever of PayFragment, QQSPayGetVipFragment or
     * QQSPayGetVipFragment1 is attached, through its getAllProdect. A null or empty list, the
     * offline state and errors reach only PayFragment, through getNullData; the other two
     * fragments get no callback in those cases.
     */
    public void showAllProdect(Map map) {
        if (!NetWorkUtils.isNetworkAvailable()) {
            QQSToasUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
            if (mFragment != null && mFragment instanceof PayFragment) {
                ((PayFragment) mFragment).getNullData();
            }
            return;
        }
        mFragment.showProgreessDialog();
        OrderAccess.selectAllProdect(map).subscribe(new ApiSubscribe<ArrayList<ProdectBean>>() {
            @Override
            public void onNext(ArrayList<ProdectBean> prodectBean) {
                super.onNext(prodectBean);
                mFragment.dismissProgressDialog();
                Log.d("paydebugorderall", "ok");
                if (prodectBean != null && prodectBean.size() > 0) {
                    if (mFragment != null && mFragment instanceof PayFragment) {
                        ((PayFragment) mFragment).getAllProdect(prodectBean);
                    }
                    if (mFragment != null && mFragment instanceof QQSPayGetVipFragment) {
                        ((QQSPayGetVipFragment) mFragment).getAllProdect(prodectBean);
                    }
                    if (mFragment != null && mFragment instanceof QQSPayGetVipFragment1) {
                        ((QQSPayGetVipFragment1) mFragment).getAllProdect(prodectBean);
                    }
                }else {
                    if (mFragment != null && mFragment instanceof PayFragment) {
                        ((PayFragment) mFragment).getNullData();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mFragment.dismissProgressDialog();
                if (mFragment != null && mFragment instanceof PayFragment) {
                    ((PayFragment) mFragment).getNullData();
                }
                super.onError(e, "/web/Security/merchantMobileCaptchaReg", false);
            }
        });
    }


    /**
     * Second step of the Alipay route, in which the server returns the signed order string. Like
     * createWeChatPayOrder, it relies on the caller having shown the progress dialog and closes it
     * here, before the Alipay screen opens.
     */
    public void getAlipayOrder(Map map) {//获取签名
        if (!NetWorkUtils.isNetworkAvailable()) {
            mFragment.dismissProgressDialog();
            QQSToasUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
            return;
        }
        OrderAccess.getSign(map).subscribe(new ApiSubscribe<ToAliPayBean>() {
            @Override
            public void onNext(ToAliPayBean toAliPayBean) {
                super.onNext(toAliPayBean);
                mFragment.dismissProgressDialog();
                // payV2 blocks until the user finishes in the Alipay UI, so it runs on a new
                // thread and hands its result map back to handler as a Message tagged
                // SDK_PAY_FLAG.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mFragment.getActivity());

                        Map<String, String> result = alipay.payV2(toAliPayBean.getBody(), true);
                        // Stored after payV2 returns but before the message is sent, so the status
                        // query started by handler reads this order's number.
                        SharedPreferencesUtils.getInstance().setString("AliPayOrderId",toAliPayBean.getOutTradeNo());
                        Log.d("paydebugalipay", result.toString());
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(Throwable e) {
                mFragment.dismissProgressDialog();
                QQSToasUtils.getInstance().showWarn(ResUtils.getStringFromRes(R.string.create_order_status_fail));
                super.onError(e, "/web/Security/merchantMobileCaptchaReg", false);
            }
        });
    }

    /**
     * Asks the server for the WeChat trade state. NOTPAY and USERPAYING schedule another query
     * through reloadOrderStatus with delTile; SUCCESS posts ShowPayState(true), and any other
     * state or a failed request posts ShowPayState(false). Polling stops only on one of those
     * results or on the offline return, which shows a toast and posts no event.
     */
    public void getWXOrderStatus(Map params, int delTile) {//查询微信订单状态

        if (!NetWorkUtils.isNetworkAvailable()) {
            QQSToasUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
            return;
        }
        mFragment.showProgreessDialog();
        OrderAccess.getWXOrderStatus(params).subscribe(new ApiSubscribe<WxPayOrderQueryResult>() {
            @Override
            public void onNext(WxPayOrderQueryResult QQWxPayOrderQueryResult) {
                mFragment.dismissProgressDialog();
                if (QQWxPayOrderQueryResult.getTradeState().equals("NOTPAY")||QQWxPayOrderQueryResult.getTradeState().equals("USERPAYING")){
                    reloadOrderStatus(delTile);
                }else {
                    if (QQWxPayOrderQueryResult.getTradeState().equals("SUCCESS")){
                        EventBus.getDefault().post(new ShowPayState(true));
                    }else {
                        EventBus.getDefault().post(new ShowPayState(false));
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/web/Security/merchantMobileCaptchaReg", false);
                mFragment.dismissProgressDialog();
                EventBus.getDefault().post(new ShowPayState(false));
            }
        });

    }
    /**
     * Schedules one more WeChat status query on handler after 1000 + delayTime ms, reading the
     * order number again from WXLastOrderId. It passes delayTime + 1000 on, so each round waits
     * one second longer: starting from 0, the waits are 1000, 2000, 3000 ms and so on.
     */
    public  void reloadOrderStatus(int delayTime){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Map map = new HashMap();
                String out_trade_no = SharedPreferencesUtils.getInstance().getString("WXLastOrderId");
                map.put("outTradeNo",out_trade_no);
                getWXOrderStatus(map, delayTime+1000 );
            }
        }, 1000+delayTime);
    }
    /**
     * Set while an Alipay status request is in flight, and any getOrderStatus call made meanwhile
     * is dropped without a callback. It is cleared on the offline return, on a reply and on an
     * error.
     */
    boolean getOrdering = false;
    /**
     * Asks the server for the Alipay trade state. TRADE_FINISHED or TRADE_SUCCESS posts
     * ShowPayState(true), any other status hands delTile to reloadOrderStatus, and an error posts
     * ShowPayState(false).
     */
    public void getOrderStatus(Map map, int delTile) {//查询阿里订单状态


       if (!getOrdering){
           getOrdering = true;
           if (!NetWorkUtils.isNetworkAvailable()) {
               getOrdering = false;
               QQSToasUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
               return;
           }
           mFragment.showProgreessDialog();
           OrderAccess.getAliOrderStatus(map).subscribe(new ApiSubscribe<AliPayOrderQueryResult>() {
               @Override
               public void onNext(AliPayOrderQueryResult aliPayOrderQueryResult) {
                   getOrdering = false;
                   mFragment.dismissProgressDialog();
                   if (aliPayOrderQueryResult.getTradeStatus().equals("TRADE_FINISHED")||aliPayOrderQueryResult.getTradeStatus().equals("TRADE_SUCCESS")){
                       EventBus.getDefault().post(new ShowPayState(true));
                   }else {

                       reloadOrderStatus(delTile);
                   }

               }

               @Override
               public void onError(Throwable e) {
                   getOrdering = false;
                   super.onError(e, "/web/Security/merchantMobileCaptchaReg", false);
                   mFragment.dismissProgressDialog();
                   EventBus.getDefault().post(new ShowPayState(false));
               }
           });
       }
    }
    /**
     * Same scheduling as reloadOrderStatus: after 1000 + delayTime ms it calls getWXOrderStatus
     * with the order number from WXLastOrderId and delayTime + 1000.
     */
    public  void reloadAliOrderStatus(int delayTime){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Map map = new HashMap();
                String out_trade_no = SharedPreferencesUtils.getInstance().getString("WXLastOrderId");
                map.put("outTradeNo",out_trade_no);
                getWXOrderStatus(map, delayTime+1000 );
            }
        }, 1000+delayTime);
    }

    /**
     * describeContents reports no special contents and writeToParcel writes nothing, so none of
     * this model's state goes into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {}

}
