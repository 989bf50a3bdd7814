/*
 * Shows a list of strings, one per item_picture row, each bound by a PictureItemHolder that
 * receives the Context kept from the constructor.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.PictureItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class PictureAdapter extends DefaultAdapter<String> {
    /**
     * Read only in getHolder, where it is passed to each new holder.
     */
    private Context mContext;

    public PictureAdapter(List<String> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new PictureItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_picture;
    }
}
