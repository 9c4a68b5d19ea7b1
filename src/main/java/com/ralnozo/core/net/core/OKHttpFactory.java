/*
 * Builds two OkHttp clients once, on the first getInstance call, and keeps them for the life of
 * the process. Both clients add a fixed set of device and app parameters to each request through
 * BasicParamsInterceptor, add headers through NewHttpHeaderInterceptor, and use 30-second
 * timeouts. The main client also has a 10 MiB disk cache in the app cache directory, data-cache
 * interceptors at both application and network level, a gzip request interceptor and a Stetho
 * network interceptor. The second client has none of these and sends a shorter parameter set.
 * RetrofitFactory reads both clients through the getters.
 */
package com.ralnozo.core.net.core;

import android.os.Build;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.net.interceptor.BasicParamsInterceptor;
import com.ralnozo.core.net.interceptor.DataCacheInterceptor;
import com.ralnozo.core.net.interceptor.GzipRequestInterceptor;
import com.ralnozo.core.net.interceptor.NewHttpHeaderInterceptor;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.ChannelUtil;
import com.ralnozo.core.utils.PhoneUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OKHttpFactory {
    /**
     * Set lazily by getInstance and guarded by the class lock, because getInstance is static
     * synchronized.
     */
    private static OKHttpFactory instance;
    /**
     * Timeouts are in seconds and apply to connect, read and write on both clients.
     */
    private static final int TIMEOUT_CONNECTION = 30;
    private static final int TIMEOUT_READ = 30;
    private static final int TIMEOUT_WRITE = 30;
    private  final OkHttpClient okHttpClient;
    private  final OkHttpClient err_okHttpClient;

    public static synchronized OKHttpFactory getInstance() {
        if (instance == null) {
            instance = new OKHttpFactory();
        }
        return instance;
    }

    private OKHttpFactory(){
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

       // The parameter values, such as device id, MAC and version, are evaluated once here and
       // fixed for the life of the client, so requests never see later changes to them.
       final BasicParamsInterceptor paramsInterceptor = new BasicParamsInterceptor.Builder()
                .addParam("device_type", "android")
                .addParam("device_id", PhoneUtils.getDeviceId())
                .addParam("model", PhoneUtils.getModel())
                .addParam("device", Build.MODEL)
                .addParam("_from", "app_lb")
                .addParam("mac", AppUtils.getMacAddress())
                .addParam("version", AppUtils.getVersion(BaseApplication.getContext()))
                .addParam("channel_source", ChannelUtil.getChannel(BaseApplication.getContext()))
               .addParam("request_source", "2")
                .build();


        // 10 * 1024 * 1024 = 10,485,760 bytes.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(BaseApplication.getContext().getCacheDir(), cacheSize);

        // Application interceptors run in the order they are added: parameters, headers, data
        // cache, then gzip. Network interceptors (Stetho and the second data cache) run only for
        // calls that reach the network after the cache has been checked.
        okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(paramsInterceptor)
                .addInterceptor(new NewHttpHeaderInterceptor(true))
                .cache(cache)
                .addInterceptor(new DataCacheInterceptor())
                .addNetworkInterceptor(new DataCacheInterceptor())
                .addInterceptor(new GzipRequestInterceptor())
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS)
                .build();


        // Sends "source" in place of "device_type", "_from" and "request_source", and leaves out
        // model and device.
        BasicParamsInterceptor err_paramsInterceptor = new BasicParamsInterceptor.Builder()
                .addParam("source", "2")
                .addParam("device_id", PhoneUtils.getDeviceId())
                .addParam("mac", AppUtils.getMacAddress())
                .addParam("version", AppUtils.getVersion(BaseApplication.getContext()))
                .addParam("channel_source", ChannelUtil.getChannel(BaseApplication.getContext()))
                .build();
        // Has no cache and no data-cache or gzip interceptors, so every call through this client
        // goes straight to the network.
        err_okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(err_paramsInterceptor)
                .addInterceptor(new NewHttpHeaderInterceptor(true))
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS)
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkHttpClient getErr_okHttpClient() {
        return err_okHttpClient;
    }
}
