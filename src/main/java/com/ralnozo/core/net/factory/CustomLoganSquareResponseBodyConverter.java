/*
 * Turns a Retrofit response body into the requested type after checking the server's status
 * envelope. The body is read whole, and if it does not start with "{" it is decrypted with
 * AES256Cipher. An empty body or a failed decryption becomes a network-error ApiException. A JSON
 * body whose ok is below 1 becomes an ApiException carrying ok, errcode and the data text. A data
 * value of "{}" or "[]" becomes an ApiException with ok set to EMPTY_DATA. Otherwise the whole
 * response, not just data, is parsed with LoganSquare according to the declared type.
 */
package com.ralnozo.core.net.factory;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import com.bluelinelabs.logansquare.ConverterUtils;
import com.bluelinelabs.logansquare.LoganSquare;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.exception.ExceptionCode;
import com.ralnozo.core.utils.AES256Cipher;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.StringUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class CustomLoganSquareResponseBodyConverter implements Converter<ResponseBody, Object> {
    /**
     * The declared return type of the service method, used to choose which LoganSquare parse call
     * to make.
     */
    private final Type type;

    CustomLoganSquareResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public Object convert(ResponseBody value) throws IOException {
        String response=null;
        // bytes() reads the whole body into memory, and the String is decoded with the platform
        // default charset.
        byte[] buffer=value.bytes();
        response=new String(buffer);

        try {
            // Non-JSON bodies are encrypted
            if (StringUtils.isEmpty(response) || !response.startsWith("{"))
            {
                if(!StringUtils.isEmpty(response))
                {
                    response= AES256Cipher.decrypt(response,"AES_KEY_PLACEHOLDER");
                }
                else
                {
                    response=null;
                }
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
            response=null;
        }
        Log.d("接口返回数据",  "response===========" + response);
        // TextUtils.isEmpty treats null and "" alike, so both cases reach the final else branch.
        if (!TextUtils.isEmpty(response)) {
            int statusOk;
            JSONObject obj_status = null;
            try {
                obj_status = new JSONObject(response);
                // getInt throws when "ok" is missing or is not numeric, and that case is reported
                // as unparseable JSON with the raw response attached.
                statusOk = obj_status.getInt("ok");
            } catch (JSONException e) {
                e.printStackTrace();
                ApiException exception = new ApiException();
                exception.setOk(0);
                exception.setErrorMessage("不能解析的json");
                exception.setErrorResponseData(response);
                throw exception;
            }
            // For example, {"ok":0,"errcode":"1005","data":"x"} ends here with ok 0, errcode
            // "1005" and message "x".
            if (statusOk < 1) {
                LogUtils.e("net_error", "net： " + response);
                HttpStatus httpStatus = JsonUtil.fromJson(response, HttpStatus.class);
                value.close();
                ApiException exception = new ApiException();
                exception.setOk(statusOk);
                exception.setErrcode(httpStatus.getErrcode());
                String errorMessage = "";
                try {
                    // A missing data field leaves the error message empty instead of failing.
                    errorMessage = obj_status.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                exception.setErrorMessage(errorMessage);
                throw exception;
            } else {
                try {
                    String data = obj_status.getString("data");
                    // Compares the raw text of data, so only an exact "{}" or "[]" matches; for
                    // example, {"ok":1,"data":[]} raises the EMPTY_DATA exception.
                    if (data.equals("{}") || data.equals("[]")) {
                        ApiException exception = new ApiException();
                        exception.setOk(ExceptionCode.EMPTY_DATA);
                        exception.setErrorMessage("数据为空");
                        throw exception;

                    } else {
                        LogUtils.d(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                // A plain class is parsed directly. Among generic types, only Map and List are
                // parsed by their value or element class; any other generic goes through
                // ConverterUtils.parameterizedTypeOf.
                if (type instanceof Class) {
                    return LoganSquare.parse(response, (Class<?>) type);
                } else if (type instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) type;
                    Type[] actualParameters = parameterizedType.getActualTypeArguments();
                    Type firstParameter = actualParameters[0];
                    Type rawType = parameterizedType.getRawType();
                    if (rawType == Map.class) {
                        // For Map<K, V> the second type argument is the value class, and the key
                        // type is not passed to LoganSquare.
                        Class<?> secondParameter = (Class<?>) actualParameters[1];
                        return LoganSquare.parseMap(response, secondParameter);
                    } else if (rawType == List.class) {
                        Class<?> parametrizedClass = (Class<?>) firstParameter;
                        return LoganSquare.parseList(response, parametrizedClass);
                    } else {
                        return LoganSquare.parse(response, ConverterUtils.parameterizedTypeOf(type));
                    }
                }
                // Reached for types that are neither a Class nor a ParameterizedType, such as a
                // wildcard or a type variable.
                return null;
            } finally {
                // The finally block closes the body whether parsing returns or throws.
                value.close();
            }
        } else {
            // An empty or undecryptable body is reported as a network problem with ok 0.
            value.close();
            ApiException exception = new ApiException();
            exception.setOk(0);
            exception.setErrorMessage("网络异常，请检查手机网络");
            throw exception;
        }
    }
}
