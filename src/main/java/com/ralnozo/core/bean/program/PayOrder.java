/*
 * Holds one paid order as PayOrder$$JsonObjectMapper reads and writes it: the mapper fills it
 * through the setters and reads it back through the getters, keyed by the same names.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * A paid order of the pay record; payType 1 is WeChat, 2 Alipay, 4 Apple.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PayOrder extends BaseLavaBean {

    /**
     * The detection policy picks up these private fields through their get/set pairs, which the
     * mapper calls by name, so renaming an accessor breaks the mapping.
     */
    private String outer_trade_code;
    private String productName;
    private String payTime;
    private int payType;
    /**
     * Kept as text, as the JSON gives it; no arithmetic is done on it here.
     */
    private String amount;

    public String getOuter_trade_code() {
        return outer_trade_code;
    }

    public void setOuter_trade_code(String outer_trade_code) {
        this.outer_trade_code = outer_trade_code;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
