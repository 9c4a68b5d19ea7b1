/*
 * Retrofit converter factory that pairs VsStyleConverter for responses, which extracts the layout
 * data and saves its version, with the shared LoganSquare request converter; both are offered only
 * for types that ConverterUtils supports.
 */
package com.torvofen.vs_sdk.vscore.net;

import android.util.Log;

import com.bluelinelabs.logansquare.ConverterUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class VsStyleConverterFactory extends Converter.Factory {
    public static VsStyleConverterFactory create() {
        return new VsStyleConverterFactory();
    }

    private VsStyleConverterFactory() {

    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Unsupported types get null, so Retrofit tries its next factory; supported ones get a new
        // converter instance holding the declared type.
        if (ConverterUtils.isSupported(type)) {
            Log.d("herotestjobdata", "-------走了这里");
            return new VsStyleConverter(type);
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // Requests reuse the same support check, so a type is handled in both directions or in
        // neither.
        if (ConverterUtils.isSupported(type)) {
            return new VsCustomLoganSquareRequestBodyConverter(type);
        }
        return null;
    }
}
