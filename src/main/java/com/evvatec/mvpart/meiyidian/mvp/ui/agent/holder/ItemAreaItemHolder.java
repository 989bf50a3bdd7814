/*
 * Shows one district row: the district name, a total with a ¥ sign in front, and a count. All
 * three come from a DistrictsBean with no null check.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DistrictsBean;

import me.jessyan.art.base.BaseHolder;

public class ItemAreaItemHolder extends BaseHolder<DistrictsBean> {

    @BindView(R.id.item_area_district_name_tv)
    TextView item_area_district_name_tv;
    @BindView(R.id.item_area_total_tv)
    TextView item_area_total_tv;
    @BindView(R.id.item_area_number_tv)
    TextView item_area_number_tv;

    public ItemAreaItemHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(DistrictsBean data, int position) {
        item_area_district_name_tv.setText(data.getDistrictName());
        // A total of 300 shows as "¥300". The value's own string form follows the sign unchanged.
        item_area_total_tv.setText("¥" + data.getAllianceBusinessTotal());
        item_area_number_tv.setText(data.getAllianceBusinessNumber());

    }
}
