/*
 * Serves the goods and order routes from the Store. createOrder writes an order row, numbered by
 * the current time and a running id, into the orders table. The WeChat, Alipay and query handlers
 * find that row again by orderNo or outTradeNo for the signed-in user, so they only answer after
 * createOrder has run. Signatures are built locally as an uppercased MD5 over the sorted key=value
 * pairs.
 */
package com.ixrotro.sport.server;

import com.ixrotro.sport.server.BackendServer.ApiError;
import com.ixrotro.sport.server.BackendServer.Handler;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.ixrotro.sport.server.Json.num;
import static com.ixrotro.sport.server.Json.obj;
import static com.ixrotro.sport.server.Json.str;

/**
 * Goods and orders. Orders are created and kept, but no payment service stands behind them, so
 * every order stays unpaid (WeChat NOTPAY, Alipay WAIT_BUYER_PAY) and no VIP days come of it.
 */
final class PayApi {
    private final Store store;

    PayApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        routes.put("/pay/goods/getGoodsList", this::goodsList);
        routes.put("/pay/goods/getGoodsInfo", this::goodsInfo);
        routes.put("/pay/order/createOrder", this::createOrder);
        routes.put("/pay/wx/app/buy", this::wxBuy);
        routes.put("/pay/wx/queryOrder", this::wxQuery);
        routes.put("/pay/alipay/gotopay", this::aliGoToPay);
        routes.put("/pay/alipay/getPayResult", this::aliPayResult);
        routes.put("/pay/order/getPayOrderList", this::payOrderList);
    }

    // POST /pay/goods/getGoodsList (mid, channel) — OrderAccess.selectAllProdect: PayViewModel from
    // QQSPayGetVipFragment and PayFragment.
    private Object goodsList(Req r) {
        return new ArrayList<Object>(store.catalog("goods"));
    }

    // POST /pay/goods/getGoodsInfo (product_id) — OrderAccess.selectProdectByid: PayViewModel.getProdectById.
    private Object goodsInfo(Req r) {
        return product(r.p("product_id").isEmpty() ? r.p("productId") : r.p("product_id"));
    }

    // POST /pay/order/createOrder (mid, product_id, ip_address, channel) — OrderAccess.createPayOrder:
    // PayViewModel.createPayOrder.
    private Object createOrder(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> p = product(r.p("product_id"));
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%06d", store.nextId("order", 0));
        Map<String, Object> order = obj("orderNo", orderNo, "user_id", u.get("user_id"),
                "productId", p.get("productId"), "productName", p.get("productName"),
                "orderAmount", String.valueOf(p.get("price")), "days", p.get("days"),
                "channel", r.p("channel"), "status", "NOTPAY", "payType", 0, "created", System.currentTimeMillis());
        store.table("orders").add(order);
        return obj("orderNo", orderNo, "productIds", Arrays.asList(String.valueOf(p.get("productId"))),
                "productNames", Arrays.asList(str(p, "productName")), "orderAmount", order.get("orderAmount"),
                "status", "NOTPAY");
    }

    // POST /pay/wx/app/buy (orderNo, productId, productName, orderAmount, pay_type, mid, ...) —
    // OrderAccess.createVXOrder: PayViewModel.createWeChatPayOrder. A prepay request for WeChat.
    private Object wxBuy(Req r) {
        Map<String, Object> order = order(r);
        order.put("payType", 1);
        // The prepay id is made up locally here, while real WeChat Pay issues it from its own
        // unified order call.
        String prepayId = "wx" + store.hex(12);
        order.put("prepayId", prepayId);
        TreeMap<String, String> req = new TreeMap<>();
        req.put("appid", "WX_APP_ID_PLACEHOLDER");
        req.put("partnerid", "1900000109");
        req.put("prepayid", prepayId);
        req.put("package", "Sign=WXPay");
        req.put("noncestr", store.hex(16));
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
        return obj("orderNo", order.get("orderNo"), "appId", req.get("appid"), "partnerId", req.get("partnerid"),
                "prepayId", prepayId, "packageValue", req.get("package"), "nonceStr", req.get("noncestr"),
                "timeStamp", req.get("timestamp"), "sign", sign(req));
    }

    // POST /pay/wx/queryOrder (outTradeNo) — OrderAccess.getWXOrderStatus: PayViewModel.
    private Object wxQuery(Req r) {
        Map<String, Object> order = order(r);
        return obj("outTradeNo", order.get("orderNo"), "tradeState", str(order, "status"), "tradeStateDesc", "订单未支付");
    }

    // POST /pay/alipay/gotopay (orderNo, productId, productName, orderAmount, pay_type, mid, ...) —
    // OrderAccess.getSign: PayViewModel.getAlipayOrder. The signed order string for the Alipay SDK.
    private Object aliGoToPay(Req r) {
        Map<String, Object> order = order(r);
        order.put("payType", 2);
        TreeMap<String, String> req = new TreeMap<>();
        req.put("app_id", "ALIPAY_APP_ID_PLACEHOLDER");
        req.put("method", "alipay.trade.app.pay");
        req.put("charset", "utf-8");
        req.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        req.put("biz_content", Json.write(obj("out_trade_no", order.get("orderNo"),
                "total_amount", order.get("orderAmount"), "subject", order.get("productName"))));
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : req.entrySet()) {
            body.append(e.getKey()).append('=').append(urlEncode(e.getValue())).append('&');
        }
        // Alipay's real app payment signs this order string with RSA or RSA2 and includes a
        // sign_type field. This stub appends an MD5 digest instead.
        body.append("sign=").append(sign(req));
        return obj("outTradeNo", order.get("orderNo"), "body", body.toString());
    }

    // POST /pay/alipay/getPayResult (outTradeNo) — OrderAccess.getAliOrderStatus: PayViewModel.
    private Object aliPayResult(Req r) {
        Map<String, Object> order = order(r);
        return obj("outTradeNo", order.get("orderNo"), "tradeStatus", "WAIT_BUYER_PAY");
    }

    // POST /pay/order/getPayOrderList (mid, channel) — OrderAccess.selectAllOrder: PayViewModel.showAllOrder
    // from PayRecordFragment. Paid orders only: none are ever paid here.
    private Object payOrderList(Req r) {
        Map<String, Object> u = r.user();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : store.table("orders")) {
            if (num(o, "user_id") == num(u, "user_id") && "SUCCESS".equals(str(o, "status"))) {
                out.add(obj("outer_trade_code", o.get("orderNo"), "productName", o.get("productName"),
                        "payTime", str(o, "payTime"), "payType", o.get("payType"), "amount", o.get("orderAmount")));
            }
        }
        return out;
    }

    private Map<String, Object> product(String id) {
        Map<String, Object> p = store.find("goods", "productId", id);
        if (p == null) {
            throw new ApiError("6001", "商品不存在");
        }
        return p;
    }

    /** The caller's order named by orderNo or outTradeNo. */
    private Map<String, Object> order(Req r) {
        Map<String, Object> u = r.user();
        String no = r.p("orderNo").isEmpty() ? r.p("outTradeNo") : r.p("orderNo");
        for (Map<String, Object> o : store.table("orders")) {
            if (no.equals(str(o, "orderNo")) && num(o, "user_id") == num(u, "user_id")) {
                return o;
            }
        }
        throw new ApiError("6002", "订单不存在");
    }

    private static String sign(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=STAND_IN_MERCHANT_KEY");
        return Media.md5(sb.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }

    private static String urlEncode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
