/*
 * Holds integer status codes that request results are compared against: OK and ERROR are
 * one-or-zero flags, and the others are five-digit server codes.
 */
package com.ralnozo.core.common;

/**
 * HTTP请求状态常量类
 */

public class HttpConstants {
    public static final int OK = 1;
    public static final int ERROR = 0;
    public static final int SUCCESS = 22000;
    // 1、用户未登录
    public static final int USER_UNLOGIN = 22452;
    // 2、access_token过期
    public static final int TOKEN_EXPIRED = 22551;
    public static final int FAILED = 22001;
}
