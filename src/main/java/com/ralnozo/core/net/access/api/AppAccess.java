/*
 * Static entry points to the app's HTTP services. Most methods get a service from ApiFactory, call
 * one endpoint and compose the reply through RetrofitCompose, returning the Observable
 * unsubscribed. getServiceTime, getOnOff, activityShare and getUserInfo subscribe on their own
 * instead. They store results in Constants or user utilities and post EventBus messages.
 * ApiSubscribe also calls uploadActionLog to report request failures, and that method adds the
 * current member ids unless the log is the register case.
 */
package com.ralnozo.core.net.access.api;

import android.text.TextUtils;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.ad.AdPositionInfo;
import com.ralnozo.core.bean.ad.AdPositionScene;
import com.ralnozo.core.bean.app.CheckContentSyncBean;
import com.ralnozo.core.bean.app.LavaMsgBean;
import com.ralnozo.core.bean.app.OnOffBean;
import com.ralnozo.core.bean.qqs_user.QQSLoginUserBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.message.FirstUserInfo;
import com.ralnozo.core.message.GetTimeMsg;
import com.ralnozo.core.message.OnOffMsg;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.common.HttpConstants;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.exception.TokenExpireApiException;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.QQSUserInfoUtil;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AppAccess {


    /**
     * Returns the raw ApiResponse without composing it, so the caller checks the ok code itself.
     * The fixed "4" is sent as the third argument.
     */
    public static Observable<ApiResponse<String>> commitFeedback(String content, final String contact) {
        return ApiFactory.getInstance().getAppApiService().commitFeedback(content, contact, "4");
    }

    /**
     * Map keys for action-log uploads. The map overload writes the literals "mid" and "pmid",
     * which hold the same values as MID and P_MID.
     */
    public static String URL = "url";
    public static String ACTION = "action";
    public static String PARAMETER1 = "parameter1";
    public static String PARAMETER2 = "parameter2";
    public static String PARAMETER3 = "parameter3";
    public static String P_MID = "pmid";
    public static String MID = "mid";

    /**
     * Always builds a five-entry map, even when some values are null or empty, so the map overload
     * never returns null on this path.
     */
    public static Observable<String> uploadActionLog(String url, String action, String param1, String param2, String param3) {
        HashMap<String, String> params = new HashMap<>();
        params.put(URL, url);
        params.put(ACTION, action);
        params.put(PARAMETER1, param1);
        params.put(PARAMETER2, param2);
        params.put(PARAMETER3, param3);

        return uploadActionLog(params);
    }

    /**
     * Returns null when params is null or empty, so callers must check before subscribing. The
     * caller's map is changed in place: mid is added, and pmid when the user has a non-empty one,
     * whenever a user is logged in and the log is not the register case.
     */
    public static Observable<String> uploadActionLog(Map<String, String> params) {

        if (params != null && params.size() > 0) {
            // registration logs are sent without the member ids
            if (!(params.containsKey(ACTION) && params.containsKey(PARAMETER1) && TextUtils.equals(params.get(ACTION), "register") && TextUtils.equals(params.get(PARAMETER1), "1")) && UserInfoUtil.getUser() != null) {
                params.put("mid", UserInfoUtil.getMID());
                if (!TextUtils.isEmpty(UserInfoUtil.getUser().getPmid())) {
                    params.put("pmid", UserInfoUtil.getUser().getPmid());
                }
            }
            return ApiFactory.getInstance().getUploadMsgApiService().uploadActionLog(params).compose(RetrofitCompose.baseApi(String.class));
        }
        return null;
    }

    /**
     * uploAdvertisingLog, uploadActionLogByRemoter and modifyActionLogByRemoter follow the same
     * pattern. They return null for null or empty params and otherwise the upload call reduced to
     * its String data, with no member ids added.
     */
    public static Observable<String> uploAdvertisingLog(Map<String, String> params) {

        if (params != null && params.size() > 0) {
            return ApiFactory.getInstance().getUploadMsgApiService().uploAdvertisingLog(params).compose(RetrofitCompose.baseApi(String.class));
        }
        return null;
    }

    public static Observable<String> uploadActionLogByRemoter(Map<String, Object> params) {

        if (params != null && params.size() > 0) {
            return ApiFactory.getInstance().getUploadMsgApiService().uploadActionLogByRemoter(params).compose(RetrofitCompose.baseApi(String.class));
        }
        return null;
    }

    public static Observable<String> modifyActionLogByRemoter(Map<String, Object> params) {

        if (params != null && params.size() > 0) {
            return ApiFactory.getInstance().getUploadMsgApiService().modifyActionLogByRemoter(params).compose(RetrofitCompose.baseApi(String.class));
        }
        return null;
    }


    /**
     * Returns the server time unwrapped. Unlike getServiceTime, it neither blocks overlapping
     * calls nor stores the offset.
     */
    public static Observable<Long> _time() {
        return ApiFactory.getInstance().getAppApiService()._time().compose(RetrofitCompose.<Long>baseApi(Long.class));
    }

    /**
     * Set while a getServiceTime request is in flight and cleared in both onNext and onError, so
     * calls made while waiting send no second request.
     */
    public static boolean getTimeing;

    /**
     * 获取网络时间
     */
    public static void getServiceTime() {
        if (!getTimeing) {
            getTimeing = true;
            ApiFactory.getInstance().getAppApiService()._time()
                    .compose(new Observable.Transformer<ApiResponse<Long>, Long>() {
                        @Override
                        public Observable<Long> call(Observable<ApiResponse<Long>> observable) {
                            return observable.flatMap(new Func1<ApiResponse<Long>, Observable<Long>>() {
                                @Override
                                public Observable<Long> call(ApiResponse<Long> response) {
                                    // Converts the reply by hand instead of using baseApi. An ok
                                    // equal to HttpConstants.OK yields the data, TOKEN_EXPIRED
                                    // becomes a TokenExpireApiException, and any other code
                                    // becomes a plain ApiException. Each exception carries the
                                    // code and a fixed parse-failure message.
                                    if (response.getOk() == HttpConstants.OK) {
                                        return Observable.just(response.getData());
                                    } else {
                                        ApiException apiException;
                                        if (response.getOk() == HttpConstants.TOKEN_EXPIRED) {
                                            apiException = new TokenExpireApiException();
                                        } else {
                                            apiException = new ApiException();
                                        }
                                        apiException.setOk(response.getOk());
                                        apiException.setErrorMessage("解析数据失败");
                                        return Observable.error(apiException);
                                    }
                                }
                            }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
                        }
                    }).subscribe(new ApiSubscribe<Long>() {
                @Override
                public void onError(Throwable e) {
                    // The flag is cleared before GetTimeMsg(0) is posted, so a listener that
                    // retries finds no request in flight. The error is passed on with isToast
                    // false.
                    getTimeing = false;
                    LogUtils.e("hero", "获取网络时间失败" + NetWorkUtils.isConnected() +"--"+ e.getMessage());
                    super.onError(e, "/_time", false);
                    GetTimeMsg getTimeMsg = new GetTimeMsg(0);
                    EventBus.getDefault().post(getTimeMsg);
                }

                @Override
                public void onNext(Long data) {
                    super.onNext(data);
                    // Stores server time minus local time. For example, server 10,500 with local
                    // 10,000 stores 500.
                    Constants.TIME_SERVER_LOCAL_D_VALUE = data - System.currentTimeMillis();
                    LogUtils.d("hero", "获取网络时间成功----" + Constants.TIME_SERVER_LOCAL_D_VALUE);
                    // Both flags are updated before GetTimeMsg(1) is posted, so listeners see the
                    // new offset and flags.
                    Constants.RE_TRY_GET_SERVER_TIME = false;
                    getTimeing = false;
                    GetTimeMsg getTimeMsg = new GetTimeMsg(1);
                    EventBus.getDefault().post(getTimeMsg);
                }
            });
        }

    }

    public static Observable<LavaMsgBean> getMessageInfo(final String id){
        return ApiFactory.getInstance().getAppApiService().getMessageInfo(id).compose(RetrofitCompose.<LavaMsgBean>baseApi(LavaMsgBean.class));
    }

    /**
     * Sends the four update times from bean, or an empty map when bean is null. The raw HashMap
     * takes whatever types the getters return.
     */
    public static Observable<CheckContentSyncBean> checkContentSync(CheckContentSyncBean bean) {
        HashMap params = new HashMap();
        if (bean != null) {
            params.put("folder_update_time", bean.getFolder_update_time());
            params.put("spot_update_time", bean.getSpot_update_time());
            params.put("play_plan_update_time", bean.getPlay_plan_update_time());
            params.put("spot_play_plan_update_time", bean.getSpot_play_plan_update_time());
        }
        return ApiFactory.getInstance().getAppApiService().checkContentSync(params).compose(RetrofitCompose.<CheckContentSyncBean>baseApi(CheckContentSyncBean.class));
    }

    /**
     * Calls an arbitrary uri with caller-supplied params and reduces the reply to an untyped
     * Object.
     */
    public static Observable<Object> one(String uri, HashMap params) {
        return ApiFactory.getInstance().getAppApiService().one(uri, params).compose(RetrofitCompose.<Object>baseApi(Object.class));
    }


    /**
     * Gives baseApi a url tag. getAdPositionInfo appends "#" and the position id, so id 12 gives
     * "/AchieveContent/getAdPositionInfo#12" and each position gets its own tag.
     */
    public static Observable<AdPositionScene> getAdPositionScene() {
        return ApiFactory.getInstance().getAppApiService()
                .getAdPositionScene("sport_android")
                .compose(RetrofitCompose.<AdPositionScene>baseApi(AdPositionScene.class,"/AchieveContent/getAdPositionSceneNew"));
    }

    public static Observable<AdPositionInfo> getAdPositionInfo(String positionId){
        return ApiFactory.getInstance().getAppApiService()
                .getAdPositionInfo(positionId)
                .compose(RetrofitCompose.<AdPositionInfo>baseApi(AdPositionInfo.class,"/AchieveContent/getAdPositionInfo#"+positionId));
    }

    /**
     * Subscribes itself. The result replaces Constants.onOffBean before OnOffMsg(false) is posted,
     * so listeners read the new value. Errors go through ApiSubscribe with no toast.
     */
    public static void getOnOff(){
        ApiFactory.getInstance().getAppApiService().getOnOff("android").compose(RetrofitCompose.<OnOffBean>baseApi(OnOffBean.class))
                .subscribe(new ApiSubscribe<OnOffBean>(){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e,"/AchieveContent/getOnOff",false);
                    }

                    @Override
                    public void onNext(OnOffBean onOffBean) {
                        super.onNext(onOffBean);

                        Constants.onOffBean=onOffBean;

                        OnOffMsg onOffMsg=new OnOffMsg(false);
                        EventBus.getDefault().post(onOffMsg);
                    }
                });
    }

    /**
     * Sends the share record and ignores the reply. A failure goes through ApiSubscribe with no
     * toast.
     */
    public static void activityShare(Map params) {
        ApiFactory.getInstance().getAppApiService().activityShare(params).compose(RetrofitCompose.baseApi(Object.class)).subscribe(new ApiSubscribe<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e,"/common/Common/activityShare",false);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
            }
        });
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo() {
        // Stores the account through QQSUserInfoUtil before posting FirstUserInfo, so listeners
        // can read the new user when the event arrives. Errors are handled without a toast.
        UserAccess.userAccount()
                .subscribe(new ApiSubscribe<QQSLoginUserBean>() {
                    @Override
                    public void onNext(QQSLoginUserBean consultationBean) {
                        super.onNext(consultationBean);
                        QQSUserInfoUtil.setUser(consultationBean);
                        FirstUserInfo firstUserInfo = new FirstUserInfo();
                        EventBus.getDefault().post(firstUserInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/service/SendMessage/sendCaptcha",false);
                    }
                });
    }

}
