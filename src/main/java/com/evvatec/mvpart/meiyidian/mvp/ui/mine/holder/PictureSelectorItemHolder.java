/*
 * Draws one cell of a picture picker grid. A null or empty string shows the add-picture icon with
 * the delete button hidden; any other string is loaded as the picture with the delete button
 * shown. Tapping delete posts the cell's position on the default EventBus, and the tag depends on
 * the type string given to the constructor, so each screen's subscriber removes only its own
 * pictures.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

import org.simple.eventbus.EventBus;

public class PictureSelectorItemHolder extends BaseHolder<String> {

    @BindView(R.id.select_picture_iv)
    RoundAngleImageView select_picture_iv;

    @BindView(R.id.select_picture_delete_iv)
    ImageView select_picture_delete_iv;


    private Context mContext;
    /**
     * "0" selects the tag "DeleteProductPicture", "1" selects "DeleteStorePicture", and any other
     * value selects "DeletePicture"; a null value would make the switch throw.
     */
    private String mType;

    public PictureSelectorItemHolder(View view, Context context, String type) {
        super(view);
        mContext = context;
        mType = type;
    }

    @Override
    public void setData(String data, final int position) {

        // An empty slot is the add-picture cell, so it has nothing to delete.
        if (data == null || data.equals("")) {
            select_picture_delete_iv.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(R.mipmap.icon_sczp)
                    .apply(new RequestOptions()
                            .centerCrop())
                    .into(select_picture_iv);
        } else {
            Glide.with(mContext)
                    .load(data)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.img_zhanwei)
                            .error(R.mipmap.ic_user))
                    .into(select_picture_iv);
            select_picture_delete_iv.setVisibility(View.VISIBLE);
        }
        // The listener is set again on each bind, so a reused holder posts its current position;
        // in the empty cell the button is gone and cannot be tapped.
        select_picture_delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mType) {
                    case "0":
                        EventBus.getDefault().post(position, "DeleteProductPicture");
                        break;
                    case "1":
                        EventBus.getDefault().post(position, "DeleteStorePicture");
                        break;
                    default:
                        EventBus.getDefault().post(position, "DeletePicture");
                        break;
                }
            }
        });
    }
}
