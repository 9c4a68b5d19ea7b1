package com.ralnozo.core.net.interceptor;

import com.ralnozo.core.utils.NetWorkUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Serves cached responses when there is no network. As an application interceptor it makes an
 * offline request read from the cache only; as a network interceptor it marks responses as
 * cacheable: revalidated at once while online, usable for up to MAX_STALE_DAYS when offline.
 */
public class DataCacheInterceptor implements Interceptor {

    private static final int MAX_STALE_DAYS = 28;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean connected = NetWorkUtils.isConnected();
        if (!connected) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        String cacheControl;
        if (connected) {
            cacheControl = "public, max-age=0";
        } else {
            cacheControl = "public, only-if-cached, max-stale=" + TimeUnit.DAYS.toSeconds(MAX_STALE_DAYS);
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", cacheControl)
                .build();
    }
}
