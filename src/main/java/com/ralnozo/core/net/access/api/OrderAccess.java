/*
 * Wraps the order endpoints of the shared API service for callers that build their own request
 * maps. Each static method gets the order service from the ApiFactory singleton and passes the raw
 * Map straight to one endpoint. It then composes the result with a RetrofitCompose transformer:
 * baseApi with a bean class when one object is expected, or newListApiV2 when an ArrayList is
 * expected. No method adds, checks or caches parameters, so every key the server needs must
 * already be in the map.
 */
package com.ralnozo.core.net.access.api;

import com.ralnozo.core.bean.program.AliPayOrderQueryResult;
import com.ralnozo.core.bean.program.CreateOrderBean;
import com.ralnozo.core.bean.program.CreateWXOrderBean;
import com.ralnozo.core.bean.program.PayOrder;
import com.ralnozo.core.bean.program.ProdectBean;
import com.ralnozo.core.bean.program.ToAliPayBean;
import com.ralnozo.core.bean.program.WxPayOrderQueryResult;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.factory.ApiFactory;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class OrderAccess {

    /**
     * The caller fills the map for the WeChat order, and the response is read as a single
     * CreateWXOrderBean.
     */
    public static Observable<CreateWXOrderBean> createVXOrder(Map params) {
        return ApiFactory.getInstance().getOrderApiService().createWxPayOrder(params)
                .compose(RetrofitCompose.baseApi(CreateWXOrderBean.class));
    }

    public static Observable<CreateOrderBean> createPayOrder(Map params) {
        return ApiFactory.getInstance().getOrderApiService().createPayOrder(params)
                .compose(RetrofitCompose.baseApi(CreateOrderBean.class));
    }

    /**
     * Only this method and selectAllProdect expect lists, so only these two use newListApiV2 with
     * the element class instead of baseApi.
     */
    public static Observable<ArrayList<PayOrder>> selectAllOrder(Map params) {
        return ApiFactory.getInstance().getOrderApiService().getAllOrder(params)
                .compose(RetrofitCompose.newListApiV2(PayOrder.class));
    }

    public static Observable<ProdectBean> selectProdectByid(Map params) {
        return ApiFactory.getInstance().getOrderApiService().getProdectById(params)
                .compose(RetrofitCompose.baseApi(ProdectBean.class));
    }

    public static Observable<ArrayList<ProdectBean>> selectAllProdect(Map params) {
        return ApiFactory.getInstance().getOrderApiService().getAllProdect(params)
                .compose(RetrofitCompose.newListApiV2(ProdectBean.class));
    }

    public static Observable<ToAliPayBean> getSign(Map params) {
        return ApiFactory.getInstance().getOrderApiService().getSign(params)
                .compose(RetrofitCompose.baseApi(ToAliPayBean.class));
    }

    /**
     * The two status queries differ only in endpoint and result class: this one returns
     * WxPayOrderQueryResult, and getAliOrderStatus returns AliPayOrderQueryResult.
     */
    public static Observable<WxPayOrderQueryResult> getWXOrderStatus(Map params) {
        return ApiFactory.getInstance().getOrderApiService().getWXOrderStatus(params)
                .compose(RetrofitCompose.baseApi(WxPayOrderQueryResult.class));
    }

    public static Observable<AliPayOrderQueryResult> getAliOrderStatus(Map params) {
        return ApiFactory.getInstance().getOrderApiService().getAliOrderStatus(params)
                .compose(RetrofitCompose.baseApi(AliPayOrderQueryResult.class));
    }
}
