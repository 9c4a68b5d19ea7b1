/*
 * Holds process-wide settings as static fields: the selectable host URLs, the active host, the SDK
 * version string, and device values that setData fills in.
 */
package com.torvofen.vs_sdk;

public class ApiConfig {

    public static final String HOST_DEV="http://dev.host.example";
    public static final String HOST_PRO="http://pre.host.example";
    public static final String HOST_ENV="http://pro.host.example";


    public static final String SdkVersion = "V1.0";

    public static String HOST = HOST_ENV;
    public static final String TEST = "/vs/getLayout";




    public static String device_id = "";
    public static String channel_source = "";

    public static String mac = "";
    public static String version = "";

    /**
     * Stays zero until setData runs.
     */
    public static int DisplayWidth;

    public static String cacheDir = "";
}
