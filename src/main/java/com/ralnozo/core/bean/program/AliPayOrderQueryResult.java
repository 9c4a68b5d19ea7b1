/*
 * Holds the trade status string of an order query, set from the JSON key tradeStatus.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * Alipay trade state of an order, e.g. TRADE_SUCCESS or WAIT_BUYER_PAY.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AliPayOrderQueryResult extends BaseLavaBean {

    /**
     * Null when the response has no tradeStatus key or its value is null.
     */
    private String tradeStatus;

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
