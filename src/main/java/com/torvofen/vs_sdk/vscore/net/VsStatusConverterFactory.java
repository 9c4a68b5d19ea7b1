/*
 * Retrofit converter factory whose responses go through VsStatusBodyConverter, which parses only
 * the "result" field, while requests use the shared LoganSquare request converter; both are
 * offered only for types that ConverterUtils supports.
 */
package com.torvofen.vs_sdk.vscore.net;

import com.bluelinelabs.logansquare.ConverterUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class VsStatusConverterFactory extends Converter.Factory {
    public static VsStatusConverterFactory create() {
        return new VsStatusConverterFactory();
    }

    private VsStatusConverterFactory() {

    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // A null return leaves the type to the next factory that Retrofit has registered.
        if (ConverterUtils.isSupported(type)) {
            return new VsStatusBodyConverter(type);
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // Same support check as responses, so a type is handled in both directions or in neither.
        if (ConverterUtils.isSupported(type)) {
            return new VsCustomLoganSquareRequestBodyConverter(type);
        }
        return null;
    }
}
