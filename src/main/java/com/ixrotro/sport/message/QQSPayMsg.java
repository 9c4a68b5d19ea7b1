/*
 * Carries the product id and the payment type chosen for a purchase. Only the constructor sets
 * them, and they are read through the two getters.
 */
package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 发起购买会员: 商品 id 和支付方式 ("1" 微信, "2" 支付宝)
 */
public class QQSPayMsg extends BaseMessage {

    private String productId;
    private String type;

    public QQSPayMsg(String productId, String type) {
        this.productId = productId;
        this.type = type;
    }

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }
}
