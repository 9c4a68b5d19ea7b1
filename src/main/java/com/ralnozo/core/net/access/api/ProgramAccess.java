/*
 * Supplies observables for program, collection, play-plan and merchant data, several of which fall
 * back to a local URL cache when the device is offline. The cached methods share one pattern. Each
 * builds a cache key from an endpoint path plus any distinguishing argument, and if NetWorkUtils
 * reports no connection it looks the key up through URLCacheDBDaoUtil. When a non-empty JSON
 * string is stored there, it is parsed with JsonUtil and returned through Observable.just.
 * Otherwise the network call runs and is composed with a RetrofitCompose transformer, which on
 * most cached endpoints also receives the key. The rest are plain service wrappers, plus one
 * database-sync observable with its own threading.
 */
package com.ralnozo.core.net.access.api;

import android.text.TextUtils;

import com.ralnozo.core.bean.RecordBean;
import com.ralnozo.core.bean.app.URLCacheBean;
import com.ralnozo.core.bean.program.BrandHomeBean;
import com.ralnozo.core.bean.program.CollectDetailBean;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.bean.program.ProgramBean;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.bean.program.SyncUserDownProgramBean;
import com.ralnozo.core.db.SyncUserDownProgramOnSubscribe;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProgramAccess {


    /**
     * Offline reads are allowed only for page 1. For page 2 or later the network call always runs,
     * even with no connection.
     */
    public static Observable<ArrayList<CollectProgramBean>> listProgram(int page, int pageSize) {
        String cacheKey = "/client/Program/listProgram";
        Observable<ArrayList<CollectProgramBean>> observable;
        if (!NetWorkUtils.isConnected() && page == 1) {
            URLCacheBean urlCacheBean = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache(cacheKey);
            // A null entry or an empty JSON string counts as a miss and falls through to the
            // network call instead of emitting an empty list.
            if (urlCacheBean != null && !TextUtils.isEmpty(urlCacheBean.getJson())) {
                // The cached list is returned only for the first page, whatever pageSize was asked for.
                observable = Observable.just((ArrayList<CollectProgramBean>) JsonUtil.fromListJson(urlCacheBean.getJson(), CollectProgramBean.class));
                return observable;
            }
        }
        // Only a page 1 request hands the transformer the key the offline branch reads; later
        // pages pass an empty key. For example, listProgram(1, 20) passes the path key, while
        // listProgram(2, 20) passes "".
        observable = ApiFactory.getInstance().getProgramApiService()
                .listProgram(UserInfoUtil.getUserToken(),page, pageSize)
                .compose(RetrofitCompose.newListApiV2(CollectProgramBean.class,page==1 ?cacheKey :""));
        return observable;
    }

    public static Observable<ArrayList<CollectFolderBean>> getCollectionMerchant(boolean isCollect) {
        // The key includes isCollect, so offline each flag value reads its own stored entry.
        String cacheKey = "/client/User/getCollectionMerchant+" + (isCollect ? "1" : "0");
        Observable<ArrayList<CollectFolderBean>> observable;
        // Sent to the server as "1" or "0", the same text that ends the cache key, so the request
        // and the stored entry refer to the same flag value.
        String constant = isCollect ? "1" : "0";
        // Unlike listProgram, this offline read has no page condition, because the request takes
        // no page.
        if (!NetWorkUtils.isConnected()) {
            URLCacheBean urlCacheBean = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache(cacheKey);
            if (urlCacheBean != null && !TextUtils.isEmpty(urlCacheBean.getJson())) {
                // The JSON is parsed when this method runs, not on subscription, because
                // Observable.just takes an already built value. The cached result also bypasses
                // the RetrofitCompose transformer.
                observable = Observable.just((ArrayList<CollectFolderBean>) JsonUtil.fromListJson(urlCacheBean.getJson(), CollectFolderBean.class));
                return observable;
            }
        }
        observable = ApiFactory.getInstance().getProgramApiService()
                .getCollectionMerchant(constant)
                .compose(RetrofitCompose.newListApiV2(CollectFolderBean.class,cacheKey));
        return observable;
    }

    public static Observable<CollectDetailBean> getCollectionContent(String id) {
        // The content id is part of the key, so each collection's content is stored and read
        // separately; for id "42" the key ends in "+42".
        String cacheKey = "/client/GetAudioContent/getCollectionContent+" + id;
        Observable<CollectDetailBean> observable;
        if (!NetWorkUtils.isConnected()) {
            URLCacheBean urlCacheBean = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache(cacheKey);
            if (urlCacheBean != null && !TextUtils.isEmpty(urlCacheBean.getJson())) {
                observable = Observable.just(JsonUtil.fromJson(urlCacheBean.getJson(), CollectDetailBean.class));
                return observable;
            }
        }
        observable = ApiFactory.getInstance().getProgramApiService()
                .getCollectionContent(id)
                .compose(RetrofitCompose.baseApi(CollectDetailBean.class,cacheKey));
        return observable;
    }

    public static Observable<ArrayList<PlanBean>> getPlayPlan() {
        String cacheKey = "/client/User/getPlayPlan_App";
        Observable<ArrayList<PlanBean>> observable;
        if (!NetWorkUtils.isConnected()) {
            URLCacheBean urlCacheBean = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache(cacheKey);
            if (urlCacheBean != null && !TextUtils.isEmpty(urlCacheBean.getJson())) {
                observable = Observable.just((ArrayList<PlanBean>) JsonUtil.fromListJson(urlCacheBean.getJson(), PlanBean.class));
                return observable;
            }
        }
        // An empty map asks for the plan list with no filter. getPlayInterruption uses the same
        // endpoint but adds an isInterruption entry.
        observable = ApiFactory.getInstance().getProgramApiService().getPlayPlan(new HashMap<>())
                .compose(RetrofitCompose.newListApiV2(PlanBean.class));
        return observable;
    }

    /**
     * Has no offline branch, so each call goes to the server with the given plan id.
     */
    public static Observable<ArrayList<PlanBean>> getPlayPlanDetail(String planId) {
        return ApiFactory.getInstance().getProgramApiService().getPlayPlanDetail(planId)
                .compose(RetrofitCompose.newListApiV2(PlanBean.class));
    }
    public static Observable<ArrayList<PlanBean>> getPlayInterruption() {
        if (!NetWorkUtils.isConnected()) {
            //暂无中断计划缓存
        }
        HashMap<String,String> hashMap = new HashMap<>();
        // This entry is the only difference from getPlayPlan's request, and both responses parse
        // into PlanBean lists.
        hashMap.put("isInterruption","1");
        return ApiFactory.getInstance().getProgramApiService().getPlayPlan(hashMap)
                .compose(RetrofitCompose.newListApiV2(PlanBean.class));
    }

    /**
     * Elements are parsed with Object as the element class, so callers get untyped items and must
     * convert them themselves.
     */
    public static Observable<ArrayList<Object>> getSpotsMerchant2() {
        if (!NetWorkUtils.isConnected()) {
            //暂无景点缓存
        }
        return ApiFactory.getInstance().getProgramApiService().getSpotsMerchant2(UserInfoUtil.getMID())
                .compose(RetrofitCompose.newListApiV2(Object.class));
    }

    public static Observable<ArrayList<RecordBean>> getMerchantPlayLog(String dateType, String startDate,
                                                                       String endDate, int pageIdx, int pageSize,
                                                                       String sortFields) {
        // The merchant id comes from UserInfoUtil rather than from the caller, so the log is
        // always queried for the current user's merchant; the other arguments are forwarded
        // unchanged.
        return ApiFactory.getInstance().getProgramApiService()
                .getMerchantPlayLog(UserInfoUtil.getMID(), dateType, startDate, endDate,
                        pageIdx, pageSize, sortFields)
                .compose(RetrofitCompose.newListApiV2(RecordBean.class));
    }

    public static Observable<ProgramDetailBean> getProgramDetail(String programId) {
        return ApiFactory.getInstance().getProgramApiService()
                .getProgramDetail(programId)
                .compose(RetrofitCompose.baseApi(ProgramDetailBean.class));
    }

    /**
     * The endpoint argument is a fixed literal, so callers cannot choose it.
     */
    public static Observable<ArrayList<ProgramBean>> merchantPlay() {
        return ApiFactory.getInstance().getProgramApiService()
                .merchantPlay("app_lb")
                .compose(RetrofitCompose.newListApiV2(ProgramBean.class));
    }

    public static Observable<BrandHomeBean> getCoverInfo() {
        String cacheKey = "/client/Merchant/getCoverInfo";
        Observable<BrandHomeBean> observable;
        if (!NetWorkUtils.isConnected()) {
            URLCacheBean urlCacheBean = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache(cacheKey);
            if (urlCacheBean!=null&&!TextUtils.isEmpty(urlCacheBean.getJson())){
                observable = Observable.just(JsonUtil.fromJson(urlCacheBean.getJson(), BrandHomeBean.class));
                return observable;
            }
        }
        // Sends the current user token and composes the response with the same key the offline
        // branch reads.
        observable = ApiFactory.getInstance().getProgramApiService().getCoverInfo(UserInfoUtil.getUserToken())
                .compose(RetrofitCompose.baseApi(BrandHomeBean.class,cacheKey));
        return observable;
    }

    /**
     * The industry string is forwarded as given, and the result is a list of strings.
     */
    public static Observable<ArrayList<String>> industryPlay(String industry) {
        return ApiFactory.getInstance().getProgramApiService()
                .industryPlay(industry)
                .compose(RetrofitCompose.newListApiV2(String.class));
    }

    /**
     * Yields SyncUserDownProgramBean items, the same type that syncUserDownProgramOnSubscribe
     * accepts.
     */
    public static Observable<ArrayList<SyncUserDownProgramBean>> listProgramDownload() {
        return ApiFactory.getInstance().getProgramApiService()
                .listProgramDownload("")
                .compose(RetrofitCompose.newListApiV2(SyncUserDownProgramBean.class));
    }

    /**
     * Program ids travel as one string, and the result is typed only as Object, so callers get no
     * structured payload. deleteProgramsToList follows the same shape.
     */
    public static Observable<Object> addProgramsToList(String programIds) {
        return ApiFactory.getInstance().getProgramApiService()
                .addProgramsToList(programIds)
                .compose(RetrofitCompose.baseApi(Object.class));
    }

    public static Observable<Object> deleteProgramsToList(String programIds) {
        return ApiFactory.getInstance().getProgramApiService()
                .deleteProgramsToList(programIds)
                .compose(RetrofitCompose.baseApi(Object.class));
    }

    /**
     * Wraps SyncUserDownProgramOnSubscribe rather than a service call. Subscription and
     * unsubscription run on the IO scheduler, and the Boolean is delivered on the Android main
     * thread, so subscribers can update views directly.
     */
    public static Observable<Boolean> syncUserDownProgramOnSubscribe(List<SyncUserDownProgramBean> datas) {
        return Observable.create(new SyncUserDownProgramOnSubscribe(datas))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike listProgram, this sends no user token and has no offline cache for any page.
     */
    public static Observable<ArrayList<CollectProgramBean>> listProgramRecommend(int page,int pageSize) {
        return ApiFactory.getInstance().getProgramApiService()
                .listProgramRecommend(page,pageSize)
                .compose(RetrofitCompose.newListApiV2(CollectProgramBean.class));
    }
}
