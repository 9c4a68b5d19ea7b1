/*
 * Converts a reply the same way as the custom LoganSquare converter up to the JSON check, but
 * parses only the text of the "result" field into the declared type rather than the whole body.
 * The body is decrypted when it does not start with '{'. Empty or undecryptable bodies and
 * unparsable JSON end in an unchecked ApiException.
 */
package com.torvofen.vs_sdk.vscore.net;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import com.bluelinelabs.logansquare.ConverterUtils;
import com.bluelinelabs.logansquare.LoganSquare;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.utils.AES256Cipher;
import com.torvofen.vs_sdk.utils.StringUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class VsStatusBodyConverter implements Converter<ResponseBody, Object> {
    private final Type type;
    VsStatusBodyConverter(Type type) {
        this.type = type;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override public Object convert(ResponseBody value) throws IOException {
        System.out.println("herotiantestloadvsdata--"+System.currentTimeMillis()+"=======");
        byte[] bytes = value.bytes();
        String decryptedResponse;
        try {
            decryptedResponse = new String(bytes);
            // Only a leading '{' skips decryption; an empty body becomes null, and so does any
            // exception from decrypt, through the catch below.
            if (StringUtils.isEmpty(decryptedResponse) || !decryptedResponse.startsWith("{")) {
                //not json,so,redo decrypt
                if (!StringUtils.isEmpty(decryptedResponse)) {
                    decryptedResponse = AES256Cipher.decrypt(decryptedResponse, "YOUR_AES256_KEY");
                } else {
                    decryptedResponse = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            decryptedResponse = null;
        }

        // Null or empty text at this point means there is no usable body; it leads to the
        // ApiException in the else branch after the body is closed.
        if (!TextUtils.isEmpty(decryptedResponse)) {


            // resultString holds the "result" field's text, or "" when the field is missing;
            // unlike the custom converter, a "{}" or "[]" result is not rejected here and is
            // parsed as it is.
            String resultString = successJsonResponse(value,"", decryptedResponse);
            try {
                // Map replies use the second type argument as the value class, List replies the
                // first, and other generics go through parameterizedTypeOf; any other kind of Type
                // returns null.
                if (type instanceof Class) {
                    //不带泛型
                    return LoganSquare.parse(resultString, (Class)type);
                } else if (type instanceof ParameterizedType) {
                    // 有泛型的解析
                    ParameterizedType parameterizedType = (ParameterizedType) type;
                    Type[] typeArguments = parameterizedType.getActualTypeArguments();
                    Type typeArgument = typeArguments[0];
                    Type rawType = parameterizedType.getRawType();
                    if (rawType == Map.class){
                        return LoganSquare.parseMap(resultString,(Class)typeArguments[1]);
                    }
                    else if (rawType == List.class){
                        return LoganSquare.parseList(resultString, (Class)typeArgument);
                    }
                    return LoganSquare.parse(resultString, ConverterUtils.parameterizedTypeOf(type));
                }

                // unsupported type
                return null;
            } finally {
                value.close();
            }


        } else {
            //if error handle it here
            value.close();
            ApiException apiException = new ApiException();
            apiException.setOk(-0);
            apiException.setErrorMessage("网络异常，请检查手机网络");
            throw apiException;
        }
    }


    /**
     * Throws ApiException with the raw text attached when the text is not a JSON object. Otherwise
     * it returns the "result" value as a string, which Android's org.json coerces when it is a
     * nested object or array, or "" if the field is absent.
     */
    private String successJsonResponse(ResponseBody responseText, String filter, String rawJson) {
        String resultString = rawJson;
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(resultString);
        } catch (JSONException e) {
            e.printStackTrace();
            ApiException apiException = new ApiException();
            apiException.setOk(-0);
            apiException.setErrorMessage("不能解析的json");
            apiException.setErrorResponseData(rawJson);
            throw apiException;
        }
        try {
            resultString = jsonObj.getString("result");
            Log.d("herotiantestsendvion","-----"+resultString);
        } catch (JSONException e) {
            e.printStackTrace();
            resultString = "";

        }
        return resultString;
    }

}
