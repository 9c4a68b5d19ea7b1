package com.ralnozo.core.net.apiservice;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.ListResponse;
import com.ralnozo.core.bean.RecordBean;
import com.ralnozo.core.bean.program.BrandHomeBean;
import com.ralnozo.core.bean.program.CollectDetailBean;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.bean.program.ProgramBean;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.bean.program.SyncUserDownProgramBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 栏目相关的接口
 */
public interface ProgramApiService {
    //----------------------------------------------------------------------------------------------
    //  我的音乐
    //----------------------------------------------------------------------------------------------

    /**
     * 播放计划列表
     */
    @FormUrlEncoded
    @POST("/client/User/getPlayPlan_App")
    Observable<ListResponse<PlanBean>> getPlayPlan(@FieldMap Map<String, String> map);

    /**
     * 栏目列表
     */
    @FormUrlEncoded
    @POST("/client/Program/listProgram")
    Observable<ListResponse<CollectProgramBean>> listProgram(@Field("token") String token, @Field("_pn") int _pn, @Field("_sz") int sz);

    //----------------------------------------------------------------------------------------------
    //  发现
    //----------------------------------------------------------------------------------------------

    /**
     * 推荐栏目列表
     */
    @FormUrlEncoded
    @POST("/client/Program/listProgramRecommend")
    Observable<ListResponse<CollectProgramBean>> listProgramRecommend(@Field("_pn") int _pn, @Field("_sz") int sz);

    //----------------------------------------------------------------------------------------------
    //  商家详情页
    //----------------------------------------------------------------------------------------------
    /**
     * 商家详情页封面
     */
    @FormUrlEncoded
    @POST("/client/Merchant/getCoverInfo")
    Observable<ApiResponse<BrandHomeBean>> getCoverInfo(@Field("token") String token);

    /**
     * 获取商家首页栏目（门店活动）
     */
    @FormUrlEncoded
    @POST("/client/Spot/getSpotsMerchant2")
    Observable<ListResponse<Object>> getSpotsMerchant2(@Field("mid") String mid);

    /**
     * 批量下载栏目
     */
    @FormUrlEncoded
    @POST("/client/Program/listProgramDownload")
    Observable<ListResponse<SyncUserDownProgramBean>> listProgramDownload(@Field("program_id") String program_id);

    /**
     * 查询收藏夹内容
     */
    @FormUrlEncoded
    @POST("/client/GetAudioContent/getCollectionContent")
    Observable<ApiResponse<CollectDetailBean>> getCollectionContent(@Field("dir_id") String dir_id);

    /**
     * 查询播放计划详情
     */
    @FormUrlEncoded
    @POST("/client/User/getPlayPlanDetail")
    Observable<ListResponse<PlanBean>> getPlayPlanDetail(@Field("plan_id") String plan_id);

    /**
     * 添加栏目到列表
     */
    @FormUrlEncoded
    @POST("/client/Program/addProgramsToList")
    Observable<ApiResponse<Object>> addProgramsToList(@Field("program_id") String program_id);

    /**
     * 从列表删除栏目
     */
    @FormUrlEncoded
    @POST("/client/Program/deleteProgramsToList")
    Observable<ApiResponse<Object>> deleteProgramsToList(@Field("program_id") String program_id);

    /**
     * 获取栏目详情
     */
    @FormUrlEncoded
    @POST("/client/GetAudioContent/getNewCProgramDetail")
    Observable<ApiResponse<ProgramDetailBean>> getProgramDetail(@Field("program_id") String program_id);

    /**
     * 获取栏目详情
     */
    @FormUrlEncoded
    @POST("/client/GetAudioContent/getNewCProgramDetail")
    Call<ApiResponse<ProgramDetailBean>> getProgramDetail_Call(@Field("program_id") String program_id);

    /**
     * 行业播放
     */
    @FormUrlEncoded
    @POST("/client/Industry/IndustryPlay")
    Observable<ListResponse<String>> industryPlay(@Field("industry_id") String industry_id);

    /**
     * 获取用户和商家的收藏夹内容
     */
    @FormUrlEncoded
    @POST("/client/User/getCollectionMerchant")
    Observable<ListResponse<CollectFolderBean>> getCollectionMerchant(@Field("program_detail") String program_detail);

    /**
     * 商家店铺播放日志记录：年:year 月:month 日:day _pn:_pn _sz:_sz
     */
    @FormUrlEncoded
    @POST("/client/Merchant/getNewCUserPlayLog")
    Observable<ListResponse<RecordBean>> getMerchantPlayLog(@Field("mid") String mid, @Field("year") String year, @Field("month") String month,
                                                            @Field("day") String day, @Field("_pn") int _pn, @Field("_sz") int _sz, @Field("play_source") String play_source);

    /**
     * 场景播放
     */
    @FormUrlEncoded
    @POST("/client/Program/MerchantPlay")
    Observable<ListResponse<ProgramBean>>  merchantPlay(@Field("_from") String _from);
}
