package com.ralnozo.core.net.apiservice;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.ListResponse;
import com.ralnozo.core.bean.program.AliPayOrderQueryResult;
import com.ralnozo.core.bean.program.CreateOrderBean;
import com.ralnozo.core.bean.program.CreateWXOrderBean;
import com.ralnozo.core.bean.program.PayOrder;
import com.ralnozo.core.bean.program.ProdectBean;
import com.ralnozo.core.bean.program.ToAliPayBean;
import com.ralnozo.core.bean.program.WxPayOrderQueryResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 订单相关的接口
 */
public interface OrderApiService {
    /**
     * 请求可以购买的项目
     */
    @FormUrlEncoded
    @POST("/pay/goods/getGoodsList")
    Observable<ListResponse<ProdectBean>> getAllProdect(@FieldMap Map<String, String> hashMap);

    /**
     * 请求订单列表
     */
    @FormUrlEncoded
    @POST("/pay/order/getPayOrderList")
    Observable<ListResponse<PayOrder>> getAllOrder(@FieldMap Map<String, String> hashMap);

    /**
     * 请求商品详情
     */
    @FormUrlEncoded
    @POST("/pay/goods/getGoodsInfo")
    Observable<ApiResponse<ProdectBean>> getProdectById(@FieldMap Map<String, String> hashMap);

    /**
     * 添加订单
     */
    @FormUrlEncoded
    @POST("/pay/order/createOrder")
    Observable<ApiResponse<CreateOrderBean>>  createPayOrder(@FieldMap Map<String, String> hashMap);
    /**
     * 拉起支付宝平台
     */
    @FormUrlEncoded
    @POST("/pay/alipay/gotopay")
    Observable<ApiResponse<ToAliPayBean>> getSign(@FieldMap Map<String, String> hashMap);

    /**
     * 查询支付宝订单支付结果
     */
    @FormUrlEncoded
    @POST("/pay/alipay/getPayResult")
    Observable<ApiResponse<AliPayOrderQueryResult>> getAliOrderStatus(@FieldMap Map<String, String> hashMap);


    /**
     * 创建微信支付订单
     */
    @FormUrlEncoded
    @POST("/pay/wx/app/buy")
    Observable<ApiResponse<CreateWXOrderBean>> createWxPayOrder(@FieldMap Map<String, String> hashMap);

    /**
     * 通过订单id查询微信订单的状态
     */
    @FormUrlEncoded
    @POST("/pay/wx/queryOrder")
    Observable<ApiResponse<WxPayOrderQueryResult>> getWXOrderStatus(@FieldMap Map<String, String> hashMap);
}
