/*
 * Fills one row of a store-picking list from an AllianceBusinessBean. It loads the first store
 * image and shows the name, address, distance and score. It also makes the distance text post the
 * bean on the EventBus tag "ChooseStoreNavigation". The Context from the constructor is used only
 * for Glide.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.StringUtils;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RatingBar;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

import org.simple.eventbus.EventBus;

public class ChooseStoreItemHolder extends BaseHolder<AllianceBusinessBean> {


    @BindView(R.id.item_choose_store_iv)
    RoundAngleImageView item_choose_store_iv;

    @BindView(R.id.item_choose_store_name_tv)
    TextView item_choose_store_name_tv;
    @BindView(R.id.item_choose_store_address_tv)
    TextView item_choose_store_address_tv;
    @BindView(R.id.item_choose_store_distance_tv)
    TextView item_choose_store_distance_tv;
    @BindView(R.id.store_choose_store_rating)
    RatingBar storeChooseStoreRating;
    @BindView(R.id.item_choose_store_mark_tv)
    TextView itemChooseStoreMarkTv;


    private Context mContext;

    public ChooseStoreItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }


    @Override
    public void setData(final AllianceBusinessBean data, int position) {

        // storeImages holds a comma separated list and only its first entry is shown, e.g.
        // "a.jpg,b.jpg" loads a.jpg.
        if (data.getStoreImages() != null && !data.getStoreImages().equals("")) {
            String[] imgs = data.getStoreImages().split(",");
            Glide.with(mContext).load(imgs[0]).apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(item_choose_store_iv);
        } else {
            // A null or empty value goes to Glide as it is, so the row relies on the placeholder
            // and error image set on the request instead of a store photo.
            Glide.with(mContext).load(data.getStoreImages()).apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(item_choose_store_iv);
        }

        item_choose_store_name_tv.setText(data.getName());
        item_choose_store_address_tv.setText(data.getStoreSite() + data.getSiteExplain());
        // distance must be a numeric string: 850 stays below 1000 and gets an "m" suffix, while
        // 2500 is divided by 1000 to 2.5 and gets "km".
        if (Double.parseDouble(data.getDistance()) < 1000) {
            item_choose_store_distance_tv.setText(StringUtils.floadFormatStrOnePoint(data.getDistance()) + "m");
        } else {
            item_choose_store_distance_tv.setText(StringUtils.floadFormatStrOnePoint(Double.parseDouble(data.getDistance()) / 1000) + "km");
        }
        // A missing, empty or zero mark shows "暂无" with five stars; otherwise e.g. "4.5" shows
        // "4.5分" and setStar(4.5f).
        if (data.getGiveMark() == null || data.getGiveMark().equals("") || Double.parseDouble(data.getGiveMark())==0) {
            itemChooseStoreMarkTv.setText("暂无");
            storeChooseStoreRating.setStar(5);
        } else {
            itemChooseStoreMarkTv.setText(data.getGiveMark()+"分");
            storeChooseStoreRating.setStar(Float.parseFloat(data.getGiveMark()));

        }

        // The listener is replaced on every bind, so a recycled row posts the bean it currently
        // shows.
        item_choose_store_distance_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(data, "ChooseStoreNavigation");
            }
        });


    }


}
