/*
 * Retrofit converter factory that sends every type ConverterUtils.isSupported accepts to
 * VsStyleConverter for responses and to VsCustomLoganSquareRequestBodyConverter for request
 * bodies. Returning null for other types lets Retrofit try the next registered factory.
 */
package vscore.net;

import android.util.Log;

import com.bluelinelabs.logansquare.ConverterUtils;
import com.torvofen.vs_sdk.vscore.net.VsCustomLoganSquareRequestBodyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class VsStyleConverterFactory extends Converter.Factory {

    public static VsStyleConverterFactory create() {
        return new VsStyleConverterFactory();
    }


    /**
     * Private, so instances come only from create().
     */
    private VsStyleConverterFactory() {

    }

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (ConverterUtils.isSupported(type)) {
            Log.d("herotestjobdata", "-------走了这里");
            return new VsStyleConverter(type);
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // The same support check as for responses, so a type is either converted in both
        // directions or in neither.
        if (ConverterUtils.isSupported(type)) {
            return new VsCustomLoganSquareRequestBodyConverter(type);

        }
        return null;
    }

}
