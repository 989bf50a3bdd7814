/*
 * Renders one CityBean as a checkable city header with a nested list of its districts that expands
 * and collapses. setData configures the nested RecyclerView, gives it a new ItemAreaAdapter over a
 * new list, labels the CheckBox with the city name and district count, and installs a listener. On
 * each toggle the listener swaps the arrow icon and shows or hides the nested list together. The
 * context from the constructor is used only for the nested list's layout manager.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DistrictsBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter.ItemAreaAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.utils.ArtUtils;

public class ResponsibleAreaItemHolder extends BaseHolder<CityBean> {

    @BindView(R.id.item_responsible_area_check)
    CheckBox item_responsible_area_check;
    @BindView(R.id.item_responsible_area_iv)
    ImageView item_responsible_area_iv;
    @BindView(R.id.item_responsible_area_rv)
    RecyclerView item_responsible_area_rv;

    /**
     * Context for the nested list's LinearLayoutManager, built anew on each setData.
     */
    private Context mContext;

    public ResponsibleAreaItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(CityBean data, int position) {
        ArtUtils.configRecyclerView(item_responsible_area_rv, new LinearLayoutManager(mContext));
        // The adapter is attached while mData is empty; the districts are added afterwards and
        // notifyDataSetChanged makes the nested list redraw with them.
        List<DistrictsBean> mData = new ArrayList<>();
        ItemAreaAdapter itemAreaAdapter = new ItemAreaAdapter(mData);
        item_responsible_area_rv.setAdapter(itemAreaAdapter);

        // For a city named X with 3 districts the label reads "X(3个区)"; getDistricts() must not be
        // null or size() throws.
        item_responsible_area_check.setText(data.getCityName() + "(" + data.getDistricts().size() + "个区)");
        mData.addAll(data.getDistricts());
        itemAreaAdapter.notifyDataSetChanged();

        // Setting the listener does not call it for the current checked state, so the icon and
        // nested list change only on a later toggle.
        item_responsible_area_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means expanded: down arrow and visible list; unchecked uses GONE so the
                // collapsed list takes no space.
                if (isChecked) {
                    item_responsible_area_iv.setImageResource(R.mipmap.icon_arrow_down1);
                    item_responsible_area_rv.setVisibility(View.VISIBLE);
                } else {
                    item_responsible_area_iv.setImageResource(R.mipmap.icon_arrow_right1);
                    item_responsible_area_rv.setVisibility(View.GONE);
                }
            }
        });
    }
}
