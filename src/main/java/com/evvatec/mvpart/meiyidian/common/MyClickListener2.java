/*
 * Click listener base like the two-value version, but also carrying an adapter value. Every click
 * forwards the view and all three stored values to onClickItem.
 */
package com.evvatec.mvpart.meiyidian.common;

import android.view.View;

/**
 * 点击事件监听
 */
public abstract class MyClickListener2<V, T, S> implements View.OnClickListener {

    V helper = null;
    T item = null;
    S adapter = null;


    /**
     * Leaves adapter null, so onClickItem then receives null for it.
     */
    public MyClickListener2(V helper, T item) {
        this.helper = helper;
        this.item = item;
    }

    public MyClickListener2(V helper, T item, S adapter) {
        this.helper = helper;
        this.item = item;
        this.adapter = adapter;
    }



    @Override
    public void onClick(View v) {
        onClickItem(v, helper, item, adapter);
    }

    public abstract void onClickItem(View v, V helper, T item, S adapter);
}
