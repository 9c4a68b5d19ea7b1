/*
 * Converts a layout reply. The body is decrypted when it does not start with '{', and the "result"
 * field is opened as JSON. The first entry of its "data" array supplies a version, stored as
 * VSVERSION through VsSdkHelper's getSp(), and that entry's own "data" text is parsed with
 * LoganSquare into the declared type. Empty or undecryptable bodies, bad JSON, a missing key
 * inside "result" and an empty result end in an unchecked ApiException.
 */
package com.torvofen.vs_sdk.vscore.net;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import com.bluelinelabs.logansquare.ConverterUtils;
import com.bluelinelabs.logansquare.LoganSquare;
import com.torvofen.vs_sdk.VsSdkHelper;
import com.torvofen.vs_sdk.utils.AES256Cipher;
import com.torvofen.vs_sdk.utils.StringUtils;
import com.torvofen.vs_sdk.vscore.bean.ApiException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class VsStyleConverter implements Converter<ResponseBody, Object> {
    private final Type type;
    VsStyleConverter(Type type) {
        this.type = type;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override public Object convert(ResponseBody value) throws IOException {
        byte[] bytes = value.bytes();
        String decryptedResponse;
        try {
            decryptedResponse = new String(bytes);
            // Only a leading '{' marks plain JSON; any other non-empty text goes to decrypt, and a
            // decrypt exception is caught below and treated like an empty body.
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

        if (!TextUtils.isEmpty(decryptedResponse)) {



            // resultString is the inner data text, or "" when the reply has no "result" or an
            // empty data array; that "" is still handed to the LoganSquare parse below.
            String resultString = successJsonResponse(value,"", decryptedResponse);

            try {
                // Map replies use the second type argument as the value class, List replies the
                // first; type arguments are cast to Class, so they must be plain classes.
                if (type instanceof Class) {
                    //不带泛型
                    return LoganSquare.parse(resultString, (Class)type);
                } else if (type instanceof ParameterizedType) {
                    ///带有泛型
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
     * Example: {"result":{"data":[{"version":"3","data":{...}}]}} stores "3" as VSVERSION and
     * returns the text of the inner data object. A result of "{}" throws with code 0x10000, and
     * only the first array entry is ever read.
     */
    private String successJsonResponse(ResponseBody responseText, String filter, String rawJson)  {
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
        // A reply without result, such as the server's error reply, gives no layout.
        if (!jsonObj.has("result")) {
            return "";
        }
        try {
            String resultText = jsonObj.getString("result");
            if (resultText.equals("{}") || resultText.equals("[]")) {
                // 抛出异常：data is empty!
                ApiException apiException = new ApiException();
                apiException.setOk(0x10000);
                apiException.setErrorMessage("数据为空");
                throw apiException;
            }

            // On Android, getString turns a nested object into its JSON text, so result can be
            // reparsed here as an object; a result that is an array or a plain string throws and
            // ends in the catch below.
            JSONObject resultJson = new JSONObject(resultText);
            JSONArray jsonArray=resultJson.getJSONArray("data");
            // An empty data array returns "" before any version is saved.
            if (jsonArray==null||jsonArray.length()== 0){
                return  "";
            }
            JSONObject jsonObject=jsonArray.getJSONObject(0);
            String version=jsonObject.getString("version");
            // An empty version string leaves the stored VSVERSION unchanged.
            if (!StringUtils.isEmpty(version)){
                // The version is saved before the inner data is read, so a missing data field
                // still updates VSVERSION before the error is thrown.
                VsSdkHelper.getInstance().getSp().putString("VSVERSION",version);

            }
            // getString coerces the inner data object or array to JSON text, and that text is what
            // gets parsed into the declared type.
            resultString=jsonObject.getString("data");
            Log.d("herotestjobdata",resultString);
        } catch (JSONException e) {
            e.printStackTrace();
            // Any missing key or wrong shape ends in an error.
            ApiException apiException = new ApiException();
            apiException.setOk(-0);
            apiException.setErrorMessage("不能解析的json");
            apiException.setErrorResponseData(rawJson);
            throw apiException;
        }
        return resultString;
    }

}
