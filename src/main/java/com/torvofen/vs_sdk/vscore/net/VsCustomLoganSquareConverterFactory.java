/*
 * Retrofit converter factory that hands out LoganSquare-based converters for request and response
 * bodies, but only for types that LoganSquare's ConverterUtils reports as supported; responses go
 * through the decrypt-and-validate converter.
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

public final class VsCustomLoganSquareConverterFactory extends Converter.Factory {
    public static VsCustomLoganSquareConverterFactory create() {
        return new VsCustomLoganSquareConverterFactory();
    }

    private VsCustomLoganSquareConverterFactory() {

    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Returning null tells Retrofit to ask the next registered factory, so an unsupported type
        // falls through instead of failing here.
        if (ConverterUtils.isSupported(type)) {
            Log.d("herotestjobdata", "-------走了那里");
            return new VsCustomLoganSquareResponseBodyConverter(type);
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // Requests use the same support check as responses, so a type is handled in both
        // directions or in neither.
        if (ConverterUtils.isSupported(type)) {
            return new VsCustomLoganSquareRequestBodyConverter(type);
        }
        return null;
    }
}
