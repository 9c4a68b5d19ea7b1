/*
 * Retrofit interface for music playback: it resolves playable URLs for a single track, a batch or
 * a program, uploads play logs, and lists the programs in a scene. Every call is a form-encoded
 * POST returning an RxJava Observable; single results come wrapped in ApiResponse and lists in
 * ListResponse, which fit NewApiCompose and NewListCompostV2 respectively.
 */
package com.ralnozo.core.net.apiservice;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.ListResponse;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.ProgramBean;
import com.ralnozo.core.bean.sport.Vip;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MusicApiService {
    /**
     * 获取音乐url
     */
    @FormUrlEncoded
    @POST("/SelectUrl/getUrl")
    Observable<ApiResponse<Music>> getUrl(@Field("tsid") String tsid, @Field("origin") int origin, @Field("signaltype") int net_status);


    @FormUrlEncoded
    @POST("/SelectUrl/getUrlMultiple")
    Observable<ListResponse<Music>> getUrlMultiple(@Field("tsid") String tsid, @Field("origin") int type, @Field("signaltype") int net_status);

    /**
     * Keyed by program_id instead of tsid; scene_from is sent under the origin field name.
     */
    @FormUrlEncoded
    @POST("/SelectUrl/getUrlProgram")
    Observable<ListResponse<Music>> getUrlProgram(@Field("program_id") String program_id,
                                                  @Field("origin") int scene_from, @Field("signaltype") int net_status);

    /**
     * 批量上传播放日志
     */
    @FormUrlEncoded
    @POST("/common/common/uploadPlayLog")
    Observable<ApiResponse<Vip>> uploadPlayLog(@Field("js_logs") String js_logs);

    /**
     * 上传本地播放日志
     */
    @FormUrlEncoded
    @POST("/client/User/uploadLocalPlayLog")
    Observable<ApiResponse<String>> uploadNewLog(@Field("js_logs") String js_logs, @Field("create_time") String create_time);

    /**
     * 上传设备播放日志
     */
    @FormUrlEncoded
    @POST("/client/User/newCDevicePlayLog")
    Observable<ApiResponse<String>> devicePlayLog(@Field("js_logs") String js_logs, @Field("create_time") String create_time);

    /**
     * 获取场景下的栏目
     */
    @FormUrlEncoded
    @POST("/client/Program/scencePrograms")
    Observable<ListResponse<ProgramBean>> scenePrograms(@Field("scene_id") String scene_id);
}
