/*
 * Carries a login error code and message. Each setter returns this, so both can be set in one
 * chained expression such as new LoginErrorMsg().setErrorCode(code).setErrorMsg(msg).
 */
package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 登录失败: 错误码和附带的信息 (如手机号)
 */
public class LoginErrorMsg extends BaseMessage {

    private String errorCode;
    private String errorMsg;

    public String getErrorCode() {
        return errorCode;
    }

    public LoginErrorMsg setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public LoginErrorMsg setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
