// Stand-in for com.github.aurae.retrofit2.LoganSquareConverterFactory (retrofit converter for
// LoganSquare, not served): a Retrofit Converter.Factory that reads response bodies and writes
// request bodies as JSON with LoganSquare, for the types LoganSquare supports (see ConverterUtils);
// for others it returns null, so that Retrofit asks the next factory.
package com.github.aurae.retrofit2;

import com.bluelinelabs.logansquare.ConverterUtils;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class LoganSquareConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }

    private LoganSquareConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!ConverterUtils.isSupported(type)) {
            return null;
        }
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try (InputStream is = value.byteStream()) {
                    if (type instanceof Class) {
                        return LoganSquare.parse(is, (Class<?>) type);
                    }
                    ParameterizedType parameterized = (ParameterizedType) type;
                    Type rawType = parameterized.getRawType();
                    Type[] arguments = parameterized.getActualTypeArguments();
                    if (rawType == List.class) {
                        return LoganSquare.parseList(is, (Class<?>) arguments[0]);
                    }
                    if (rawType == Map.class) {
                        return LoganSquare.parseMap(is, (Class<?>) arguments[1]);
                    }
                    return LoganSquare.parse(is, ConverterUtils.parameterizedTypeOf(type));
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!ConverterUtils.isSupported(type)) {
            return null;
        }
        return new Converter<Object, RequestBody>() {
            @Override
            @SuppressWarnings("unchecked")
            public RequestBody convert(Object value) throws IOException {
                String json;
                if (type instanceof Class) {
                    json = LoganSquare.serialize(value);
                } else {
                    ParameterizedType parameterized = (ParameterizedType) type;
                    Type rawType = parameterized.getRawType();
                    Type[] arguments = parameterized.getActualTypeArguments();
                    if (rawType == List.class) {
                        json = LoganSquare.serialize((List<Object>) value, (Class<Object>) arguments[0]);
                    } else if (rawType == Map.class) {
                        json = LoganSquare.serialize((Map<String, Object>) value, (Class<Object>) arguments[1]);
                    } else {
                        json = LoganSquare.serialize(value, (com.bluelinelabs.logansquare.ParameterizedType<Object>) ConverterUtils.parameterizedTypeOf(type));
                    }
                }
                return RequestBody.create(MEDIA_TYPE, json);
            }
        };
    }
}
