package com.ralnozo.core.net.apiservice;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.sport.CalorieBean;
import com.ralnozo.core.bean.sport.DeleteSport;
import com.ralnozo.core.bean.sport.FinishScenesListBean;
import com.ralnozo.core.bean.sport.ShareBean;
import com.ralnozo.core.bean.sport.SportEditorBean;
import com.ralnozo.core.bean.sport.SportGoPlay;
import com.ralnozo.core.bean.sport.SportIds;
import com.ralnozo.core.bean.sport.Sports;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 运动
 */
public interface SportHomeService {
    // 我的运动首页
    @FormUrlEncoded
    @POST("/sport/my")
    Observable<ApiResponse<Sports>> getSportHomeData(@Field("-pm") int page, @Field("-sz") int num);

    /*
       创建运动
    */
    @FormUrlEncoded
    @POST("/sport/insert")
    Observable<ApiResponse<SportIds>> addSport(@Field("duration") int duration, @Field("type_id") int type_id,
                                               @Field("style_id") int style_id, @Field("level_id") int level_id);


    /*
       编辑运动
    */
    @FormUrlEncoded
    @POST("/sport/update")
    Observable<ApiResponse<SportIds>> updateSport(@Field("my_sport_id") int my_sport_id, @Field("duration") int duration,
                                                  @Field("type_id") int type_id, @Field("style_id") int style_id,
                                                  @Field("level_id") int level_id, @Field("name") String name);

    /*
       推荐运动
    */
    @FormUrlEncoded
    @POST("/sport/scene/recommend")
    Observable<ApiResponse<FinishScenesListBean>> recommendSport(@Field("_pn") int page, @Field("_sz") int num);


    /*
       删除运动
    */
    @FormUrlEncoded
    @POST("/sport/delete")
    Observable<ApiResponse<DeleteSport>> deleteSport(@Field("my_sport_id") int my_sport_id);

    /*
       展示运动
    */
    @FormUrlEncoded
    @POST("/sport/show")
    Observable<ApiResponse<SportEditorBean>> showSport(@Field("my_sport_id") int my_sport_id);

    /*
       获取所有的运动属性
    */
    @POST("/sport/attribute/all")
    Observable<ApiResponse<SportEditorBean>> attrAll();

    /*
       根据运动类型、风格、等级、时长查询运动
    */
    @FormUrlEncoded
    @POST("/sport/attribute")
    Observable<ApiResponse<SportEditorBean>> selectSport(@Field("type_id") int type_id, @Field("style_id") int style_id,
                                                         @Field("level_id") int level_id, @Field("duration") int duration);

    /*
       运动分享
    */
    @FormUrlEncoded
    @POST("/share/sport/record")
    Observable<ApiResponse<ShareBean>> shareSport(@Field("record_id") int record_id);



    //----------------------------------运动进行中接口----------------------------------------

    /*
       开始运动
    */
    @FormUrlEncoded
    @POST("/sport/sport/processPlayEditSport")
    Observable<ApiResponse<SportGoPlay>> playInStartSportGo(@Field("record_id") int record_id, @Field("sport_duration") int sport_duration,
                                                            @Field("my_sport_id") int my_sport_id, @Field("sport_total_time") int sport_total_time,
                                                            @Field("type_id") int type_id, @Field("level_id") int level_id,
                                                            @Field("style_id") int style_id, @Field("name") String name,
                                                            @Field("version") String version, @Field("system_version") String system_version,
                                                            @Field("device_model") String device_model, @Field("device_id") String device_id,
                                                            @Field("channel_source") String channel_source);

    /*
       获取运动播放信息
    */
    @FormUrlEncoded
    @POST("/sport/sport/startSportGo")
    Observable<ApiResponse<SportGoPlay>> sportGoPlayInfo(@Field("my_sport_id") int my_sport_id, @Field("sport_id") int sport_id);


    /*
       上传运动记录
    */
    @FormUrlEncoded
    @POST("/sport/sport/updateSportRecord")
    Observable<ApiResponse<CalorieBean>> uploadSport(@Field("record_id") int record_id, @Field("sport_duration") int sport_duration,
                                                     @Field("type") String type);

}
