/*
 * Base result bean that holds a status code and message, a success flag, and the id and DataType
 * of the data's source. parse(String) reads a JSON text and copies errNo and errMsg into the code
 * and message. It turns on success only when state is "true", and then passes the JSONObject to
 * the overridable parse(JSONObject) hook, which is empty here. Malformed or empty input stops
 * early and records ERROR_INVALID_DATA_FORMAT.
 */
package com.ralnozo.core.bean.music;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BaseObject implements Serializable, Cloneable {
    /**
     * Of these codes, parse(String) sets only ERROR_INVALID_DATA_FORMAT.
     */
    public static final String ERROR_NETWORK_UNAVAILABLE = "-900";
    public static final String ERROR_NETWORK_TIMEOUT = "-901";
    public static final String ERROR_INVALID_DATA_FORMAT = "-902";
    public static final String ERROR_HTTP_REQUEST_ERROR = "-907";

    /**
     * 接口状态信息码
     */
    protected String errorCode;
    /**
     * 接口状态码对应的描述信息
     */
    protected String errorMsg;
    /**
     * 接口访问是否成功
     */
    private boolean isSuccess = false;

    /**
     * 数据来源的id
     */
    private String sourceId;

    /**
     * 数据来源的数据类型
     */
    private DataType sourceType;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Hook for reading the payload of a response; parse(String) calls it only after state is found
     * to be "true".
     */
    public void parse(JSONObject json) {
    }

    public final void parse(String data) {
        // Null and empty text both end here, and isSuccess keeps whatever value it had before.
        if (TextUtils.isEmpty(data)) {
            setErrorCode(ERROR_INVALID_DATA_FORMAT);
            setErrorMsg("获取的数据格式有误");
            return;
        }

        JSONObject json;
        try {
            json = new JSONObject(data);
        } catch (JSONException e) {
            setErrorCode(ERROR_INVALID_DATA_FORMAT);
            setErrorMsg("获取的数据格式有误");
            return;
        }
        // optString gives "" for a missing key, so after a parse the code and message are never
        // null.
        setErrorCode(json.optString("errNo"));
        setErrorMsg(json.optString("errMsg"));
        // Reset before checking state so that a reused object does not keep an earlier success.
        isSuccess = false;
        String state = json.optString("state");
        // optString turns a JSON boolean into text, so both "state": true and "state": "true"
        // count as success, while "TRUE" or a missing key do not.
        if (state.equals("true")) {   //数据中有一个状态码字段state，需要根据state来判断接口是否访问成功
            isSuccess = true;
            parse(json);
        }
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares its String and DataType references;
     * if cloning throws, null is returned.
     */
    @Override
    public BaseObject clone() {
        BaseObject o = null;
        try {
            o = (BaseObject) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    public final String getSourceId() {
        return sourceId;
    }

    public final void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public final DataType getSourceType() {
        return sourceType;
    }

    public final void setSourceType(DataType sourceType) {
        this.sourceType = sourceType;
    }
}
