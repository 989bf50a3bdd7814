/*
 * Click listener that counts taps and calls a callback when two taps land less than 500 ms apart.
 * It keeps the tap count and the first tap time between clicks.
 */
package com.evvatec.mvpart.meiyidian.common;

import android.view.View;

public class OnDoubleClickListener implements View.OnClickListener {

    private DoubleClickCallback mCallback;

    /** 第1次点击 */
    private long firstClick = 0;
    /** 第2次点击 */
    private long secondClick = 0;
    /** 总的点击次数 */
    private int count = 0;
    /** 两次点击间隔小于500ms视为双击 */
    private final int totalTime = 500;

    public interface DoubleClickCallback {
        void onDoubleClick();
    }

    public OnDoubleClickListener(DoubleClickCallback callback) {
        super();
        this.mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        ++count;

        if (1 == count) {
            firstClick = System.currentTimeMillis();
        } else if (2 == count) {
            secondClick = System.currentTimeMillis();
            // 小于500ms则认为是双击事件
            if (secondClick - firstClick < totalTime) {
                if (mCallback != null) {
                    mCallback.onDoubleClick();
                }
                // 初始化数据
                count = 0;
                firstClick = 0;
            } else {// 超过500ms则，第二次作为下一次点击事件的第一次点击事件
                firstClick = secondClick;
                count = 1;
            }
            // 初始化secondClick
            secondClick = 0;
        }
    }
}
