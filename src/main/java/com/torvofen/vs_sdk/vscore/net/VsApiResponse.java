package com.torvofen.vs_sdk.vscore.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Envelope of a VS data reply: ok is 1 on success, data holds the payload and errcode the server's
 * error code otherwise. VsApiCompose unwraps data.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class VsApiResponse<T> {

    private int ok;
    private T data;
    private String errcode;

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }
}
