/*
 * Checked-change listener base that stores a helper and an item when built. It hands them, with
 * the button and its new checked state, to an abstract four-argument onCheckedChanged.
 */
package com.evvatec.mvpart.meiyidian.common;

import android.widget.CompoundButton;

/**
 * 选中监听
 */
public abstract class MyOnCheckedChangeListener<V, T> implements CompoundButton.OnCheckedChangeListener {

    V helper = null;
    T item = null;


    public MyOnCheckedChangeListener(V helper, T item) {
        this.helper = helper;
        this.item = item;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        onCheckedChanged(buttonView, isChecked, helper, item);
    }

    public abstract void onCheckedChanged(CompoundButton buttonView, boolean isChecked, V helper, T item);
}
