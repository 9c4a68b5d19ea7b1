/*
 * Declares Retrofit endpoints that post form-encoded logging records (action logs, advertising
 * logs and their remote-control variants) and hand each reply back as an RxJava Observable of
 * ApiResponse<String>. Retrofit implements the interface at runtime, and no request goes out until
 * the Observable is subscribed.
 */
package com.ralnozo.core.net.apiservice;

import com.ralnozo.core.bean.ApiResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UploadMsgApiService {

	/**
	 * 埋点
	 * @param params
	 * @return
	 */
	@FormUrlEncoded
	@POST("/common/common/uploadActionLog")
	Observable<ApiResponse<String>> uploadActionLog(@FieldMap Map<String, String> params);

	/**
	 * This overload posts to the same path as the map version but with six fixed fields. Retrofit
	 * drops a field whose argument is null instead of sending it empty.
	 */
	@FormUrlEncoded
	@POST("/common/common/uploadActionLog")
	Observable<ApiResponse<String>> uploadActionLog(@Field("url")String url,@Field("action")String action
			,@Field("mid")String mid,@Field("parameter1")String parameter1,
			@Field("parameter2")String parameter2,@Field("parameter3")String parameter3);

	/**
	 * 上传广告日志
	 * @param params
	 * @return
	 */
	@FormUrlEncoded
	@POST("/common/Common/uploAdvertisingLog")
	Observable<ApiResponse<String>> uploAdvertisingLog(@FieldMap Map<String, String> params);


	/**
	 * Map values here are Object, so Retrofit converts each to text before encoding. A null key or
	 * value makes the call fail.
	 */
	@FormUrlEncoded
	@POST("/common/Common/modifyActionLogByRemoter")
	Observable<ApiResponse<String>> modifyActionLogByRemoter(@FieldMap Map<String, Object> params);

	/**
	 * 遥控专用 埋点
	 * @param params
	 * @return
	 */
	@FormUrlEncoded
	@POST("/common/Common/uploadActionLogByRemoter")
	Observable<ApiResponse<String>> uploadActionLogByRemoter(@FieldMap Map<String, Object> params);

}
