/*
 * Rx transformer that passes each ApiResponse through whole when its ok code equals
 * HttpConstants.OK and turns every other code into an error emission. A failed response becomes an
 * ApiException, or the TokenExpireApiException subtype when the code equals
 * HttpConstants.TOKEN_EXPIRED, carrying the code and a fixed user-facing message; the code is also
 * logged. The stream is subscribed and unsubscribed on the IO scheduler and delivered on the
 * Android main thread, so callers apply it with compose() and read results on the UI thread.
 */
package com.ralnozo.core.net.access.compose;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.common.HttpConstants;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.exception.TokenExpireApiException;
import com.ralnozo.core.utils.LogUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 返回完整的响应数据，非成功状态转为错误；
 */
public class ApiAllDataCompose<T> implements Observable.Transformer<ApiResponse<T>, ApiResponse<T>> {
    private static final String TAG = "ApiAllDataCompose";

    @Override
    public Observable<ApiResponse<T>> call(Observable<ApiResponse<T>> observable) {
        return observable.flatMap(new Func1<ApiResponse<T>, Observable<ApiResponse<T>>>() {
            @Override
            public Observable<ApiResponse<T>> call(ApiResponse<T> response) {
                // Only an exact match with HttpConstants.OK counts as success; the whole response
                // is emitted, not just its data, so callers can still read the code.
                if (response.getOk() == HttpConstants.OK) {
                    return Observable.just(response);
                } else {
                    ApiException apiException;
                    // Checked before the generic case so subscribers can recognize an expired
                    // token by exception type, for example with instanceof, instead of comparing
                    // codes.
                    if (response.getOk() == HttpConstants.TOKEN_EXPIRED) {
                        apiException = new TokenExpireApiException();
                    } else {
                        apiException = new ApiException();
                    }
                    apiException.setOk(response.getOk());
                    apiException.setErrorMessage("网络开了一会小差~~");
                    int errorCode = response.getOk();
                    LogUtils.e(TAG,"errorCode " + errorCode);
                    // Returning an error Observable instead of throwing ends the stream through
                    // onError, so one failed response terminates the flatMap and no later
                    // responses are emitted.
                    return Observable.error(apiException);
                }
            }
        })
                .subscribeOn(Schedulers.io())               // 指定 subscribe() 发生在 IO 线程
                .unsubscribeOn(Schedulers.io())             // is the action to unsubscribe a Subscription if one is determined to not be needed any more
                .observeOn(AndroidSchedulers.mainThread()); //指定Subscriber执行在主线程
    }
}
