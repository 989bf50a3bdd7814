/*
 * Fills one consumption record row with its time and the number of coupon checks, reading both
 * values from a ConsumptionsBean.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ConsumptionsBean;

import me.jessyan.art.base.BaseHolder;

public class ServiceExpensesRecordItemHolder extends BaseHolder<ConsumptionsBean> {
    @BindView(R.id.item_service_expenses_record_time_tv)
    TextView item_service_expenses_record_time_tv;
    @BindView(R.id.item_service_expenses_record_frequency_tv)
    TextView item_service_expenses_record_frequency_tv;

    public ServiceExpensesRecordItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ConsumptionsBean data, int position) {
        item_service_expenses_record_time_tv.setText(data.getConsumptionTime());
        // The number is inserted as the bean returns it, so a value of 3 shows "验劵：3次".
        item_service_expenses_record_frequency_tv.setText("验劵："+data.getConsumptionNumber()+"次");
    }
}
