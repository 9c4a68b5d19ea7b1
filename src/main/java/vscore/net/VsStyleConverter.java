/*
 * Turns a Retrofit response body into a parsed object. The raw bytes are read as text and
 * decrypted with AES256Cipher, unless the text already starts with a brace. successJsonResponse
 * then unwraps the reply's result and returns the data string of the first entry in its data
 * array. convert parses that string with LoganSquare, choosing parse, parseMap or parseList from
 * the declared type. Failures to decrypt or to find a usable payload surface as ApiException.
 */
package vscore.net;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import com.bluelinelabs.logansquare.ConverterUtils;
import com.bluelinelabs.logansquare.LoganSquare;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.utils.AES256Cipher;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.StringUtils;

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

    /**
     * Key handed to AES256Cipher.decrypt for every body that does not start with a brace.
     */
    private static final String AES_KEY = "YOUR_AES_KEY";

    /**
     * Return type Retrofit asked for; it decides which LoganSquare entry point is used.
     */
    private final Type type;

    VsStyleConverter(Type type) {
        this.type = type;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public Object convert(ResponseBody value) throws IOException {
        // bytes() reads the whole body into memory; the body is still closed on both the success
        // and the error branch below.
        byte[] bytes = value.bytes();
        String json = null;
        String body = null;
        try {
            body = new String(bytes);
            // bodies that are not plain JSON objects are encrypted
            if (StringUtils.isEmpty(body) || !body.startsWith("{")) {
                // An empty body yields null json without calling decrypt, which leads to the error
                // branch below.
                json = !StringUtils.isEmpty(body) ? AES256Cipher.decrypt(body, AES_KEY) : null;
            } else {
                json = body;
            }
        } catch (Exception x) {
            // A decrypt failure is only logged; json stays null, so the caller gets the
            // ApiException with ok 0 below.
            ExceptionUtil.printExceptionStackTrace(x);
        }
        //判断是否解析成功
        if (!TextUtils.isEmpty(json)) {
            // result is "" when the reply has no result or the data array is empty.
            String result = successJsonResponse(value, "", json);
            try {
                // A plain class such as a model type is parsed directly from the unwrapped data
                // string.
                if (type instanceof Class) {
                    return LoganSquare.parse(result, (Class<?>) type);
                } else if (type instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) type;
                    Type[] typeArguments = parameterizedType.getActualTypeArguments();
                    Type elementType = typeArguments[0];
                    Type rawType = parameterizedType.getRawType();
                    if (rawType == Map.class) {
                        // For a Map only the value class, typeArguments[1], reaches parseMap; the
                        // key type is not consulted.
                        return LoganSquare.parseMap(result, (Class<?>) typeArguments[1]);
                    } else if (rawType == List.class) {
                        return LoganSquare.parseList(result, (Class<?>) elementType);
                    } else {
                        // Other generic types, for example a generic wrapper class, go through
                        // LoganSquare's parameterized-type lookup.
                        return LoganSquare.parse(result,
                                ConverterUtils.parameterizedTypeOf(type));
                    }
                }
            } finally {
                // Closes the body even when parsing throws.
                value.close();
            }
        } else {
            value.close();
            ApiException e = new ApiException();
            e.setOk(0);
            e.setErrorMessage("网络异常，请检查手机网络");
            throw e;
        }
        // Reached only when type is neither a Class nor a ParameterizedType, such as a wildcard or
        // type variable.
        return null;
    }

    /**
     * url is not used; result is read as a string and parsed again as an object holding the data
     * array.
     */
    private String successJsonResponse(ResponseBody response, String url, String body) {
        String result;
        JSONObject root;
        JSONObject json;
        try {
            root = new JSONObject(body);
        } catch (JSONException e1) {
            e1.printStackTrace();
            ApiException e = new ApiException();
            e.setOk(0);
            e.setErrorMessage("不能解析的json");
            e.setErrorResponseData(body);
            throw e;
        }
        // A reply without result, such as the server's error reply, gives no layout.
        if (!root.has("result")) {
            return "";
        }
        try {
            result = root.getString("result");
            // An empty result object or array is reported with ok 65536, distinct from the ok 0
            // used for parse failures.
            if ("{}".equals(result) || "[]".equals(result)) {
                ApiException e = new ApiException();
                e.setOk(65536);
                e.setErrorMessage("数据为空");
                throw e;
            }
            json = new JSONObject(result);
            JSONArray dataArray = json.getJSONArray("data");
            if (dataArray == null || dataArray.length() == 0) {
                return "";
            }
            // Only the first entry is used; any further entries are ignored.
            JSONObject firstEntry = dataArray.getJSONObject(0);
            String dataVersion = firstEntry.getString("version");
            if (!StringUtils.isEmpty(dataVersion)) {
                // A non-empty version is saved under VSVERSION through the DongDongSpUtils
                // singleton before the data is returned.
                DongDongSpUtils.getInstance().putString("VSVERSION", dataVersion);
            }
            String data = firstEntry.getString("data");
            Log.d("herotestjobdata", data);
            //返回json数据 后续解析
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
            ApiException ex = new ApiException();
            ex.setOk(0);
            ex.setErrorMessage("不能解析的json");
            ex.setErrorResponseData(body);
            throw ex;
        }
    }
}
