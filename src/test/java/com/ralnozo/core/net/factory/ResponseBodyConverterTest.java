/*
 * Runs JSON strings through CustomLoganSquareResponseBodyConverter, typed as ApiResponse<String>,
 * and checks which bodies come back parsed and which throw ApiException, with which fields.
 * convert wraps a string as an application/json ResponseBody. failure asserts that an ApiException
 * is thrown and returns it so its fields can be checked.
 */
package com.ralnozo.core.net.factory;

import android.app.Application;

import com.google.common.reflect.TypeToken;
import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.exception.ExceptionCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/** How a response body becomes data or an error: the rule every request of every job rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseBodyConverterTest {
    /**
     * The anonymous TypeToken subclass keeps the <String> argument; a plain ApiResponse.class
     * would lose it.
     */
    private static final Type STRING_RESPONSE = new TypeToken<ApiResponse<String>>() { }.getType();

    private static Object convert(String body) throws Exception {
        return new CustomLoganSquareResponseBodyConverter(STRING_RESPONSE)
                .convert(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    private static ApiException failure(String body) {
        return assertThrows(ApiException.class, () -> convert(body));
    }

    @Test
    public void okBelowOneIsAnErrorWithTheServersCodeAndMessage() throws Exception {
        // With ok 0, the exception keeps ok as 0, takes errcode as its errcode and uses the data
        // string as its message.
        ApiException e = failure("{\"ok\":0,\"errcode\":\"1001\",\"data\":\"验证码错误\"}");
        assertEquals(0, e.getOk());
        assertEquals("1001", e.getErrcode());
        assertEquals("验证码错误", e.getErrorMessage());
    }

    @Test
    public void emptyDataIsTheEmptyDataError() throws Exception {
        // ok is 1 here, but an empty array and an empty object both count as no data and give
        // EMPTY_DATA in the ok field.
        assertEquals(ExceptionCode.EMPTY_DATA, failure("{\"ok\":1,\"errcode\":\"\",\"data\":[]}").getOk());
        assertEquals(ExceptionCode.EMPTY_DATA, failure("{\"ok\":1,\"errcode\":\"\",\"data\":{}}").getOk());
    }

    @Test
    public void aBodyThatIsNotJsonIsAnError() throws Exception {
        // A body that cannot be parsed gives ok 0, the same value as a server-reported failure.
        assertEquals(0, failure("{not json").getOk());
    }

    @Test
    public void successIsParsedWhole() throws Exception {
        // On success the whole ApiResponse comes back, not just its data.
        ApiResponse<?> r = (ApiResponse<?>) convert("{\"ok\":1,\"errcode\":\"\",\"data\":\"abc\"}");
        assertEquals(1, r.getOk());
        assertEquals("abc", r.getData());
    }
}
