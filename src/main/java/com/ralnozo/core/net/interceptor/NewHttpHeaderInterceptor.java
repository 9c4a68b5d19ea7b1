package com.ralnozo.core.net.interceptor;

import android.text.TextUtils;

import com.ralnozo.core.utils.UserPreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signed-in user's token as the "token" header, read for each request so that a login
 * or logout applies at once. Requests made without a stored token carry no such header.
 */
public class NewHttpHeaderInterceptor implements Interceptor {

    public static final String HEADER_TOKEN = "token";

    private final boolean addToken;

    /**
     * @param addToken whether this client sends the user token header
     */
    public NewHttpHeaderInterceptor(boolean addToken) {
        this.addToken = addToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (addToken && request.header(HEADER_TOKEN) == null) {
            // Null before LavaApplication has run UserPreferencesUtils.init.
            UserPreferencesUtils preferences = UserPreferencesUtils.getInstance();
            String token = preferences == null ? null : preferences.getUserToken();
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header(HEADER_TOKEN, token).build();
            }
        }
        return chain.proceed(request);
    }
}
