/*
 * Shared string constants: a storage file name plus the keys for a user's phone and password.
 */
package com.evvatec.mvpart.meiyidian.common;

public class ActionSP {

    /** 文件名称 */
    public static final String SP_NAME = "meiyidian";

    /** 用户手机号 */
    public static final String USER_PHONE = "user_phone";
    /** 用户密码 */
    public static final String USER_PWD = "user_pwd";
}
