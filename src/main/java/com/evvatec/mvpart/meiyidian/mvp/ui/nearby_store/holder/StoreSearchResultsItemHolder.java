/*
 * Fills a store search-result row from an AllianceBusinessBean: the first store image, the name,
 * the address, and a distance label in metres or kilometres. Tapping the distance label posts the
 * row's bean on the default EventBus under the tag "StoreResultsNavigation", so a subscriber with
 * that tag receives it. The view fields come from StoreSearchResultsItemHolder_ViewBinding.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.StringUtils;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

import org.simple.eventbus.EventBus;

public class StoreSearchResultsItemHolder extends BaseHolder<AllianceBusinessBean> {

    @BindView(R.id.item_store_search_results_iv)
    RoundAngleImageView item_store_search_results_iv;
    @BindView(R.id.item_store_search_results_name_tv)
    TextView item_store_search_results_name_tv;
    @BindView(R.id.item_store_search_results_address_tv)
    TextView item_store_search_results_address_tv;
    @BindView(R.id.item_store_search_results_distance_tv)
    TextView item_store_search_results_distance_tv;

    private Context mContext;

    public StoreSearchResultsItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(final AllianceBusinessBean data, final int position) {
        // A null bean leaves every view as it was; nothing is set or cleared.
        if (data != null) {
            // The image field is a comma-separated list, and only its first entry is shown, so
            // "a.jpg,b.jpg" loads "a.jpg".
            if (data.getStoreImages() != null && !data.getStoreImages().equals("")) {
                String[] imgs = data.getStoreImages().split(",");
                Glide.with(mContext)
                        .load(imgs[0])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.img_zhanwei)
                                .error(R.mipmap.img_zhanwei))
                        .into(item_store_search_results_iv);
            } else {
                // A null or empty image string is passed straight to Glide, so the row ends up
                // showing the img_zhanwei drawable.
                Glide.with(mContext)
                        .load(data.getStoreImages())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.img_zhanwei)
                                .error(R.mipmap.img_zhanwei))
                        .into(item_store_search_results_iv);
            }
            item_store_search_results_name_tv.setText(data.getName());
            // The address text is the site and its explanation joined with no separator.
            item_store_search_results_address_tv.setText(data.getStoreSite() + data.getSiteExplain());
            // The distance string must parse as a double. Values below 1000 are shown with "m",
            // larger ones are divided by 1000 and shown with "km", so "850" is shown in m and
            // "2500" becomes 2.5 km. Both go through StringUtils.floadFormatStrOnePoint.
            if (Double.parseDouble(data.getDistance()) < 1000)
                item_store_search_results_distance_tv.setText("距离" + StringUtils.floadFormatStrOnePoint(data.getDistance()) + "m");
            else
                item_store_search_results_distance_tv.setText("距离" + StringUtils.floadFormatStrOnePoint((Double.parseDouble(data.getDistance()) / 1000)) + "km");

            // A new listener is set on each bind, so the click always posts the bean currently
            // shown in the row.
            item_store_search_results_distance_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(data, "StoreResultsNavigation");
                }
            });
        }

    }
}
