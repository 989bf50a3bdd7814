/*
 * Shows one AllianceBusinessBean as a store row. It fills the name and the getGiveMark text, loads
 * the first image from a comma-separated image list, and formats the distance in metres below 1000
 * and in kilometres from 1000 up.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.StringUtils;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;

import me.jessyan.art.base.BaseHolder;

public class HomeStoreItemHolder extends BaseHolder<AllianceBusinessBean> {

    @BindView(R.id.store_img)
    ImageView storeImg;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_location)
    TextView storeLocation;
    @BindView(R.id.store_star)
    TextView storeStar;
    /**
     * Given by the creator of the holder and used only for Glide.with.
     */
    private Context mContext;

    public HomeStoreItemHolder(View itemView,Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(AllianceBusinessBean data, int position) {


        storeName.setText(data.getName());
        storeStar.setText(data.getGiveMark());

        // A non-empty list is split on commas and only the first entry is loaded, so "a.jpg,b.jpg"
        // loads "a.jpg". Otherwise the null or empty value itself goes to Glide, and the same
        // drawable used as placeholder and error is shown.
        if (data.getStoreImages() != null && !data.getStoreImages().equals("")){
            String[] imgs = data.getStoreImages().split(",");
            Glide.with(mContext).load(imgs[0])
                    .apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei)
                            .error(R.mipmap.img_zhanwei))
                    .into(storeImg);
        }else {
            Glide.with(mContext).load(data.getStoreImages())
                    .apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei)
                            .error(R.mipmap.img_zhanwei))
                    .into(storeImg);
        }

        // The distance string is read as metres. For "850", 850 < 1000, so the formatted string
        // gets an "m" suffix. For "2350", it is divided to 2.35 and gets "km".
        // StringUtils.floadFormatStrOnePoint receives the raw string in the first branch and a
        // double in the second.
        if (Double.parseDouble(data.getDistance()) < 1000) {
            storeLocation.setText(StringUtils.floadFormatStrOnePoint(data.getDistance())+"m");
        } else {
            storeLocation.setText(StringUtils.floadFormatStrOnePoint(Double.parseDouble(data.getDistance())/1000)+"km");
        }

    }
}
