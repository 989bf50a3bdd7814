/*
 * Shows a list of strings in item_picture_selector rows; the Context and the type string given to
 * the constructor are stored and handed unchanged to every PictureSelectorItemHolder.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.PictureSelectorItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class PictureSelectorAdapter extends DefaultAdapter<String> {
    private Context mContext;
    /**
     * Fixed for the adapter's lifetime; there is no setter, so a different type needs a new
     * adapter.
     */
    private String mType;

    public PictureSelectorAdapter(List<String> infos, Context context, String type) {
        super(infos);
        mContext = context;
        mType = type;
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new PictureSelectorItemHolder(v, mContext, mType);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_picture_selector;
    }
}
