/*
 * Connects the four view fields of CumulativeIncomeItemHolder to an inflated row, and later lets
 * them go. The constructor finds each view by id in the source view and stores it in the holder.
 * unbind nulls those same fields and its own holder reference, so it can run only once for each
 * binding.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CumulativeIncomeItemHolder_ViewBinding implements Unbinder {
    /**
     * This becomes null after unbind, and that null is how a repeated unbind is detected.
     */
    private CumulativeIncomeItemHolder target;

    @UiThread
    public CumulativeIncomeItemHolder_ViewBinding(CumulativeIncomeItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id, or if the view is not
        // of the given class. The quoted string names the field in that error.
        target.item_cumulative_income_iv = Utils.findRequiredViewAsType(source, R.id.item_cumulative_income_iv, "field 'item_cumulative_income_iv'", CircleImageView.class);
        target.item_cumulative_income_money_tv = Utils.findRequiredViewAsType(source, R.id.item_cumulative_income_money_tv, "field 'item_cumulative_income_money_tv'", TextView.class);
        target.item_cumulative_income_content_tv = Utils.findRequiredViewAsType(source, R.id.item_cumulative_income_content_tv, "field 'item_cumulative_income_content_tv'", TextView.class);
        target.item_cumulative_income_time_tv = Utils.findRequiredViewAsType(source, R.id.item_cumulative_income_time_tv, "field 'item_cumulative_income_time_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CumulativeIncomeItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_cumulative_income_iv = null;
        target.item_cumulative_income_money_tv = null;
        target.item_cumulative_income_content_tv = null;
        target.item_cumulative_income_time_tv = null;
    }
}
