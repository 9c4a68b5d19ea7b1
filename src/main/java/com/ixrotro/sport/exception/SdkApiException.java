/*
 * Unchecked exception carrying an SDK error code with its message; the message goes to
 * RuntimeException and is also kept for getErrorMessage.
 */
package com.ixrotro.sport.exception;

/**
 * 登录时 SDK 接口返回的错误, 随 LoginMsg 发出; 错误码如 "upErLava100001"
 */
public class SdkApiException extends RuntimeException {

    private String errorCode;
    private String errorMessage;

    public SdkApiException(String errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
