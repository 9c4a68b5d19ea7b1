/*
 * Builds five Retrofit instances once. All of them point at ApiConfig.HOST and return RxJava calls
 * that subscribe on the io scheduler. Two of them use the clients from OKHttpFactory: the main
 * one, and the one built on its second client, which adds plain LoganSquareConverterFactory as a
 * last fallback. The other three share VsOKHttpFactory's client and differ only in their single
 * converter factory. ApiFactory turns these instances into service interfaces, so the first
 * getInstance call here also makes OKHttpFactory and VsOKHttpFactory initialise.
 */
package com.ralnozo.core.net.core;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.ralnozo.core.common.ApiConfig;
import com.ralnozo.core.net.factory.CustomLoganSquareConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.schedulers.Schedulers;

import com.torvofen.vs_sdk.vscore.net.VsCustomLoganSquareConverterFactory;
import com.torvofen.vs_sdk.vscore.net.VsOKHttpFactory;
import com.torvofen.vs_sdk.vscore.net.VsStatusConverterFactory;

import vscore.net.VsStyleConverterFactory;

public class RetrofitFactory{
    /**
     * Guarded by the class lock of the static synchronized getInstance.
     */
    private static RetrofitFactory instance;
    private final   Retrofit retrofit;
    private final   Retrofit error_retrofit;
    private final   Retrofit vs_style_retrofit;
    private final Retrofit vs_retrofit;
    private final Retrofit vs_statusRetrofit;


    public static synchronized RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    private RetrofitFactory() {
        // Retrofit asks converter factories in the order they were added.
        // CustomLoganSquareConverterFactory gets the first chance to handle a type, and
        // VsCustomLoganSquareConverterFactory is used only when the first one declines.
        retrofit = new Retrofit.Builder()
                .client(OKHttpFactory.getInstance().getOkHttpClient())
                .baseUrl(ApiConfig.HOST)
                .addConverterFactory(CustomLoganSquareConverterFactory.create())
                .addConverterFactory(VsCustomLoganSquareConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        // Uses the same converter order as the main instance, with LoganSquareConverterFactory
        // tried last for types neither custom factory accepts.
        error_retrofit = new Retrofit.Builder()
                .client(OKHttpFactory.getInstance().getErr_okHttpClient()) //自定义网络请求框架OKhttp
                .baseUrl(ApiConfig.HOST)
                .addConverterFactory(CustomLoganSquareConverterFactory.create())//支持自定义的解析json数据
                .addConverterFactory(VsCustomLoganSquareConverterFactory.create())
                .addConverterFactory( LoganSquareConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))//被观察者在io线程执行，至少调到main线程才能更新ui
                .build();




        // These three instances share one VsOKHttpFactory client and so share its connection
        // settings. Swapping a converter here changes how every service bound to that instance
        // decodes its bodies.
        vs_style_retrofit = new Retrofit.Builder().client(VsOKHttpFactory.getInstance().getOkHttpClient())
                .baseUrl(ApiConfig.HOST)
                .addConverterFactory(VsStyleConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))//被观察者在io线程执行，至少调到main线程才能更新ui
                .build();

        vs_retrofit = new Retrofit.Builder().client(VsOKHttpFactory.getInstance().getOkHttpClient())
                .baseUrl(ApiConfig.HOST)
                .addConverterFactory(VsCustomLoganSquareConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))//被观察者在io线程执行，至少调到main线程才能更新ui
                .build();

        vs_statusRetrofit = new Retrofit.Builder().client(VsOKHttpFactory.getInstance().getOkHttpClient())
                .baseUrl(ApiConfig.HOST)
                .addConverterFactory(VsStatusConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))//被观察者在io线程执行，至少调到main线程才能更新ui
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public Retrofit getError_retrofit() {
        return error_retrofit;
    }

    public Retrofit getVs_retrofit() {
        return vs_retrofit;
    }

    public Retrofit getVs_statusRetrofit() {
        return vs_statusRetrofit;
    }

    public Retrofit getVs_style_retrofit() {
        return vs_style_retrofit;
    }
}
