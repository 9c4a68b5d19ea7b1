/*
 * Holds an order created for a set of products: its number, its amount as a string, and the
 * products' ids and names as string arrays. The setters store the arrays as given, without copying
 * them, and the arrays are null when the JSON had no array for them.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * An order created for the chosen products.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CreateOrderBean extends BaseLavaBean {

    private String orderNo;
    private String[] productIds;
    private String[] productNames;
    /**
     * Kept as the text that was sent; it is never parsed into a number here.
     */
    private String orderAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String[] getProductIds() {
        return productIds;
    }

    public void setProductIds(String[] productIds) {
        this.productIds = productIds;
    }

    public String[] getProductNames() {
        return productNames;
    }

    public void setProductNames(String[] productNames) {
        this.productNames = productNames;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }
}
