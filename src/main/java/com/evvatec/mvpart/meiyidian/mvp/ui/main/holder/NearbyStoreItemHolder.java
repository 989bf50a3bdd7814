/*
 * Fills a list row for one nearby store with a cover image, distance, name, address, score text
 * and star rating. The distance string is parsed as a number: values below 1000 are shown with
 * "m", and larger values are divided by 1000 and shown with "km". A missing, empty or zero score
 * shows the text "暂无" with five stars. Tapping the distance posts the whole bean on the default
 * EventBus under the tag "Navigation", so any subscriber for that tag handles it.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.holder;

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

public class NearbyStoreItemHolder extends BaseHolder<AllianceBusinessBean> {
    @BindView(R.id.item_nearby_store_list_iv)
    RoundAngleImageView item_nearby_store_list_iv;
    @BindView(R.id.item_nearby_store_name_tv)
    TextView item_nearby_store_name_tv;
    @BindView(R.id.item_nearby_store_address_tv)
    TextView item_nearby_store_address_tv;
    @BindView(R.id.item_nearby_store_distance_tv)
    TextView item_nearby_store_distance_tv;
    @BindView(R.id.item_nearby_store_mark_tv)
    TextView item_nearby_store_mark_tv;
    @BindView(R.id.store_details_score_rating)
    RatingBar storeDetailsScoreRating;

    /**
     * Context used only for the Glide image request.
     */
    private Context mContext;

    public NearbyStoreItemHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
    }

    @Override
    public void setData(AllianceBusinessBean data, final int position) {
        // With null data nothing is bound, so a recycled row keeps the previous store's content.
        if (data != null) {
            // img_zhanwei serves both as the placeholder while loading and as the image shown if
            // loading fails.
            Glide.with(mContext)
                    .load(data.getCoverImg())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.img_zhanwei)
                            .error(R.mipmap.img_zhanwei))
                    .into(item_nearby_store_list_iv);

            // getDistance() is parsed here and again in the else branch, so a null or non-numeric
            // value throws before anything is shown. For example, "850" is below 1000 and shows as
            // its formatted value plus "m". "2500" becomes 2.5, which shows as the formatted 2.5
            // plus "km".
            if (Double.parseDouble(data.getDistance()) < 1000) {
                item_nearby_store_distance_tv.setText(StringUtils.floadFormatStrOnePoint(data.getDistance()) + "m");
            } else {
                item_nearby_store_distance_tv.setText(StringUtils.floadFormatStrOnePoint(Double.parseDouble(data.getDistance()) / 1000) + "km");
            }
            item_nearby_store_name_tv.setText(data.getName());
            // Site and explanation are joined with no separator between them.
            item_nearby_store_address_tv.setText(data.getStoreSite()+data.getSiteExplain());
            // Short-circuit order matters: null is checked before equals, and empty before
            // parseDouble, so parsing only sees non-empty text. Both "0" and "0.0" take this
            // branch.
            if (data.getGiveMark() == null || data.getGiveMark().equals("") || Double.parseDouble(data.getGiveMark())==0.0){
                item_nearby_store_mark_tv.setText("暂无");
                storeDetailsScoreRating.setStar(5);
            }else {
                item_nearby_store_mark_tv.setText(data.getGiveMark() + "分");
                // For example, "4.5" shows "4.5分" and sets 4.5 stars. The text is shown as
                // received, not reformatted.
                storeDetailsScoreRating.setStar(Float.parseFloat(data.getGiveMark()));
            }

            // The listener is set again on every bind, so a recycled row posts the bean it
            // currently shows.
            item_nearby_store_distance_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(data,"Navigation");
                }
            });
        }
    }
}
