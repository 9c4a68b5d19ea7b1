/*
 * Holds the status envelope the response converter reads after a failure: the ok flag, the data
 * text, consume and errcode. LoganSquare maps it through its accessors by way of
 * HttpStatus$$JsonObjectMapper.
 */
package com.ralnozo.core.net.factory;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HttpStatus {

    private int ok;
    private String data;
    private String consume;
    private String errcode;

    public int getOk() {
        return ok;
    }

    public String getata() {
        return data;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public String getConsume() {
        return consume;
    }

    public String getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    /**
     * Matches the converter's failure test: any ok below 1, including the default 0, counts as
     * invalid.
     */
    public boolean isCodeInvalid() {
        return ok < 1;
    }
}
