/*
 * Turns a Retrofit request value into a JSON body. convert chooses a LoganSquare serialize
 * overload from the declared type the constructor received, then wraps the resulting text in a
 * RequestBody of type application/json with UTF-8.
 */
package com.torvofen.vs_sdk.vscore.net;

import com.bluelinelabs.logansquare.ConverterUtils;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Writes a request body as JSON with LoganSquare. Lists and maps are serialized with their element
 * class, other generic types through their parameterized type. Public, as vscore.net's
 * VsStyleConverterFactory uses it too.
 */
public final class VsCustomLoganSquareRequestBodyConverter implements Converter<Object, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Type type;

    public VsCustomLoganSquareRequestBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public RequestBody convert(Object value) throws IOException {
        String json;
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type[] typeArguments = parameterizedType.getActualTypeArguments();
            Type rawType = parameterizedType.getRawType();
            // Only the exact interfaces List and Map match here; a value declared as ArrayList or
            // HashMap goes to the parameterized-type branch instead.
            if (rawType == List.class) {
                json = LoganSquare.serialize((List) value, (Class) typeArguments[0]);
            } else if (rawType == Map.class) {
                // For a Map the element class is the second type argument, because the keys become
                // JSON field names.
                json = LoganSquare.serialize((Map) value, (Class) typeArguments[1]);
            } else {
                json = LoganSquare.serialize(value, (com.bluelinelabs.logansquare.ParameterizedType) ConverterUtils.parameterizedTypeOf(type));
            }
        } else {
            // A non-generic declared type falls back to the value's own runtime class to find its
            // mapper.
            json = LoganSquare.serialize(value);
        }
        return RequestBody.create(MEDIA_TYPE, json);
    }
}
