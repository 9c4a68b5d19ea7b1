/*
 * Splash-screen view model that keeps the Context it was built with. request() runs the version
 * check and then the company-info step, in that order. goADDetailActivity uses the stored Context
 * to open WebActivity on a given URL.
 */
package com.ixrotro.sport.module.splash.vm;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.ixrotro.sport.module.web.WebActivity;
import com.ixrotro.sport.viewmodel.BaseViewModel;

public class SplashViewModel extends BaseViewModel {

    /**
     * Activities are started from this context without FLAG_ACTIVITY_NEW_TASK, so it should be an
     * Activity context.
     */
    private Context mContext;

    public SplashViewModel(Context context) {
        mContext = context;
    }

    public void request() {
        //检测最新版本
        checkVersion();
        //获取公司信息
        companyInfo();
    }


    private void companyInfo() {

    }



    private void checkVersion() {

    }


    /**
     * The URL travels under WebActivity.EXTRA_URL, which WebActivity.setBasicData reads and loads.
     */
    private void goADDetailActivity(String url) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra(WebActivity.EXTRA_URL, url);
        mContext.startActivity(intent);
    }

    public static SplashViewModel newInstance(Context context) {
        return new SplashViewModel(context);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    private String app() {
        return null;
    }

    private String channel() {
        return null;
    }

    private String os() {
        return null;
    }

    private String version() {
        return null;
    }
}
