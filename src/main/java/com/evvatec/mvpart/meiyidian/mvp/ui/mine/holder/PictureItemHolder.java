/*
 * Loads one image, given as a string path or URL, into a rounded image view with Glide. The same
 * placeholder drawable is shown while loading and when loading fails.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class PictureItemHolder extends BaseHolder<String> {

    @BindView(R.id.item_picture_iv)
    RoundAngleImageView item_picture_iv;

    /**
     * Context used to start each Glide request; it is supplied by whoever creates the holder.
     */
    private Context mContext;

    public PictureItemHolder(View view,Context context) {
        super(view);
        mContext=context;
    }

    @Override
    public void setData(String data, int position) {
        Glide.with(mContext)
                .load(data)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_zhanwei)
                        .error(R.mipmap.img_zhanwei))
                .into(item_picture_iv);
    }
}
