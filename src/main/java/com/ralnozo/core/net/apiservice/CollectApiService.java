/*
 * Retrofit interface for collections: a folder is created by name and then addressed by dir_id to
 * rename it, delete it, or subscribe and unsubscribe programs, while songs are liked or unliked by
 * numeric song_id. Every call is a form-encoded POST returning an RxJava Observable of
 * ApiResponse, usually unwrapped with a transformer such as NewApiCompose. Folder calls return a
 * String payload and song calls return SongsBean.
 */
package com.ralnozo.core.net.apiservice;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.qqs_user.SongsBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The int ids are sent as decimal text in the form body, while folder and program ids are passed
 * as strings; likeAdd also requires scene_id, which likeDelete does not take.
 */
public interface CollectApiService {
    /**
     * 新增收藏夹
     */
    @FormUrlEncoded
    @POST("/client/User/addCollection")
    Observable<ApiResponse<String>> addCollection(@Field("folder_name") String folder_name);

    /**
     * 编辑收藏夹
     */
    @FormUrlEncoded
    @POST("/client/User/editCollection")
    Observable<ApiResponse<String>> editCollection(@Field("dir_id") String dir_id, @Field("dir_name") String dir_name);

    /**
     * 删除收藏
     */
    @FormUrlEncoded
    @POST("/client/User/deleteCollection")
    Observable<ApiResponse<String>> deleteCollection(@Field("dir_id") String dir_id);

    /**
     * 收藏栏目
     */
    @FormUrlEncoded
    @POST("/client/User/subscribeProgram")
    Observable<ApiResponse<String>> subscribeProgram(@Field("dir_id") String dir_id,@Field("program_id") String program_id);

    /**
     * 取消收藏栏目
     */
    @FormUrlEncoded
    @POST("/client/User/unsubscribeProgram")
    Observable<ApiResponse<String>> unsubscribeProgram(@Field("dir_id") String dir_id,@Field("program_id") String program_id);

    //-----------------------------------收藏 歌曲-----------------------------------------------------

    /**
     * 收藏歌曲
     */
    @FormUrlEncoded
    @POST("/sport/like/add")
    Observable<ApiResponse<SongsBean>> likeAdd(@Field("song_id") int song_id, @Field("scene_id") int scene_id);

    /**
     * 取消收藏歌曲
     */
    @FormUrlEncoded
    @POST("/sport/like/delete")
    Observable<ApiResponse<SongsBean>> likeDelete(@Field("song_id") int song_id);
}
