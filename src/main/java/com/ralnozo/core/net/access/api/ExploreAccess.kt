/*
 * Wraps each call of the explore service in an Rx Observable that yields the parsed payload
 * instead of the server envelope. Every method takes the service from ApiFactory at call time,
 * invokes one endpoint and composes a RetrofitCompose transformer. List endpoints returning
 * ListResponse go through newListApiV2 and come out as an ArrayList of the element class.
 * Single-object endpoints returning ApiResponse go through baseApi and come out as the bare bean.
 * No state is kept here, so calls can be made in any order, and as with Retrofit's Rx adapter
 * nothing is sent until the returned Observable is subscribed.
 */
package com.ralnozo.core.net.access.api

import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.bean.search.BrandDetailBean
import com.ralnozo.core.bean.search.DJBean
import com.ralnozo.core.bean.search.DJDetailBean
import com.ralnozo.core.bean.search.ExploreHotBean
import com.ralnozo.core.bean.search.GenreChannelBean
import com.ralnozo.core.bean.search.HotIndustryBean
import com.ralnozo.core.bean.search.RadioBean
import com.ralnozo.core.bean.search.SceneChannelBean
import com.ralnozo.core.net.access.RetrofitCompose
import com.ralnozo.core.net.factory.ApiFactory
import com.ralnozo.core.utils.UserInfoUtil

import java.util.ArrayList

import rx.Observable

/**
 * 发现页的相关接口类
 */
object ExploreAccess {


    /**
     * The class passed to newListApiV2 has to be the element type of the service method's
     * ListResponse, so the resulting ArrayList type lines up with the declared return type.
     */
    fun getHotDJ(isHot: Boolean): Observable<ArrayList<DJBean>> {

        return ApiFactory.getInstance().exploreApiService
                .getHotDj("4")
                .compose(RetrofitCompose.newListApiV2(DJBean::class.java))
    }

    fun getHotBrands(isHot: Boolean): Observable<ArrayList<BrandBean>> {

        return ApiFactory.getInstance().exploreApiService
                .getHotBrand("4")
                .compose(RetrofitCompose.newListApiV2<BrandBean>(BrandBean::class.java))
    }

    fun getHotIndustry(isHot: Boolean): Observable<ArrayList<HotIndustryBean>> {

        return ApiFactory.getInstance().exploreApiService
                .getHotIndustry("4")
                .compose(RetrofitCompose.newListApiV2<HotIndustryBean>(HotIndustryBean::class.java))
    }

    /**
     * brand_id, page and size are sent unchanged as the brand_id, _pn and _sz fields, and baseApi
     * unwraps the ApiResponse to one BrandDetailBean rather than a list.
     */
    fun getBrandDetail(brand_id: String, page: Int, size: Int): Observable<BrandDetailBean> {
        return ApiFactory.getInstance().exploreApiService
                .getBrandDetail(brand_id, page, size)
                .compose(RetrofitCompose.baseApi<BrandDetailBean>(BrandDetailBean::class.java))
    }

    /**
     * The only call that hands newListApiV2 a second argument, and the map decides which one: if
     * the caller includes "_pn" an empty string is passed, otherwise the endpoint path
     * "/AchieveAudioContent/listBrand". For example, a map of "_pn" to "1" and "_sz" to "20" gives
     * "", while a map with no "_pn" key gives the path. The map itself is posted unchanged as form
     * fields.
     */
    fun listBrands(map: Map<String, String>): Observable<ArrayList<BrandBean>> {

        return ApiFactory.getInstance().exploreApiService
                .listBrand(map)
                .compose(RetrofitCompose.newListApiV2<BrandBean>(BrandBean::class.java, if (map.containsKey("_pn")) "" else "/AchieveAudioContent/listBrand"))
    }


    /**
     * Sends brand_id as the channel_id field and yields the response as a list of plain strings.
     */
    fun brandPlay(brand_id: String): Observable<ArrayList<String>> {

        return ApiFactory.getInstance().exploreApiService
                .brandPlay(brand_id)
                .compose(RetrofitCompose.newListApiV2<String>(String::class.java))
    }

    /**
     * Same shape as brandPlay, but keyed by the DJ uid and posted to the DJ play endpoint.
     */
    fun djPlayRad20(uid: String): Observable<ArrayList<String>> {

        return ApiFactory.getInstance().exploreApiService
                .djPlayRad20(uid)
                .compose(RetrofitCompose.newListApiV2<String>(String::class.java))
    }

    fun listDj(pn: Int, sz: Int): Observable<ArrayList<DJBean>> {

        return ApiFactory.getInstance().exploreApiService
                .listDj(pn, sz)
                .compose(RetrofitCompose.newListApiV2(DJBean::class.java))
    }

    fun listDjBrand(uid: String, pn: Int, sz: Int): Observable<ArrayList<BrandBean>> {

        return ApiFactory.getInstance().exploreApiService
                .listDjBrand(uid, pn, sz)
                .compose(RetrofitCompose.newListApiV2<BrandBean>(BrandBean::class.java))
    }

    /**
     * Paged like listDjBrand, but the response is unwrapped by baseApi into a single DJDetailBean.
     */
    fun getDjDetail(uid: String, pn: Int, sz: Int): Observable<DJDetailBean> {

        return ApiFactory.getInstance().exploreApiService
                .getDjDetail(uid, pn, sz)
                .compose(RetrofitCompose.baseApi<DJDetailBean>(DJDetailBean::class.java))
    }


    /**
     * The user token is read from UserInfoUtil when this method is called, not on subscription, so
     * an Observable built earlier keeps the token that was current at that moment.
     */
    fun listHotData(): Observable<ExploreHotBean> {

        return ApiFactory.getInstance().exploreApiService
                .listHotData(UserInfoUtil.getUserToken())
                .compose(RetrofitCompose.baseApi<ExploreHotBean>(ExploreHotBean::class.java))
    }

    fun listHotDataTest(): Observable<Any> {

        return ApiFactory.getInstance().exploreApiService
                .listHotDataTest()
                .compose(RetrofitCompose.baseApi<Any>(Any::class.java))
    }

    fun getAllEnvironmentRadio(): Observable<ArrayList<RadioBean>> {

        return ApiFactory.getInstance().exploreApiService
                .getAllEnvironmentRadio()
                .compose(RetrofitCompose.newListApiV2<RadioBean>(RadioBean::class.java))
    }

    /**
     * Sends id as the radio_id field and returns the scene channels under that radio.
     */
    fun getAllEnvironmentChannel(id: String): Observable<ArrayList<SceneChannelBean>> {

        return ApiFactory.getInstance().exploreApiService
                .getAllEnvironmentChannel(id)
                .compose(RetrofitCompose.newListApiV2<SceneChannelBean>(SceneChannelBean::class.java))
    }

    /**
     * Unlike the other paged calls, this unwraps an ApiResponse<String> with baseApi, so the
     * caller gets one string rather than parsed beans.
     */
    fun listProgramRecommend(pn: Int, sz: Int): Observable<String> {

        return ApiFactory.getInstance().exploreApiService
                .listProgramRecommend(pn, sz)
                .compose(RetrofitCompose.baseApi<String>(String::class.java))
    }


    fun listHotGenre(): Observable<ArrayList<GenreChannelBean>> {

        return ApiFactory.getInstance().exploreApiService
                .listHotGenre()
                .compose(RetrofitCompose.newListApiV2<GenreChannelBean>(GenreChannelBean::class.java))
    }

    fun listGenre(): Observable<ArrayList<GenreChannelBean>> {

        return ApiFactory.getInstance().exploreApiService
                .listGenre()
                .compose(RetrofitCompose.newListApiV2<GenreChannelBean>(GenreChannelBean::class.java))
    }

    /**
     * Posts to a different endpoint from listGenre and adds count alongside _pn and _sz.
     */
    fun listGenrePage(pn: Int, sz: Int, count: Int): Observable<ArrayList<GenreChannelBean>> {

        return ApiFactory.getInstance().exploreApiService
                .listGenrePage(pn, sz, count)
                .compose(RetrofitCompose.newListApiV2<GenreChannelBean>(GenreChannelBean::class.java))
    }
}
