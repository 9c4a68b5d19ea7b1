/*
 * Retrofit calls that form-encode a string field map into a POST and emit the wrapped reply as an
 * RxJava Observable.
 */
package com.torvofen.vs_sdk.vscore.net;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface VsApiService {


    @FormUrlEncoded
    @POST("/vs/installed")
    Observable<VsApiResponse<Object>> sendCurrentVersion(@FieldMap Map<String, String> allcom);


    @FormUrlEncoded
    @POST
    Observable<VsApiResponse<Object>> two(@Url String urlname, @FieldMap Map<String, String> allcom);
}
