/*
 * Rx transformer that unwraps a successful ApiResponse to its data payload and converts any other
 * status into an ApiException error. When it is built with a non-empty key, each successful
 * payload is first passed to URLCacheDBDaoUtil.generateBean under that key, which is the
 * offline-cache step; the no-arg constructor skips caching. Failures are handled as in
 * ApiAllDataCompose: token-expired codes get TokenExpireApiException, and the code is stored on
 * the exception and logged. Subscription runs on the IO scheduler and delivery on the Android main
 * thread.
 */
package com.ralnozo.core.net.access.compose;

import android.text.TextUtils;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.common.HttpConstants;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.exception.TokenExpireApiException;
import com.ralnozo.core.utils.LogUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 解析数据，针对服务器返回格式为data的数据；
 * 离线化转换
 */
public class NewApiCompose<T> implements Observable.Transformer<ApiResponse<T>, T> {
    private static final String TAG = "ApiCompose";
    /**
     * Cache key; it stays null with the no-arg constructor, and a null or empty key disables
     * caching.
     */
    private String mKey;

    public NewApiCompose() {
    }

    public NewApiCompose(String key) {
        mKey = key;
    }

    @Override
    public Observable<T> call(Observable<ApiResponse<T>> observable) {
        return observable.flatMap(new Func1<ApiResponse<T>, Observable<T>>() {
            @Override
            public Observable<T> call(ApiResponse<T> response) {
                if (response.getOk() == HttpConstants.OK) {
                    if (!TextUtils.isEmpty(mKey)) {
                        // Runs synchronously before the data is emitted, so a slow cache write
                        // delays this response, and an exception here turns the success into
                        // onError.
                        URLCacheDBDaoUtil.Companion.getInstance().generateBean(mKey, response.getData());
                    }
                    // Only the payload is emitted; the response code is dropped, so subscribers
                    // cannot see it on success.
                    return Observable.just(response.getData());
                } else {
                    ApiException apiException;
                    if (response.getOk() == HttpConstants.TOKEN_EXPIRED) {
                        apiException = new TokenExpireApiException();
                    } else {
                        apiException = new ApiException();
                    }
                    apiException.setOk(response.getOk());
                    // Every non-OK code gets this same message; the actual code stays available
                    // through the exception's ok field set above.
                    apiException.setErrorMessage("解析数据失败！ 代号：0");
                    int errorCode = response.getOk();
                    LogUtils.e(TAG,"errorCode " + errorCode);
                    return Observable.error(apiException);
                }
            }
        })
                .subscribeOn(Schedulers.io())               // 指定 subscribe() 发生在 IO 线程
                .unsubscribeOn(Schedulers.io())             // is the action to unsubscribe a Subscription if one is determined to not be needed any more
                .observeOn(AndroidSchedulers.mainThread()); //指定Subscriber执行在主线程
    }
}
