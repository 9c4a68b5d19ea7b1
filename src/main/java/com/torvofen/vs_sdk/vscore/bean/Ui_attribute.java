/*
 * Plain holder of list layout values, with one getter and setter pair per field.
 * Ui_attribute$$JsonObjectMapper fills the fields through the setters and reads them back through
 * the getters.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Layout of a module's item list. Sizes are fractions of the screen width kept as strings;
 * direction 1 is a horizontal grid, anything else vertical; row_count is the span count.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Ui_attribute {

    /**
     * Stays 0 when the JSON has no direction key, and the mapper still writes it back as 0.
     */
    private int direction;
    /**
     * Kept as text rather than as an int, so code that builds the grid must parse it and cope with
     * a null or non-numeric value.
     */
    private String row_count;
    /**
     * This field and the paddings and item sizes below are null when the key is absent from the
     * JSON, and they are then left out when the bean is written back.
     */
    private String horizontal_gap;
    private String vertical_gap;
    private String left_padding;
    private String right_padding;
    private String item_width;
    private String item_height;

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getRow_count() {
        return row_count;
    }

    public void setRow_count(String row_count) {
        this.row_count = row_count;
    }

    public String getHorizontal_gap() {
        return horizontal_gap;
    }

    public void setHorizontal_gap(String horizontal_gap) {
        this.horizontal_gap = horizontal_gap;
    }

    public String getVertical_gap() {
        return vertical_gap;
    }

    public void setVertical_gap(String vertical_gap) {
        this.vertical_gap = vertical_gap;
    }

    public String getLeft_padding() {
        return left_padding;
    }

    public void setLeft_padding(String left_padding) {
        this.left_padding = left_padding;
    }

    public String getRight_padding() {
        return right_padding;
    }

    public void setRight_padding(String right_padding) {
        this.right_padding = right_padding;
    }

    public String getItem_width() {
        return item_width;
    }

    public void setItem_width(String item_width) {
        this.item_width = item_width;
    }

    public String getItem_height() {
        return item_height;
    }

    public void setItem_height(String item_height) {
        this.item_height = item_height;
    }
}
