/*
 * Rx transformer for list endpoints: a ListResponse whose code equals HttpConstants.OK is reduced
 * to its ArrayList data, cached first under the key if one was given, and any other code becomes
 * an ApiException error. It follows the same path as NewApiCompose, except that the error carries
 * only the code, with no message set and nothing logged. Work is subscribed on the IO scheduler
 * and results are observed on the Android main thread.
 */
package com.ralnozo.core.net.access.compose;

import android.text.TextUtils;

import com.ralnozo.core.bean.ListResponse;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.common.HttpConstants;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.exception.TokenExpireApiException;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The whole list is emitted as one item, not flattened into separate elements.
 */
public class NewListCompostV2<T> implements Observable.Transformer<ListResponse<T>, ArrayList<T>> {
    private static final String TAG = "NewListCompostV2";

    private String mKey;

    public NewListCompostV2() {
    }

    public NewListCompostV2(String key) {
        mKey = key;
    }


    @Override
    public Observable<ArrayList<T>> call(Observable<ListResponse<T>> observable) {
        return observable.flatMap(new Func1<ListResponse<T>, Observable<ArrayList<T>>>() {
            @Override
            public Observable<ArrayList<T>> call(ListResponse<T> response) {
                if (response.getOk() == HttpConstants.OK) {
                    // Caching is skipped when no key was given; with a key, the list is stored
                    // before emission, so a failure in generateBean turns this success into
                    // onError.
                    if (!TextUtils.isEmpty(mKey)) {
                        URLCacheDBDaoUtil.Companion.getInstance().generateBean(mKey, response.getData());
                    }
                    return Observable.just(response.getData());
                } else {
                    ApiException apiException;
                    if (response.getOk() == HttpConstants.TOKEN_EXPIRED) {
                        apiException = new TokenExpireApiException();
                    } else {
                        apiException = new ApiException();
                    }
                    apiException.setOk(response.getOk());
                    // No message or log is added here, so subscribers must rely on the code read
                    // back through getOk to tell failures apart.
                    return Observable.error(apiException);
                }
            }
        })
                .subscribeOn(Schedulers.io())               // 指定 subscribe() 发生在 IO 线程
                .unsubscribeOn(Schedulers.io())             // is the action to unsubscribe a Subscription if one is determined to not be needed any more
                .observeOn(AndroidSchedulers.mainThread()); //指定Subscriber执行在主线程
    }
}
