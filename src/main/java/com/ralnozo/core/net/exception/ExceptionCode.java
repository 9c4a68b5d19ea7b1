/*
 * Groups error code constants with helpers that read a code or a message from a Throwable.
 * getErrCode and getErrMsg fall back to UN_DEFINE_ERROR_CODE and an empty string for any Throwable
 * that is not an ApiException.
 */
package com.ralnozo.core.net.exception;

public class ExceptionCode {

    /**
     * The response converter stores this value as the exception's ok field when the server's data
     * is "{}" or "[]".
     */
    public static final int EMPTY_DATA = 65536;
    public static final int NULL_DATA = 65537;
    public static final String USER_UNEXIST = "1005";
    public static final String UNAME_MOBILE_REPETITION_CODE = "1003";
    public static final String USER_UNEXIST_SEND_CAPTCHA = "1006";
    public static final String SELECT_INDUSTRY_5102 = "5102";
    public static final String SELECT_INDUSTRY_5603 = "5603";
    public static final String GETURL_ERRCODE_COPYRIGHT = "201";
    public static final String UPDATE_UNAME_DOWN= "5998";
    public static final String HARD_NO_DATA = "5006";

    /**
     * The String and int forms of the same value, used when no code can be read.
     */
    public static final String UN_DEFINE_ERROR_CODE = "-1000001";
    public static final int UN_DEFINE = -1000001;

    /**
     * Returns true for every error whose ApiException.getErrCode value differs from EMPTY_DATA, so
     * it is always the negation of isEmptyDataError.
     */
    public static boolean isUploadRequestError(Throwable error) {
        if (ApiException.getErrCode(error) == EMPTY_DATA) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isEmptyDataError(Throwable error) {
        if (ApiException.getErrCode(error) == EMPTY_DATA) {
            return true;
        } else {
            return false;
        }
    }

    public static String getErrCode(Throwable error) {
        String code=UN_DEFINE_ERROR_CODE;
        if (error instanceof ApiException) {
            code=((ApiException) error).getErrcode();
        }
        return code;
    }

    public static String getErrMsg(Throwable error) {
        String msg="";
        if (error instanceof ApiException) {
            msg = ((ApiException) error).getErrorMessage();
        }
        return msg;
    }
}
