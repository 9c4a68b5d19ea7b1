/*
 * Sends requests through the shared OKHttpFactory clients to a local server and checks what
 * arrives there. Every request goes through send(), which clears the server's record, requires a
 * 200 response and returns the first recorded request. setUp starts a new server and initialises
 * the preferences before any test reads or stores the token. tearDown removes the token again, so
 * a test that stores none, like the error-client one, sees no token header. The main client is
 * checked with a form POST and a GET; the error client is checked with a POST only.
 */
package com.ralnozo.core.net.core;

import com.ralnozo.core.CoreTestSupport.LocalServer;
import com.ralnozo.core.CoreTestSupport.Received;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.utils.UserPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * What every request of the app carries, as it arrives at a server: the device parameters (BasicParamsInterceptor),
 * the user's token header (NewHttpHeaderInterceptor) and, on the main client, a gzip-encoded body
 * (GzipRequestInterceptor).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OKHttpFactoryTest {
    /**
     * A new server per test, closed in tearDown, so no recorded request leaks between tests.
     */
    private LocalServer server;

    @Before
    public void setUp() throws IOException {
        server = new LocalServer();
        // Must run before any UserPreferencesUtils.getInstance() call, both here in the tests and
        // when the clients send.
        UserPreferencesUtils.init();
    }

    @After
    public void tearDown() {
        // Without this, the token stored by the main-client test would still be there for later
        // tests and break the "no token is stored" check.
        UserPreferencesUtils.getInstance().clearValue("user_token");
        server.close();
    }

    private Received send(OkHttpClient client, Request.Builder request) throws IOException {
        // Clearing first makes index 0 the request of this call rather than one left from an
        // earlier send().
        server.received.clear();
        // try-with-resources closes the response, so its connection is released before the next
        // send().
        try (Response response = client.newCall(request.build()).execute()) {
            assertEquals(200, response.code());
        }
        return server.received.get(0);
    }

    @Test
    public void theMainClientAddsTheDeviceParamsAndTheTokenAndGzipsTheBody() throws IOException {
        // The token is stored before any call is made, so the token header of both requests below
        // can carry it.
        UserPreferencesUtils.getInstance().putString("user_token", "tk-1");
        OkHttpClient client = OKHttpFactory.getInstance().getOkHttpClient();

        Received post = send(client, new Request.Builder().url(server.url() + "/sport/my")
                .post(new FormBody.Builder().add("_pn", "1").build()));
        // The body is marked as gzip, yet the form still shows the caller's own _pn=1 next to the
        // fields the device-parameter interceptor adds.
        assertEquals("gzip", post.headers.getFirst("Content-Encoding"));
        assertEquals("tk-1", post.headers.getFirst("token"));
        assertEquals("1", post.form.get("_pn"));
        assertEquals("android", post.form.get("device_type"));
        assertEquals("app_lb", post.form.get("_from"));
        assertEquals("2", post.form.get("request_source"));
        // Only the presence of these keys is checked, not their values.
        assertTrue(post.form.keySet().containsAll(Arrays.asList("device_id", "model", "device", "mac", "version", "channel_source")));

        // A GET has no body to compress, so there is no Content-Encoding, and the device
        // parameters arrive in the query string instead.
        Received get = send(client, new Request.Builder().url(server.url() + "/_time"));
        assertNull(get.headers.getFirst("Content-Encoding"));
        assertEquals("tk-1", get.headers.getFirst("token"));
        assertEquals("android", get.query.get("device_type"));
        assertEquals("2", get.query.get("request_source"));
    }

    @Test
    public void theErrorClientSendsItsOwnParamsUncompressed() throws IOException {
        Received post = send(OKHttpFactory.getInstance().getErr_okHttpClient(), new Request.Builder()
                .url(server.url() + "/common/common/uploadActionLog")
                .post(new FormBody.Builder().add("action", "request_net_error").build()));
        assertNull(post.headers.getFirst("Content-Encoding"));
        assertNull("no token is stored", post.headers.getFirst("token"));
        assertEquals("request_net_error", post.form.get("action"));
        // The error client uses its own key, source=2, where the main client sends
        // request_source=2, and it sends no device_type.
        assertEquals("2", post.form.get("source"));
        assertTrue(post.form.containsKey("device_id"));
        assertFalse(post.form.containsKey("request_source"));
        assertFalse(post.form.containsKey("device_type"));
    }
}
