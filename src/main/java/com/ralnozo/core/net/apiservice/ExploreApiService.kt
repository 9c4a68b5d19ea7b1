/*
 * Declares the Retrofit endpoints behind ExploreAccess, where each method maps one POST path to an
 * Rx Observable of a server envelope. Methods that send parameters are @FormUrlEncoded with @Field
 * or @FieldMap arguments. List endpoints return ListResponse and single-object endpoints return
 * ApiResponse, which decides the RetrofitCompose transformer the access layer applies. Paths begin
 * with "/", so Retrofit resolves them from the root of the base URL's host rather than appending
 * them to a base path.
 */
package com.ralnozo.core.net.apiservice

import com.ralnozo.core.bean.ApiResponse
import com.ralnozo.core.bean.ListResponse
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.bean.search.BrandDetailBean
import com.ralnozo.core.bean.search.DJBean
import com.ralnozo.core.bean.search.DJDetailBean
import com.ralnozo.core.bean.search.ExploreHotBean
import com.ralnozo.core.bean.search.GenreChannelBean
import com.ralnozo.core.bean.search.HotIndustryBean
import com.ralnozo.core.bean.search.RadioBean
import com.ralnozo.core.bean.search.SceneChannelBean

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import rx.Observable

/**
 * 发现页的相关接口
 */
interface ExploreApiService {


    @FormUrlEncoded
    @POST("/common/GetAudioContent/getHotDj")
    fun getHotDj(@Field("Number") number: String?): Observable<ListResponse<DJBean>>

    @FormUrlEncoded
    @POST("/common/GetAudioContent/getHotBrand")
    fun getHotBrand(@Field("Number") number: String?): Observable<ListResponse<BrandBean>>

    @FormUrlEncoded
    @POST("/common/GetAudioContent/getHotIndustry")
    fun getHotIndustry(@Field("Number") number: String?): Observable<ListResponse<HotIndustryBean>>

    /**
     * _pn and _sz are the paging field names shared by the paged endpoints below; Int values are
     * sent as their decimal text.
     */
    @FormUrlEncoded
    @POST("/AchieveAudioContent/getBrandDetail")
    fun getBrandDetail(@Field("brand_id") brand_id: String?,
                       @Field("_pn") page: Int, @Field("_sz") size: Int): Observable<ApiResponse<BrandDetailBean>>

    /**
     * Every entry of params becomes one form field, so the caller's keys alone decide which
     * filters and paging values reach the server.
     */
    @FormUrlEncoded
    @POST("/AchieveAudioContent/listBrand")
    fun listBrand(@FieldMap params: Map<String, String>): Observable<ListResponse<BrandBean>>


    @FormUrlEncoded
    @POST("/client/Play//getNewCChannelPlay")
    fun brandPlay(@Field("channel_id") channel: String?): Observable<ListResponse<String>>


    @FormUrlEncoded
    @POST("/client/Play/getNewCDJPlay")
    fun djPlayRad20(@Field("uid") uid: String?): Observable<ListResponse<String>>


    @FormUrlEncoded
    @POST("/AchieveAudioContent/listDj")
    fun listDj(@Field("_pn") page: Int, @Field("_sz") size: Int): Observable<ListResponse<DJBean>>

    @FormUrlEncoded
    @POST("/AchieveAudioContent/listDjBrand")
    fun listDjBrand(@Field("uid") uid: String, @Field("_pn") page: Int, @Field("_sz") size: Int): Observable<ListResponse<BrandBean>>

    @FormUrlEncoded
    @POST("/AchieveAudioContent/getDjDetail")
    fun getDjDetail(@Field("uid") uid: String, @Field("_pn") page: Int, @Field("_sz") size: Int): Observable<ApiResponse<DJDetailBean>>


    @FormUrlEncoded
    @POST("/AchieveAudioContent/listHotData")
    fun listHotData(@Field("token") token: String): Observable<ApiResponse<ExploreHotBean>>


    @POST("/testAddAdv")
    fun listHotDataTest(): Observable<ApiResponse<Any>>


    @POST("/AchieveAudioContent/getAllEnvironmentRadio")
    fun getAllEnvironmentRadio(): Observable<ListResponse<RadioBean>>

    /**
     * radio_id is the only field; the access layer passes its id argument straight into it.
     */
    @FormUrlEncoded
    @POST("/AchieveAudioContent/getAllEnvironmentChannel")
    fun getAllEnvironmentChannel(@Field("radio_id") id: String): Observable<ListResponse<SceneChannelBean>>


    @FormUrlEncoded
    @POST("/client/Program/listProgramRecommend")
    fun listProgramRecommend(@Field("_pn") page: Int, @Field("_sz") size: Int): Observable<ApiResponse<String>>


    @POST("/AchieveAudioContent/listHotGenre")
    fun listHotGenre(): Observable<ListResponse<GenreChannelBean>>


    @POST("/AchieveAudioContent/listGenre")
    fun listGenre(): Observable<ListResponse<GenreChannelBean>>


    /**
     * Sits under /client/Industry rather than /AchieveAudioContent, and is the only list call that
     * also sends a count field.
     */
    @FormUrlEncoded
    @POST("/client/Industry/listGenre")
    fun listGenrePage(@Field("_pn") page: Int, @Field("_sz") size: Int, @Field("count") count: Int): Observable<ListResponse<GenreChannelBean>>

}
