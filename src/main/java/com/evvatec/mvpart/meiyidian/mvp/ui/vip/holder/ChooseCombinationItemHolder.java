/*
 * Binds one combination row: a checkbox with the combination's name and selection state, a toggle
 * label, and a nested list of its products. Each bind resets the nested list to hidden and the
 * label to 展开, then installs a click listener that posts the row position under the EventBus tag
 * "ScrollToPosition" and flips visibility according to the label's current text. The nested list
 * gets a new CombinationProductAdapter over data.getProduct(), so its rows are drawn by
 * CombinationProductItemHolder.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipCombinationBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.adapter.CombinationProductAdapter;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class ChooseCombinationItemHolder extends BaseHolder<VipCombinationBean> {

    private Context mContext;

    @BindView(R.id.item_choose_combination_name_check)
    CheckBox item_choose_combination_name_check;
    @BindView(R.id.item_choose_combination_more_tv)
    TextView item_choose_combination_more_tv;
    @BindView(R.id.item_choose_combination_rv)
    RecyclerView item_choose_combination_rv;

    public ChooseCombinationItemHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
    }

    @Override
    public void setData(VipCombinationBean data, int position) {

        // Both branches are needed because holders are recycled, and a row left checked from an
        // earlier item must be cleared.
        if (data.isSelect()) {
            item_choose_combination_name_check.setChecked(true);
        }else {
            item_choose_combination_name_check.setChecked(false);
        }

        item_choose_combination_name_check.setText(data.getName());

        // Collapsing on every bind keeps a recycled holder from showing a previous row's expanded
        // list, since the expand state is not stored in the bean.
        item_choose_combination_rv.setVisibility(View.GONE);
        item_choose_combination_more_tv.setText("展开");

        // A new LinearLayoutManager on each bind lays the products out as a vertical list.
        ArtUtils.configRecyclerView(item_choose_combination_rv, new LinearLayoutManager(mContext));

        item_choose_combination_more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Posted before the toggle, with the position captured at bind time; subscribers
                // registered for this tag receive that int.
                EventBus.getDefault().post(position, "ScrollToPosition");

                // The label text itself holds the expand state. 展开 means collapsed, so a click
                // shows the list and switches the label to 收起, while any other text collapses it.
                // This string must stay identical to the one set in setData, or the toggle stops
                // working.
                if ("展开".equals(item_choose_combination_more_tv.getText().toString().trim())){
                    item_choose_combination_rv.setVisibility(View.VISIBLE);
                    item_choose_combination_more_tv.setText("收起");
                    item_choose_combination_more_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                }else {
                    item_choose_combination_rv.setVisibility(View.GONE);
                    item_choose_combination_more_tv.setText("展开");
                    item_choose_combination_more_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                }
            }
        });

        CombinationProductAdapter adapter = new CombinationProductAdapter(data.getProduct(), mContext);

        item_choose_combination_rv.setAdapter(adapter);
    }
}
