package com.torvofen.vs_sdk.vscore.net;

import android.util.Log;

import com.ralnozo.core.net.exception.ApiException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Unwraps a VS reply: ok 1 emits data, any other ok becomes an ApiException carrying ok and
 * errcode. Subscribes on io and delivers on the Android main thread, as NewApiCompose does.
 */
public class VsApiCompose<T> implements Observable.Transformer<VsApiResponse<T>, T> {
    private static final String TAG = "VsApiCompose";

    @Override
    public Observable<T> call(Observable<VsApiResponse<T>> observable) {
        return observable.flatMap(new Func1<VsApiResponse<T>, Observable<T>>() {
            @Override
            public Observable<T> call(VsApiResponse<T> response) {
                if (response.getOk() == 1) {
                    return Observable.just(response.getData());
                }
                ApiException apiException = new ApiException();
                apiException.setOk(response.getOk());
                apiException.setErrcode(response.getErrcode());
                apiException.setErrorMessage("解析数据失败！ 代号：" + response.getOk());
                Log.e(TAG, "errorCode " + response.getOk() + " errcode " + response.getErrcode());
                return Observable.error(apiException);
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
