/*
 * Retrofit call that form-encodes a string field map, POSTs it to /vs/getLayout and emits the
 * reply converted into an AllRouteBean.
 */
package com.torvofen.vs_sdk.vscore.net;

import com.torvofen.vs_sdk.vscore.bean.AllRouteBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface VsStyleApiService {

    @FormUrlEncoded
    @POST("/vs/getLayout")
    Observable<AllRouteBean> allRouteBean(@FieldMap Map<String, String> allcom);

}
