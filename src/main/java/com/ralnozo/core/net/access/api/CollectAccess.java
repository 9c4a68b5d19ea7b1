/*
 * Thin wrappers over the collect service. Each call forwards its arguments unchanged and composes
 * the reply through RetrofitCompose.baseApi, so subscribers receive only the unwrapped data.
 * Nothing here subscribes or switches threads, so the caller controls both.
 */
package com.ralnozo.core.net.access.api;

import com.ralnozo.core.bean.qqs_user.SongsBean;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.factory.ApiFactory;

import rx.Observable;

public class CollectAccess {



    public static Observable<String> addCollection(String name) {
        return ApiFactory.getInstance().getCollectApiService().addCollection(name).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<String> editCollection(String id, final String name) {
        return ApiFactory.getInstance().getCollectApiService().editCollection(id, name).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<String> deleteCollection(String id) {
        return ApiFactory.getInstance().getCollectApiService().deleteCollection(id).compose(RetrofitCompose.baseApi(String.class));
    }


    public static Observable<String> subscribeProgram(final String id, String type) {
        return ApiFactory.getInstance().getCollectApiService().subscribeProgram(id, type).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<String> unsubscribeProgram(String id, String type) {
        return ApiFactory.getInstance().getCollectApiService().unsubscribeProgram(id, type).compose(RetrofitCompose.baseApi(String.class));
    }

    /**
     * likeAdd and likeDelete differ from the other methods: they take an int id and yield a
     * SongsBean instead of a String.
     */
    public static Observable<SongsBean> likeAdd(int id,  int likeType) {
        return ApiFactory.getInstance().getCollectApiService().likeAdd(id, likeType).compose(RetrofitCompose.baseApi(SongsBean.class));
    }

    public static Observable<SongsBean> likeDelete(int id) {
        return ApiFactory.getInstance().getCollectApiService().likeDelete(id).compose(RetrofitCompose.baseApi(SongsBean.class));
    }

}
