/*
 * Holds a row for a String item; setData writes nothing, so each row shows only what its layout
 * defines.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.view.View;

import me.jessyan.art.base.BaseHolder;

public class SalesDetailsItemHolder extends BaseHolder<String> {
    public SalesDetailsItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(String data, int position) {

    }
}
