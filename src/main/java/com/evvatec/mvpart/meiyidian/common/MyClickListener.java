/*
 * Click listener base that stores a helper and an optional item when built, then passes both, with
 * the clicked view, to the abstract onClickItem.
 */
package com.evvatec.mvpart.meiyidian.common;

import android.view.View;

/**
 * 点击事件监听
 */
public abstract class MyClickListener<V, T> implements View.OnClickListener {

    V helper = null;
    // 可能附带的内容
    T item = null;


    public MyClickListener(V helper, T item) {
        this.helper = helper;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        onClickItem(v, helper, item);
    }

    public abstract void onClickItem(View v, V helper, T item);
}
