package com.ralnozo.core.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Envelope of a single-object response: ok is 1 on success, errcode the server's error code on
 * failure, and data the payload.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ApiResponse<T> {

    private int ok;
    private String errcode;
    private T data;

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Same test as the response transformers: only ok == 1 is a success.
     */
    public boolean isSuccess() {
        return ok == 1;
    }
}
