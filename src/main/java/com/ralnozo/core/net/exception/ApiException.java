package com.ralnozo.core.net.exception;

/**
 * A failed API call: ok is the response's status (below 1 from the server, or one of the
 * ExceptionCode values set on the client), errcode the server's error code, errorMessage the text
 * to show, and errorResponseData the raw body when it could not be parsed.
 */
public class ApiException extends RuntimeException {

    private int ok;
    private String errcode;
    private String errorMessage;
    private String errorResponseData;

    public ApiException() {
    }

    /**
     * The ok value of an ApiException, or ExceptionCode.UN_DEFINE for any other throwable.
     */
    public static int getErrCode(Throwable error) {
        if (error instanceof ApiException) {
            return ((ApiException) error).getOk();
        }
        return ExceptionCode.UN_DEFINE;
    }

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

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorResponseData() {
        return errorResponseData;
    }

    public void setErrorResponseData(String errorResponseData) {
        this.errorResponseData = errorResponseData;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }
}
