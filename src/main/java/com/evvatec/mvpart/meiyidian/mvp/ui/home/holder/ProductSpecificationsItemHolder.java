/*
 * Shows one product property as a name plus a four-column grid of its values, and tracks a single
 * selected value per row. Each bind wraps every value in a SpecificationsCheckBean and marks the
 * first one as chosen. A tap clears all flags, marks the tapped value, redraws the grid and posts
 * a SpecificationsEvent tagged "SpecificationsCheck" on the default EventBus. That event carries
 * the row index and the chosen value.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PropertyBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SpecificationsCheckBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SpecificationsEvent;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.SpecificationsCheckAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class ProductSpecificationsItemHolder extends BaseHolder<PropertyBean> {
    @BindView(R.id.item_product_specifications_tv)
    TextView item_product_specifications_tv;
    @BindView(R.id.item_product_specifications_rv)
    RecyclerView item_product_specifications_rv;
    private Context mContext;

    public ProductSpecificationsItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(final PropertyBean data, final int mPosition) {
        item_product_specifications_tv.setText(data.getName());
        // Runs on every bind and installs a fresh four-column GridLayoutManager.
        ArtUtils.configRecyclerView(item_product_specifications_rv, new GridLayoutManager(mContext, 4));
        // When values is null, no new adapter is set, so the grid keeps whatever adapter it had
        // before.
        if (data.getValues() != null) {
            // Rebuilt on each bind, so any earlier choice in this row resets to the first value.
            final List<SpecificationsCheckBean> list = new ArrayList<>();
            for (int i = 0; i < data.getValues().size(); i++) {
                list.add(new SpecificationsCheckBean(data.getValues().get(i)));
            }

            // An empty values list leaves nothing preselected and produces an empty grid.
            if (list.size() != 0) {
                list.get(0).setCheck(true);
            }
            final SpecificationsCheckAdapter specificationsCheckAdapter = new SpecificationsCheckAdapter(list);
            item_product_specifications_rv.setAdapter(specificationsCheckAdapter);
            specificationsCheckAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, Object data, int position) {
                    // Clearing every flag before setting one keeps exactly one value checked.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                    list.get(position).setCheck(true);

                    specificationsCheckAdapter.notifyDataSetChanged();
                    // mPosition is the property row's index, captured from setData. Listeners for
                    // the "SpecificationsCheck" tag receive that index together with the chosen
                    // value.
                    EventBus.getDefault().post(new SpecificationsEvent(mPosition,list.get(position).getValue()),"SpecificationsCheck");
                }
            });
        }
    }
}
