/*
 * Connects the image view and three text views of MembersSoldNumberItemHolder to an inflated row,
 * and later lets them go. The constructor assigns each field from source by id on the UI thread.
 * unbind nulls them and its holder reference, and a second unbind throws IllegalStateException.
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

public class MembersSoldNumberItemHolder_ViewBinding implements Unbinder {
    private MembersSoldNumberItemHolder target;

    @UiThread
    public MembersSoldNumberItemHolder_ViewBinding(MembersSoldNumberItemHolder target, View source) {
        this.target = target;

        // These are the item_cumulative_income ids, so the row passed in must contain those views.
        // A missing id, or a view of another class, makes findRequiredViewAsType throw with the
        // quoted field name.
        target.item_cumulative_income_iv = Utils.findRequiredViewAsType(source, R.id.item_cumulative_income_iv, "field 'item_cumulative_income_iv'", CircleImageView.class);
        target.item_cumulative_income_money_tv = Utils.findRequiredViewAsType(source, R.id.item_cumulative_income_money_tv, "field 'item_cumulative_income_money_tv'", TextView.class);
        target.item_cumulative_income_content_tv = Utils.findRequiredViewAsType(source, R.id.item_cumulative_income_content_tv, "field 'item_cumulative_income_content_tv'", TextView.class);
        target.item_cumulative_income_time_tv = Utils.findRequiredViewAsType(source, R.id.item_cumulative_income_time_tv, "field 'item_cumulative_income_time_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MembersSoldNumberItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference is what lets the check above catch a repeated unbind.
        this.target = null;

        target.item_cumulative_income_iv = null;
        target.item_cumulative_income_money_tv = null;
        target.item_cumulative_income_content_tv = null;
        target.item_cumulative_income_time_tv = null;
    }
}
