/*
 * Retrofit interface declaring the app's general POST endpoints as RxJava Observables, each
 * wrapped in ApiResponse so results can go through transformers such as NewApiCompose or
 * ApiAllDataCompose. Most calls are form-encoded and send either named fields or a map built by
 * the caller, while _time posts with no fields. Nothing is sent until the returned Observable is
 * subscribed.
 */
package com.ralnozo.core.net.apiservice;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.ad.AdPositionInfo;
import com.ralnozo.core.bean.ad.AdPositionScene;
import com.ralnozo.core.bean.app.CheckContentSyncBean;
import com.ralnozo.core.bean.app.LavaMsgBean;
import com.ralnozo.core.bean.app.OnOffBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface AppApiService {

    //----------------------------------------------------------------------------------------------
    //  公共
    //----------------------------------------------------------------------------------------------

    /**
     * 获取服务器时间
     */
    @POST("/_time")
    Observable<ApiResponse<Long>> _time();

    //----------------------------------------------------------------------------------------------
    //  用户中心
    //----------------------------------------------------------------------------------------------

    /**
     * 用户分享活动
     */
    @FormUrlEncoded
    @POST("/common/Common/activityShare")
    Observable<ApiResponse<Object>> activityShare(@FieldMap Map<String, String> params);

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root of the base URL and
     * drops any path the base URL carries; the same holds for every fixed path here.
     */
    @FormUrlEncoded
    @POST("/AchieveContent/getOnOff")
    Observable<ApiResponse<OnOffBean>> getOnOff(@Field("on_off_source") String on_off_source);


    /**
     *获取广告位内容
     */
    @FormUrlEncoded
    @POST("/AchieveContent/getAdPositionInfo")
    Observable<ApiResponse<AdPositionInfo>> getAdPositionInfo(@Field("ad_position_id") String ad_position_id);


    /**
     *获取广告位场景内容
     */
    @FormUrlEncoded
    @POST("/AchieveContent/getAdPositionSceneNew")
    Observable<ApiResponse<AdPositionScene>> getAdPositionScene(@Field("scene_source") String scene_source);


    /**
     * 获取消息信息
     */
    @FormUrlEncoded
    @POST("/client/User/getMessageInfo")
    Observable<ApiResponse<LavaMsgBean>> getMessageInfo(@Field("message_id") String message_id);

    /**
     * 提交反馈意见
     */
    @FormUrlEncoded
    @POST("/client/User/commitFeedback")
    Observable<ApiResponse<String>> commitFeedback(@Field("content") String content, @Field("concat") String concat,
                                                   @Field("type") String type);

    /**
     * 查询用户同步内容的状态
     */
    @FormUrlEncoded
    @POST("/client/User/checkContentSync")
    Observable<ApiResponse<CheckContentSyncBean>> checkContentSync(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST()
    Observable<ApiResponse<Object>> one(@Url String url, @FieldMap Map<String, String> map);

}
