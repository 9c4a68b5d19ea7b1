/*
 * Converts reply bodies with VsCustomLoganSquareResponseBodyConverter at the type Retrofit would
 * pass for VsApiService.two. Replies that convert are then sent through VsApiCompose to see what a
 * subscriber receives. replyType reads two(String, Map)'s generic return type and takes its first
 * type argument. unwrap subscribes a TestSubscriber and polls until an error or a completion
 * arrives. Unreadable or empty bodies already throw ApiException in convert, while an ok below 1
 * passes conversion and fails only in the compose step.
 */
package com.torvofen.vs_sdk.vscore.net;

import android.os.Looper;

import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.net.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

/** How the reply to a VS data request (VsApiService, VsCustomLoganSquareConverterFactory) becomes data or an error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VsResponseConverterTest {

    /** The type Retrofit hands the converter for VsApiService.two, the request behind every VS module. */
    private static Type replyType() throws Exception {
        Type observable = VsApiService.class.getMethod("two", String.class, Map.class).getGenericReturnType();
        // Assumes the return type is parameterized; otherwise the cast throws ClassCastException.
        return ((ParameterizedType) observable).getActualTypeArguments()[0];
    }

    private static Object convert(String body) throws Exception {
        return new VsCustomLoganSquareResponseBodyConverter(replyType())
                .convert(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    private static ApiException failure(String body) {
        return assertThrows(ApiException.class, () -> convert(body));
    }

    @SuppressWarnings("unchecked")
    private static TestSubscriber<Object> unwrap(Object reply) throws InterruptedException {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        Observable.just((VsApiResponse<Object>) reply).compose(new VsApiCompose<Object>()).subscribe(subscriber);
        // At most 300 rounds of a 10 ms sleep plus a looper idle, about 3 s in all, ending early
        // once an error or a completion is recorded.
        for (int i = 0; i < 300 && subscriber.getOnErrorEvents().isEmpty() && subscriber.getOnCompletedEvents().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return subscriber;
    }

    @Test
    public void okBelowOneFailsTheRequestWithTheServersCode() throws Exception {
        // convert does not throw for ok 0; the failure only appears once VsApiCompose runs.
        TestSubscriber<Object> failed = unwrap(convert("{\"ok\":0,\"errcode\":\"7003\",\"data\":\"没有可用的布局\"}"));
        failed.assertNoValues();
        ApiException e = (ApiException) failed.getOnErrorEvents().get(0);
        assertEquals(0, e.getOk());
        assertEquals("7003", e.getErrcode());

        TestSubscriber<Object> done = unwrap(convert("{\"ok\":1,\"errcode\":\"0\",\"data\":\"abc\"}"));
        // On success the subscriber receives only the data value, not the whole reply.
        done.assertValue("abc");
    }

    @Test
    public void unreadableOrEmptyBodiesAreErrors() throws Exception {
        // For truncated JSON, ok is 0 and the raw body is kept as the error's response data.
        ApiException badJson = failure("{\"ok\":1,");
        assertEquals(0, badJson.getOk());
        assertEquals("不能解析的json", badJson.getErrorMessage());
        assertEquals("{\"ok\":1,", badJson.getErrorResponseData());
        // neither JSON nor decryptable, or nothing at all: the network error
        assertEquals("网络异常，请检查手机网络", failure("<html>502</html>").getErrorMessage());
        assertEquals("网络异常，请检查手机网络", failure("").getErrorMessage());
        // Well-formed JSON with ok 1 but no data field fails with ok 0x10000, a different code
        // from the 0 given to unreadable bodies.
        assertEquals(0x10000, failure("{\"ok\":1,\"result\":[]}").getOk());
    }
}
