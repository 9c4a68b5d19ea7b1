package com.ixrotro.sport.server;

import java.util.Map;

/**
 * One request: its path, its form and query parameters (the app's own fields plus the common ones
 * BasicParamsInterceptor adds: device_id, version, channel_source, ...), and the caller's token,
 * sent by NewHttpHeaderInterceptor as header "token" or by some services as field "token".
 */
final class Req {
    final BackendServer server;
    final Store store;
    final String path;
    final Map<String, String> params;
    /** host:port as the app addressed this server, for the file URLs put into replies. */
    final String host;
    String headerToken;

    Req(BackendServer server, Store store, String path, Map<String, String> params, String host) {
        this.server = server;
        this.store = store;
        this.path = path;
        this.params = params;
        this.host = host;
    }

    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    int i(String name, int def) {
        String v = p(name);
        if (v.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Base of the URLs of files this server serves ("http://127.0.0.1:8700"). */
    String base() {
        return "http://" + host;
    }

    String token() {
        if (headerToken != null && !headerToken.isEmpty()) {
            return headerToken;
        }
        return p("token");
    }

    /** The signed-in user; without a valid token the reply is 22551, which the app treats as expired. */
    Map<String, Object> user() {
        Map<String, Object> u = userOrNull();
        if (u == null) {
            throw new BackendServer.ApiError(BackendServer.TOKEN_EXPIRED, String.valueOf(BackendServer.TOKEN_EXPIRED), "请先登录");
        }
        return u;
    }

    /**
     * The signed-in user, or null when no token came (or a visitor token). A token that has
     * expired or that this server never issued answers 22551.
     */
    Map<String, Object> userOrNull() {
        String token = token();
        if (token.isEmpty()) {
            return null;
        }
        Map<String, Object> t = store.tokenInfo(token);
        if (t == null) {
            throw new BackendServer.ApiError(BackendServer.TOKEN_EXPIRED, String.valueOf(BackendServer.TOKEN_EXPIRED), "登录已失效，请重新登录");
        }
        if (Json.num(t, "expires") < System.currentTimeMillis()) {
            throw new BackendServer.ApiError(BackendServer.TOKEN_EXPIRED, String.valueOf(BackendServer.TOKEN_EXPIRED), "登录已过期，请重新登录");
        }
        long uid = Json.num(t, "user_id");
        return uid == 0 ? null : store.user(uid);
    }

    /** The user for logging endpoints: never fails, a bad token just counts as no user. */
    Map<String, Object> userQuiet() {
        try {
            return userOrNull();
        } catch (BackendServer.ApiError e) {
            return null;
        }
    }
}
