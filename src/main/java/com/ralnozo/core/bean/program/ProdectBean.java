/*
 * Holds one product as ProdectBean$$JsonObjectMapper reads and writes it, through these getters
 * and setters keyed by the field names.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * A VIP product on sale.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ProdectBean extends BaseLavaBean {

    /**
     * An int, so it stays 0 when the JSON has no productId or one that cannot convert.
     */
    private int productId;
    private String iosProductId;
    /**
     * Kept as the text the JSON gives; no number is made from it here.
     */
    private String price;
    private String desc;
    /**
     * 1 when the product is chosen; the server marks the product to preselect with 1.
     */
    private int isSelect;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getIosProductId() {
        return iosProductId;
    }

    public void setIosProductId(String iosProductId) {
        this.iosProductId = iosProductId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
