/*
 * Lists ConsumptionsBean entries in item_service_expenses_record rows, each bound by a
 * ServiceExpensesRecordItemHolder built from the row view alone; the list goes straight to the
 * DefaultAdapter base.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ConsumptionsBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.ServiceExpensesRecordItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ServiceExpensesRecordAdapter extends DefaultAdapter<ConsumptionsBean> {
    public ServiceExpensesRecordAdapter(List<ConsumptionsBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ConsumptionsBean> getHolder(View v, int viewType) {
        return new ServiceExpensesRecordItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The same layout is used for every row, whatever the viewType.
        return R.layout.item_service_expenses_record;
    }
}
