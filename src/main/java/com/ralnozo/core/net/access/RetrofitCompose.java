/*
 * Factory methods that return RxJava transformers, which turn raw response wrappers into what
 * callers consume. baseApi reduces ApiResponse to its data, baseAllDataApi keeps the whole
 * ApiResponse, newListApiV2 turns a ListResponse into an ArrayList, and vsBaseApi does the same
 * for VsApiResponse. Each call creates a new transformer instance. RxSchedulers.io_main is
 * separate and only switches threads.
 */
package com.ralnozo.core.net.access;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.ListResponse;
import com.ralnozo.core.net.access.compose.ApiAllDataCompose;
import com.ralnozo.core.net.access.compose.NewApiCompose;
import com.ralnozo.core.net.access.compose.NewListCompostV2;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.torvofen.vs_sdk.vscore.net.VsApiCompose;
import com.torvofen.vs_sdk.vscore.net.VsApiResponse;

public class RetrofitCompose {
    //    返回基本数据 不含外层
    public static <T> Observable.Transformer<ApiResponse<T>, T> baseApi(Class<T> tClass) {
        return new NewApiCompose<T>();
    }

    //    返回基本数据 不含外层
    public static <T> Observable.Transformer<ApiResponse<T>, T> baseApi(Class<T> tClass, String url) {
        return new NewApiCompose<T>(url);
    }

    //    返回基本数据 包含外层
    public static <T> Observable.Transformer<ApiResponse<T>, ApiResponse<T>> baseAllDataApi(Class<T> tClass) {
        return new ApiAllDataCompose<T>();
    }

//    返回基本数据 不含外层
    public static <T> Observable.Transformer<ApiResponse<T>, T> baseApi() {
        return new NewApiCompose<T>();
    }

    //    返回列表数据
    public static <T> Observable.Transformer<ListResponse<T>, ArrayList<T>> newListApiV2(Class<T> tClass) {
        return new NewListCompostV2<T>();
    }

    //    返回列表数据
    public static <T> Observable.Transformer<ListResponse<T>, ArrayList<T>> newListApiV2(Class<T> tClass, String url) {
        return new NewListCompostV2<T>(url);
    }

    //返回vscore网络请求数据
    public static <T> Observable.Transformer<VsApiResponse<T>/*原始数据*/, T/*脱壳解析出来的数据*/> vsBaseApi(Class<T> tclazz) {
        return new VsApiCompose<T>();
    }

    public static class RxSchedulers {
        /**
         * Subscribes and unsubscribes on the io scheduler and delivers items on the Android main
         * thread. Because observeOn comes last, only operators added after this transformer run on
         * the main thread.
         */
        public static <T> Observable.Transformer<T, T> io_main() {
            return new Observable.Transformer<T, T>() {
                @Override
                public Observable<T> call(Observable<T> observable) {
                    return observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }
            };
        }
    }


}
