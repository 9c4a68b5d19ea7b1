package com.torvofen.vs_sdk.vscore.net;

import android.util.Log;

import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.app.URLCacheBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.JsonUtil;
import com.torvofen.vs_sdk.VsSpUtils;
import com.torvofen.vs_sdk.vscore.bean.AllRouteBean;
import com.torvofen.vs_sdk.vscore.bean.RouterItemBean;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * VS requests: module data from a data_url, the layout from /vs/getLayout and the installed VS
 * version to /vs/installed.
 */
public class VsAccess {
    private static final String TAG = "VsAccess";

    /**
     * Gets the items of one module, already parsed into the class the caller asked for.
     */
    public interface GetViewItemVsDataCallBack {
        <T> void onSuccess(List<T> list);

        void onError(Throwable e);
    }

    /**
     * Gets the routes of a newly fetched layout, keyed by route name.
     */
    public interface GetNewJsonListener {
        void onSuccess(HashMap<String, RouterItemBean> routeMap);

        void onError(Throwable e);
    }

    /**
     * Posts params to a module's data_url and emits the data of the reply on the main thread.
     */
    public static Observable<Object> vs_req(String url, HashMap params) {
        return ApiFactory.getInstance().getmVsApiService().two(url, params)
                .compose(RetrofitCompose.vsBaseApi(Object.class));
    }

    /**
     * Tells the server which VS layout version this user has installed. The reply is only logged.
     */
    public static void vsSendCurrentVersion(String mid, String vsVersion) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("vs_version", vsVersion);
        ApiFactory.getInstance().getmVsApiService().sendCurrentVersion(params)
                .compose(RetrofitCompose.vsBaseApi(Object.class))
                .subscribe(new ApiSubscribe<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/vs/installed", false);
                    }

                    @Override
                    public void onNext(Object o) {
                        Log.d(TAG, "vsSendCurrentVersion " + vsVersion + " ok");
                    }
                });
    }

    public static void initVsJson(String mid, String vsVersion) {
        initVsJson(mid, vsVersion, null);
    }

    /**
     * Fetches the user's layout. Its routes are stored under VsAllJsonRoute, read on the next start
     * by getLocalVsJson, and as URL cache rows of type Vs, which HandleActionUtil merges into the
     * route map.
     */
    public static void initVsJson(String mid, String vsVersion, final GetNewJsonListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("vs_version", vsVersion);
        ApiFactory.getInstance().getVsStyleService().allRouteBean(params)
                .doOnNext(new Action1<AllRouteBean>() {
                    @Override
                    public void call(AllRouteBean bean) {
                        saveRoutes(bean);
                    }
                })
                .compose(RetrofitCompose.RxSchedulers.<AllRouteBean>io_main())
                .subscribe(new ApiSubscribe<AllRouteBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/vs/getLayout", false);
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }

                    @Override
                    public void onNext(AllRouteBean bean) {
                        if (listener != null) {
                            listener.onSuccess(toRouteMap(bean));
                        }
                    }
                });
    }

    private static void saveRoutes(AllRouteBean bean) {
        if (bean == null || bean.getAll_route() == null) {
            return;
        }
        // The application context opens the prefs even when the SDK is not initialised yet, as on
        // a login before MainActivity.
        VsSpUtils.getInstance(BaseApplication.getContext()).putString("VsAllJsonRoute", JsonUtil.toJson(bean));
        for (RouterItemBean item : bean.getAll_route()) {
            URLCacheDBDaoUtil.Companion.getInstance().insertUrlCache(new URLCacheBean(null, item.getRoute(),
                    JsonUtil.toJson(item), System.currentTimeMillis(), Constants.URL_Cache_Type.Vs.toString()));
        }
        Log.d(TAG, "saved " + bean.getAll_route().size() + " routes");
    }

    private static HashMap<String, RouterItemBean> toRouteMap(AllRouteBean bean) {
        HashMap<String, RouterItemBean> map = new HashMap<>();
        if (bean != null && bean.getAll_route() != null) {
            for (RouterItemBean item : bean.getAll_route()) {
                map.put(item.getRoute(), item);
            }
        }
        return map;
    }
}
