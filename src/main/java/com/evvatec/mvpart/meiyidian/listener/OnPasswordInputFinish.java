/*
 * Callback receiving the password string once input is complete.
 */
package com.evvatec.mvpart.meiyidian.listener;

public interface OnPasswordInputFinish {
    // 密码输入完成时触发此函数
    void inputFinish(String password);
}
