/*
 * Holds the status strings exchanged between the Wi-Fi setup and socket code, plus a port, intent
 * action names, extra keys and a rescan interval. Each status field's value equals its own name,
 * so a received string can be compared directly with the field.
 */
package com.ixrotro.sport.util.wifi;

/**
 * 常用变量集合
 *
 */
public class O2obCommonValues {
    //业务逻辑及错误集合变量名称
    public static String ADDING_DEVICE_USER_NOT_EXISTS = "ADDING_DEVICE_USER_NOT_EXISTS";
    /**
     * These fields are not final, so any code can reassign them and every reader sees the new
     * value.
     */
    public static String ACCOUNT_SERVICE_CONNECT_FAIL = "ACCOUNT_SERVICE_CONNECT_FAIL";
    public static String ADDING_DEVICE_SUCCESS = "ADDING_DEVICE_SUCCESS";
    public static String ADDING_DEVICE_ALREAY_ADD = "ADDING_DEVICE_ALREAY_ADD";
    public static String ADDING_DEVICE_START = "ADDING_DEVICE_START";
    public static String ADDING_DEVICE_FAIL = "ADDING_DEVICE_FAIL";
    public static String WIFI_CONNECT_FAIL = "WIFI_CONNECT_FAIL";
    public static String NETWORK_CONNECT_FAIL = "NETWORK_CONNECT_FAIL";
    public static String CONNECT_FAIL_ITEM = "CONNECT_FAIL_ITEM";
    public static String START_WIFI_SETTING = "START_WIFI_SETTING";
    public static String RECONNECT_AP_RESULT_IF_NETWORK_FAIL = "RECONNECT_AP_RESULT_IF_NETWORK_FAIL";
    public static String AP_SEARCH_FAIL = "AP_SEARCH_FAIL";
    public static String CONNECT_NETWORK_SUCCESS = "CONNECT_NETWORK_SUCCESS";
    public static String CONNECT_NETWORK_END = "CONNECT_NETWORK_END";
    public static String AP_CONNECT_FAIL = "AP_CONNECT_FAIL";
    public static String TEST_NETWORK_FAIL = "TEST_NETWORK_FAIL";
    public static String TEST_INTERNET_START = "TEST_INTERNET_START";
    /**
     * MinaCore sends this with what=1 when the connect fails; SETUP_CLIENT_SUCCESS below comes
     * with what=0.
     */
    public static String SETUP_CLIENT_FAIL = "SETUP_CLIENT_FAIL";
    public static String SETUP_CLIENT_SUCCESS = "SETUP_CLIENT_SUCCESS";
    public static String SOCKET_CLIENT_READY = "SOCKET_CLIENT_READY";
    public static String SOCKET_SERVER_READY = "SOCKET_SERVER_READY";
    //端口
    public static int TCP_PORT = 15241;

    /**
     * Scheme prefix to put before a bare host address.
     */
    public static final String http = "http://";
    public static final String TAG = "Common";
    public static final String OPENFIRE_LOGIN_ACTION = "com.o2ob.hp.openfire_login";
    public static final String WIFI_ACCESS_DEVICE_AP = "com.o2ob.hp.WIFI_ACCESS.DEVICE";
    public static final String WIFI_ACCESS_POINT = "WIFI_ACCESS_POINT";
    public static final String WIFI_LIST_CONTENT = "WIFI_LIST_CONTENT";
    /**
     * Five seconds between Wi-Fi scans.
     */
    public static final int WIFI_RESCAN_INTERVAL_MS = 5000;
    public static String ENTRY_KEY = "ENTRY_KEY";

}
