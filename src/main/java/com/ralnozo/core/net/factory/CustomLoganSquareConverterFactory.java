package com.ralnozo.core.net.factory;

import com.bluelinelabs.logansquare.ConverterUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gives Retrofit the converter that decrypts when needed, checks the ok field, and then parses
 * the whole body with LoganSquare. Instances come only from create().
 */
public final class CustomLoganSquareConverterFactory extends Converter.Factory {

    public static CustomLoganSquareConverterFactory create() {
        return new CustomLoganSquareConverterFactory();
    }

    private CustomLoganSquareConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Null for types LoganSquare cannot handle lets Retrofit ask the next converter factory.
        if (ConverterUtils.isSupported(type)) {
            return new CustomLoganSquareResponseBodyConverter(type);
        }
        return null;
    }
}
