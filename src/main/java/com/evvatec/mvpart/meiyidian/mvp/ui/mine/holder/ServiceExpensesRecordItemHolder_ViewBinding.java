/*
 * Connects the two text fields of ServiceExpensesRecordItemHolder to views in its row layout by
 * resource id, and clears them when unbind is called. unbind may run only once for each binding.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class ServiceExpensesRecordItemHolder_ViewBinding implements Unbinder {
    private ServiceExpensesRecordItemHolder target;

    @UiThread
    public ServiceExpensesRecordItemHolder_ViewBinding(ServiceExpensesRecordItemHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view is not a
        // TextView, so layout mismatches fail when the row is bound.
        target.item_service_expenses_record_time_tv = Utils.findRequiredViewAsType(source, R.id.item_service_expenses_record_time_tv, "field 'item_service_expenses_record_time_tv'", TextView.class);
        target.item_service_expenses_record_frequency_tv = Utils.findRequiredViewAsType(source, R.id.item_service_expenses_record_frequency_tv, "field 'item_service_expenses_record_frequency_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceExpensesRecordItemHolder target = this.target;
        // target doubles as the cleared flag; a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_service_expenses_record_time_tv = null;
        target.item_service_expenses_record_frequency_tv = null;
    }
}
