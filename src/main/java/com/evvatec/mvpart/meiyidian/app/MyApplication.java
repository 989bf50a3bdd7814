/*
 * Builds the app-wide AppComponent once, in onCreate. It holds a Retrofit client inside a
 * RepositoryManager, along with an AppManager and an RxErrorHandler. getInstance and
 * getAppComponent only read fields that onCreate sets, so both return null if called before it
 * runs.
 */
package com.evvatec.mvpart.meiyidian.app;

import android.app.Application;
import android.support.annotation.NonNull;

import com.evvatec.mvpart.meiyidian.mvp.model.api.Api;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.AppManager;
import me.jessyan.art.integration.AppManager_Factory;
import me.jessyan.art.mvp.RepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: keeps the component that every presenter is built from. The backend is
 * Api.APP_DOMAIN unless the system property shop.api.url names another base URL.
 */
public class MyApplication extends Application implements App {
    /** 是否展示银行卡快捷支付方式: 1 展示, 0 不展示 (AppConfig.bankQuickPay) */
    public static int bankQuickPay;
    /** 微信授权是否为提现发起 */
    public static boolean isWxWithdraw;

    /**
     * Set in onCreate and null until then; a static reference lives for the whole process.
     */
    private static MyApplication instance;
    private AppComponent mAppComponent;

    public static MyApplication getInstance() {
        return instance;
    }

    public static String baseUrl() {
        // The property is read on every call, but the Retrofit built in onCreate keeps the URL it
        // got then. Retrofit rejects a base URL whose path does not end in "/", so an override
        // without the trailing slash makes startup fail.
        return System.getProperty("shop.api.url", Api.APP_DOMAIN);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // With the Gson converter and the RxJava 2 adapter, API interfaces can return parsed beans
        // as RxJava 2 types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The lambda is the provider the factory asks for; it always supplies this application.
        AppManager appManager = AppManager_Factory.create(() -> this).get();
        mAppComponent = new AppComponent(appManager, new RepositoryManager(retrofit), new RxErrorHandler());
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
