/*
 * Holds a row view for a String item. setData is empty, so the row always shows what its layout
 * defines.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.holder;

import android.view.View;

import me.jessyan.art.base.BaseHolder;

public class RecommendedAgentItemHolder extends BaseHolder<String> {

    public RecommendedAgentItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(String data, int position) {

    }
}
