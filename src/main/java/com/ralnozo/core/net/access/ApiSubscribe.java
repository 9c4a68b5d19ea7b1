/*
 * Base RxJava subscriber for API calls, whose callbacks do nothing except the one-argument
 * onError, which only logs. Subclasses send failures into onError(Throwable, String, boolean)
 * instead. That method shows a warning or a network-failure toast, may post a SelectIndustryMsg
 * for a logged-in user whose subscribe flag is "0", and reports some errors back through
 * AppAccess.uploadActionLog. Call setShowMessage and setParam2 before an error arrives, because
 * onError reads showMessage and parameter2 when it runs.
 */
package com.ralnozo.core.net.access;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.ralnozo.core.message.SelectIndustryMsg;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.exception.ExceptionCode;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.QQSToasUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ApiSubscribe<T> extends Subscriber<T> {

    private String showMessage;
    private String parameter2;

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Logger.e(e, "ApiSubscribe onError", e.getMessage());
    }

    @Override
    public void onNext(T t) {

    }

    /**
     * Handles a failure for the given url, showing a toast only when isToast is true. The whole
     * body sits in a try block, so a failing toast, user lookup or upload call is printed and
     * dropped rather than thrown back into the Rx chain.
     */
    public void onError(Throwable e, String url, boolean isToast) {
        try {
            Log.e("xxx",url+":ApiSubscribe onError:  " + e);
            LogUtils.e("xxx",url+":ApiSubscribe onError:  " + e.getMessage());

            String message = "";
            String errcode = "";
            if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                message = apiException.getErrorMessage();
                errcode = String.valueOf(apiException.getOk());

                // a custom message replaces the server message in the toast only
                String toastMessage = !StringUtils.isEmpty(showMessage) ? showMessage : message;

                if(isToast){
                    QQSToasUtils.getInstance().showWarn(toastMessage);
                }

                apiException.getErrcode();

                // The user is looked up again for each check. The event is posted only when a user
                // exists, has a non-empty mobile, and its is_subscribe, turned into a string,
                // equals "0".
                if (UserInfoUtil.getUser() != null && !TextUtils.isEmpty(UserInfoUtil.getUser().getMobile())) {
                    String is_subscribe = UserInfoUtil.getUser().getIs_subscribe() + "";
                    if (StringUtils.equals(is_subscribe, "0")) {
                        SelectIndustryMsg msg = new SelectIndustryMsg();
                        EventBus.getDefault().post(msg);
                    }
                }

            } else {
                if(isToast){
                    QQSToasUtils.getInstance().showNetFailure("网络异常，请检查手机网络");
                }
            }
            // errcode and message are still empty strings here for any error that is not an
            // ApiException.
            if (ExceptionCode.isUploadRequestError(e)) {
                // param1 is errcode and message joined by a space, so ok 500 with message "busy"
                // gives "500 busy", and a non-API error gives a single space. The reply goes to a
                // plain ApiSubscribe, whose onError only logs, so a failing upload cannot start
                // another upload.
                AppAccess.uploadActionLog(url, "request_net_error", errcode + " " + message, TextUtils.isEmpty(parameter2) ? "" : parameter2, "").subscribe(new ApiSubscribe<String>() {

                });
            }
        } catch (Exception es) {
            es.printStackTrace();
        }
    }

    /**
     * An empty or null msg is ignored, so an earlier message stays in effect.
     */
    public void setShowMessage(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            this.showMessage = msg;
        }

    }


    public void setParam2(String parameter2) {
        this.parameter2 = parameter2;
    }

}
