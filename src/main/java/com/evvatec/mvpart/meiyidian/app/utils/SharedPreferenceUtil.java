/*
 * Wraps one private preferences file with typed getters and setters, each under a fixed string key
 * and a default used when the key is absent. Every call fetches the file through the application
 * singleton, so the application must exist before any method runs. The user object and the search
 * history are stored as Gson JSON strings, and the other values are stored as booleans, ints or
 * plain strings. LoginUserInfoUtil calls the user, history, token and cart methods and adds
 * exception fallbacks around the reads.
 */
package com.evvatec.mvpart.meiyidian.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvatec.mvpart.meiyidian.app.MyApplication;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;

import java.util.List;

/**
 * 本地存储工具类
 */

public class SharedPreferenceUtil {

    // SharedPreferences 名称
    private static final String SHAREDPREFERENCES_NAME = "LeZhi_SP";

    // IsFrist 初始值
    private static final boolean DEFAULT_ISFRIST = true;
    // 夜间模式 初始值
    private static final boolean DEFAULT_NIGHT_MODE = false;
    // 无图模式 初始值
    private static final boolean DEFAULT_NO_IMAGE = false;
    // 自动缓存 初始值
    private static final boolean DEFAULT_AUTO_SAVE = true;
    // 页面选择 初始值
    private static final int DEFAULT_CURRENT_ITEM = 101;
    // 评分界面 初始值
    private static final boolean DEFAULT_LIKE_POINT = false;
    // version_point 初始值
    private static final boolean DEFAULT_VERSION_POINT = false;


    /**
     * Looked up again on every call rather than cached; MODE_PRIVATE limits the file to this app.
     */
    public static SharedPreferences getAppSp() {
        return MyApplication.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }


    // 获取是否第一次安装的状态
    public static boolean getIsFristState() {
        return getAppSp().getBoolean("app_isfrist_install", DEFAULT_ISFRIST);
    }

    // 设置是否第一次安装的状态
    public static void setIsFristState(boolean isFrist) {
        // apply() writes asynchronously, so a read right after it in the same process still sees
        // the new value from memory.
        getAppSp().edit().putBoolean("app_isfrist_install", isFrist).apply();
    }


    // 获取夜间模式的状态
    public static boolean getNightModeState() {
        return getAppSp().getBoolean("night_mode", DEFAULT_NIGHT_MODE);
    }

    // 设置夜间模式的状态
    public static void setNightModeState(boolean nightMode) {
        getAppSp().edit().putBoolean("night_mode", nightMode).apply();
    }

    // 获取无图模式的状态
    public static boolean getNoImageState() {
        return getAppSp().getBoolean("no_image", DEFAULT_NO_IMAGE);
    }

    // 设置无图模式的状态
    public static void setNoImageState(boolean noImage) {
        getAppSp().edit().putBoolean("no_image", noImage).apply();
    }

    // 获取自动缓存的状态
    public static boolean getAutoCacheState() {
        return getAppSp().getBoolean("auto_cache", DEFAULT_AUTO_SAVE);
    }

    // 设置自动缓存的状态
    public static void setAutoCacheState(boolean cache) {
        getAppSp().edit().putBoolean("auto_cache", cache).apply();
    }

    // 获取当前页面的状态
    public static int getCurrentItem() {
        // Returns 101 when no page has been saved yet.
        return getAppSp().getInt("current_item", DEFAULT_CURRENT_ITEM);
    }


    // 设置当前页面的状态
    public static void setCurrentItem(int item) {
        getAppSp().edit().putInt("current_item", item).apply();
    }

    // 获取评分界面的状态
    public static boolean getLikePoint() {
        return getAppSp().getBoolean("like_point", DEFAULT_LIKE_POINT);
    }

    // 设置评分界面的状态
    public static void setLikePoint(boolean isFirst) {
        getAppSp().edit().putBoolean("like_point", isFirst).apply();
    }

    // 获取 version_point 的状态
    public static boolean getVersionPoint() {
        return getAppSp().getBoolean("version_point", DEFAULT_VERSION_POINT);
    }

    // 设置 version_point 的状态
    public static void setVersionPoint(boolean isFirst) {
        getAppSp().edit().putBoolean("version_point", isFirst).apply();
    }


    //Gson解析保存用户对象开始
    public static void saveLoginUserInfoBean(UserBean object) {
        // A null object is written as the JSON text null, which reads back as a null UserBean.
        getAppSp().edit().putString("UserInfoBean", new Gson().toJson(object)).apply();
    }

    public static UserBean getLoginUserInfoBean() {
        // With nothing stored, the empty default string parses to null, and invalid JSON throws,
        // which LoginUserInfoUtil catches.
        UserBean person = (UserBean) new Gson().fromJson(getAppSp().getString("UserInfoBean", ""), new TypeToken<UserBean>() {
        }.getType());
        return person;
    }


    public static List<String> getSearchHistory() {
        // The anonymous TypeToken subclass keeps the List<String> element type, which erasure
        // would otherwise lose at runtime.
        List<String> person = (List<String>) new Gson().fromJson(getAppSp().getString("SearchHistory", ""), new TypeToken<List<String>>() {
        }.getType());
        return person;
    }

    public static void saveSearchHistory(List<String> object) {
        getAppSp().edit().putString("SearchHistory", new Gson().toJson(object)).apply();
    }

    //Gson解析保存用户对象结束

    //获取登录TOKEN
    public static String getToken() {
        // Defaults to an empty string, so a fresh install reports no token rather than null.
        return getAppSp().getString("access_token", "");
    }

    //保存登录TOKEN
    public static void saveToken(String token) {
        getAppSp().edit().putString("access_token", token).apply();
    }

    //获取服务购物车数量
    public static int getServiceCartNum() {
        // Both cart counts default to 0 until something is saved.
        return getAppSp().getInt("service_cart_num", 0);
    }

    //保存服务购物车数量
    public static void saveServiceCartNum(int service_cart_num) {
        getAppSp().edit().putInt("service_cart_num", service_cart_num).apply();
    }


    //获取商品购物车数量
    public static int getProductCartNum() {
        return getAppSp().getInt("product_cart_num", 0);
    }

    //保存商品购物车数量
    public static void saveProductCartNum(int product_cart_num) {
        getAppSp().edit().putInt("product_cart_num", product_cart_num).apply();
    }





}
