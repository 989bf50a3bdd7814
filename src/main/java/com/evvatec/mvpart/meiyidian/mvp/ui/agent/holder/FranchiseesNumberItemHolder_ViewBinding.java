/*
 * Connects the seven view fields of FranchiseesNumberItemHolder, one CircleImageView and six
 * TextViews, to an inflated row, and later lets them go. The constructor runs on the UI thread and
 * assigns each field from the source view by id. unbind drops its holder reference and then clears
 * exactly those seven fields. The calls pair up: one construction, then at most one unbind.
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

public class FranchiseesNumberItemHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run. That null is what triggers the "Bindings already cleared."
     * exception.
     */
    private FranchiseesNumberItemHolder target;

    @UiThread
    public FranchiseesNumberItemHolder_ViewBinding(FranchiseesNumberItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view found is not
        // the requested class, and the message names the quoted field. A layout missing any of
        // these views therefore fails here, not later in setData.
        target.item_franchisees_number_iv = Utils.findRequiredViewAsType(source, R.id.item_franchisees_number_iv, "field 'item_franchisees_number_iv'", CircleImageView.class);
        target.item_franchisees_number_name_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisees_number_name_tv, "field 'item_franchisees_number_name_tv'", TextView.class);
        target.item_franchisees_number_address_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisees_number_address_tv, "field 'item_franchisees_number_address_tv'", TextView.class);
        target.item_franchisees_number_time_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisees_number_time_tv, "field 'item_franchisees_number_time_tv'", TextView.class);
        target.item_franchisees_number_shipping_statistics_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisees_number_shipping_statistics_tv, "field 'item_franchisees_number_shipping_statistics_tv'", TextView.class);
        target.item_franchisees_number_agent_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisees_number_agent_tv, "field 'item_franchisees_number_agent_tv'", TextView.class);
        target.item_franchisees_number_members_sold_number_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisees_number_members_sold_number_tv, "field 'item_franchisees_number_members_sold_number_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FranchiseesNumberItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_franchisees_number_iv = null;
        target.item_franchisees_number_name_tv = null;
        target.item_franchisees_number_address_tv = null;
        target.item_franchisees_number_time_tv = null;
        target.item_franchisees_number_shipping_statistics_tv = null;
        target.item_franchisees_number_agent_tv = null;
        target.item_franchisees_number_members_sold_number_tv = null;
    }
}
