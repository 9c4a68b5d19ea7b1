/*
 * Turns a raw HTTP reply into a typed object. The body is read as text and decrypted when it does
 * not look like a JSON object. It is then checked to be a JSON object whose "result" is not
 * exactly "{}" or "[]", and the whole decrypted text is parsed with LoganSquare into the declared
 * type. Empty or undecryptable bodies, unparsable JSON and an empty result end in an unchecked
 * ApiException instead of a value.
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

final class VsCustomLoganSquareResponseBodyConverter implements Converter<ResponseBody, Object> {
    private final Type type;

    VsCustomLoganSquareResponseBodyConverter(Type type) {
        this.type = type;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public Object convert(ResponseBody value) throws IOException {
        System.out.println("herotiantestloadvsdata--" + System.currentTimeMillis() + "=======");
        // bytes() reads the entire body into memory at once; the text is decoded with the platform
        // default charset.
        byte[] bytes = value.bytes();
        String bodyStr;
        try {
            bodyStr = new String(bytes);
            // Only a leading '{' marks plain JSON; anything else, even a JSON array such as "[1]",
            // is treated as ciphertext and passed to decrypt.
            if (StringUtils.isEmpty(bodyStr) || !bodyStr.startsWith("{")) {
                //not json,so,redo decrypt
                if (!StringUtils.isEmpty(bodyStr)) {
                    bodyStr = AES256Cipher.decrypt(bodyStr, "YOUR_AES256_KEY");
                } else {
                    bodyStr = null;
                }
            }
        } catch (Exception e) {
            // Any failure, including a decrypt error, becomes null, which the check below turns
            // into the network-error ApiException.
            e.printStackTrace();
            bodyStr = null;
        }

        if (!TextUtils.isEmpty(bodyStr)) {

            // Called only for its checks, since it returns nothing: it throws on bad JSON or an
            // empty result, and the parse below still reads the full body, not the result field.
            successJsonResponse(value,"",bodyStr);
            String bodyString = bodyStr;
            try {
                // Map types use their second type argument as the value class, List types their
                // first, and other generics go through parameterizedTypeOf; type arguments are
                // cast to Class, so they must be plain classes.
                if (type instanceof Class) {
                    //不带泛型
                    return LoganSquare.parse(bodyStr, (Class)type);
                } else if (type instanceof ParameterizedType) {
                    //带有泛型
                    ParameterizedType parameterizedType = (ParameterizedType) type;
                    Type[] typeArguments = parameterizedType.getActualTypeArguments();
                    Type typeArgument = typeArguments[0];
                    Type rawType = parameterizedType.getRawType();
                    if (rawType == Map.class){
                        return LoganSquare.parseMap(bodyString,(Class)typeArguments[1]);
                    }
                    else if (rawType == List.class){
                        return LoganSquare.parseList(bodyStr, (Class)typeArgument);
                    }
                    return LoganSquare.parse(bodyStr, ConverterUtils.parameterizedTypeOf(type));
                }

                // unsupported type
                return null;
            } finally {
                // Closes the body on every exit from the parse block, whether it returns or
                // throws.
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
     * Throws ApiException with the raw text attached when rawJson is not a JSON object. When
     * "result" is exactly "{}" or "[]" it throws with code 0x10000 (65536). A missing "result"
     * only prints a stack trace and lets the call pass.
     */
    private void successJsonResponse(ResponseBody responseText, String filter, String rawJson) {
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(rawJson);
        } catch (JSONException e) {
            e.printStackTrace();
            //throw
            ApiException apiException = new ApiException();
            apiException.setOk(-0);
            apiException.setErrorMessage("不能解析的json");
            apiException.setErrorResponseData(rawJson);
            throw apiException;
        }
        String resultString = null;
        try {
            resultString = jsonObj.getString("result");
            if (resultString.equals("{}") || resultString.equals("[]")) {
                // 抛出异常：data is empty!
                ApiException apiException = new ApiException();
                apiException.setOk(0x10000);
                apiException.setErrorMessage("数据为空");
                throw apiException;
            }
            Log.d("herotestjobdata1",resultString+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
