/*
 * Builds and holds two OkHttp clients as a lazily created, process-wide singleton. The main client
 * adds device parameters, headers, a disk cache, caching and gzip interceptors and Stetho
 * inspection. The second adds only a smaller parameter set and headers, with no cache. Both use
 * 30-second connect, read and write timeouts.
 */
package com.torvofen.vs_sdk.vscore.net;

import android.os.Build;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.ralnozo.core.net.interceptor.BasicParamsInterceptor;
import com.ralnozo.core.net.interceptor.DataCacheInterceptor;
import com.ralnozo.core.net.interceptor.GzipRequestInterceptor;
import com.ralnozo.core.net.interceptor.NewHttpHeaderInterceptor;
import com.torvofen.vs_sdk.ApiConfig;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class VsOKHttpFactory {

    private static VsOKHttpFactory instance;

    /**
     * synchronized keeps two threads from each building a client pair on first use; after that,
     * every call returns the same instance.
     */
    public static synchronized VsOKHttpFactory getInstance() {
        if (null == instance) {
            instance = new VsOKHttpFactory();
        }
        return instance;
    }

    private final OkHttpClient okHttpClient;
    private final OkHttpClient err_okHttpClient;

    private static final int TIMEOUT_CONNECTION = 30;

    private static final int TIMEOUT_READ = 30;
    private static final int TIMEOUT_WRITE = 30;

    /**
     * ApiConfig values are read once here and passed on as strings, so device_id, mac, version,
     * channel_source and cacheDir must be set before the first getInstance call; later changes to
     * them do not reach these clients.
     */
    private VsOKHttpFactory() {
        //log interceptor
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //public params interceptor
        BasicParamsInterceptor.Builder deviceParamsInterceptorBuilder = new BasicParamsInterceptor.Builder()
                .addParam("device_type", "android")
                .addParam("device_id", ApiConfig.device_id)
                .addParam("model", Build.MODEL)
                .addParam("device", Build.MODEL);
        BasicParamsInterceptor deviceParamsInterceptor = deviceParamsInterceptorBuilder
                .addParam("_from", "app_lb")
                .addParam("mac", ApiConfig.mac)
                .addParam("version", ApiConfig.version)
                .addParam("channel_source", ApiConfig.channel_source)
                .build();
        // Response cache of 10 * 1024 * 1024 = 10,485,760 bytes, kept in ApiConfig.cacheDir.
        Cache cache = new Cache(new File(ApiConfig.cacheDir), 10 * 1024 * 1024);
        // OkHttp runs application interceptors in the order added and before its cache, and
        // network interceptors after the cache. DataCacheInterceptor is added as both, so it sees
        // each call before the cache and again after it for calls that reach the network.
        okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(deviceParamsInterceptor)
                .addInterceptor(new NewHttpHeaderInterceptor(true))
                .cache(cache)
                .addInterceptor(new DataCacheInterceptor())
                .addNetworkInterceptor(new DataCacheInterceptor())
                .addInterceptor(new GzipRequestInterceptor())
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS)
                .build();

        // The second client's parameters carry "source" in place of the main client's device type,
        // model, device and "_from" fields.
        BasicParamsInterceptor.Builder errorParamsInterceptorBuilder = new BasicParamsInterceptor.Builder()
                .addParam("source", "2")
                .addParam("device_id", ApiConfig.device_id)
                .addParam("mac", ApiConfig.mac)
                .addParam("version", ApiConfig.version)
                .addParam("channel_source", ApiConfig.channel_source);

        BasicParamsInterceptor errorParamsInterceptor = errorParamsInterceptorBuilder.build();

        err_okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(errorParamsInterceptor)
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
