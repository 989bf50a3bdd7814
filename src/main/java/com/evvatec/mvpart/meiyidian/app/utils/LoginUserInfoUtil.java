/*
 * Static wrappers over SharedPreferenceUtil for the logged-in user, the search history, the token
 * and two cart counts. Each getter catches any exception from the stored read and falls back to an
 * empty UserBean, an empty list, an empty string or zero, so callers never handle failures.
 * Setters pass values straight through to storage.
 */
package com.evvatec.mvpart.meiyidian.app.utils;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;

import java.util.ArrayList;
import java.util.List;

public class LoginUserInfoUtil {
    /**
     * Logging out overwrites the stored user with a fresh UserBean instead of removing the key, so
     * isLogin then depends on that bean's id.
     */
    public static void delLoginInfo() {
        setLoginUserInfoBean(new UserBean());
    }

    //用户是否登录
    public static boolean isLogin() {
        // The stored user is parsed three times here; login means a non-empty id.
        // getLoginUserInfoBean never returns null, so the id checks decide the result.
        return LoginUserInfoUtil.getLoginUserInfoBean()!= null
                && LoginUserInfoUtil.getLoginUserInfoBean().getId() != null
                &&!LoginUserInfoUtil.getLoginUserInfoBean().getId().equals("");
    }

    //登录信息
    public static UserBean getLoginUserInfoBean() {
        try {
            UserBean response = SharedPreferenceUtil.getLoginUserInfoBean();
            // A missing or empty stored value parses to null, so a fresh UserBean is returned
            // instead.
            if (response != null) {
                return response;
            } else {
                return new UserBean();
            }
        } catch (Exception e) {
            // Malformed stored JSON is treated the same as no stored user.
            return new UserBean();
        }
    }

    public static void setLoginUserInfoBean(UserBean loginUserInfoBean) {
        SharedPreferenceUtil.saveLoginUserInfoBean(loginUserInfoBean);
    }

    public static List<String> getSearchHistory() {
        try {
            List<String> s = SharedPreferenceUtil.getSearchHistory();
            if (s != null) {
                return s;
            } else {
                // Returning a new list each time means changes to it are not saved until
                // setSearchHistory is called.
                return new ArrayList<>();
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static void setSearchHistory(List<String> loginUserInfoBean) {
        SharedPreferenceUtil.saveSearchHistory(loginUserInfoBean);
    }


    //token
    public static String getToken() {
        try {
            String s = SharedPreferenceUtil.getToken();
            if (s != null) {
                return s;
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static void setToken(String token) {
        SharedPreferenceUtil.saveToken(token);
    }


    //服务购物车数量
    public static int getServiceCartNum() {
        try {
            // A stored value of the wrong type under this key ends up here as 0.
            int s = SharedPreferenceUtil.getServiceCartNum();
            return s;
        } catch (Exception e) {
            return 0;
        }
    }

    public static void setServiceCartNum(int token) {
        SharedPreferenceUtil.saveServiceCartNum(token);
    }

    //商品购物车数量
    public static int getProductCartNum() {
        try {
            int s = SharedPreferenceUtil.getProductCartNum();
            return s;
        } catch (Exception e) {
            return 0;
        }
    }

    public static void setProductCartNum(int token) {
        SharedPreferenceUtil.saveProductCartNum(token);
    }


}
