/*
 * Attaches a FranchiseeProductOrderItemHolder to its row layout and detaches it again. The
 * constructor finds each of the ten views by id in the source view, checks its type, and writes it
 * into the matching holder field. unbind nulls the same ten fields and drops the target reference,
 * so the holder no longer points at the row's views.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class FranchiseeProductOrderItemHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; set to null on unbind, which marks the binding as released.
     */
    private FranchiseeProductOrderItemHolder target;

    @UiThread
    public FranchiseeProductOrderItemHolder_ViewBinding(FranchiseeProductOrderItemHolder target,
                                                        View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws, naming the field in its message,
        // when the id is missing or the view has another type, so the layout must contain all ten
        // ids.
        target.item_franchisee_product_order_name_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_name_tv, "field 'item_franchisee_product_order_name_tv'", TextView.class);
        target.item_franchisee_product_order_status_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_status_tv, "field 'item_franchisee_product_order_status_tv'", TextView.class);
        target.item_franchisee_product_order_status_iv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_status_iv, "field 'item_franchisee_product_order_status_iv'", ImageView.class);
        target.item_franchisee_product_order_rv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_rv, "field 'item_franchisee_product_order_rv'", RecyclerView.class);
        target.item_franchisee_product_order_operating_ll = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_operating_ll, "field 'item_franchisee_product_order_operating_ll'", LinearLayout.class);
        target.item_franchisee_product_order_scan_code_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_scan_code_tv, "field 'item_franchisee_product_order_scan_code_tv'", TextView.class);
        target.item_franchisee_product_order_confirm_delivery_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_confirm_delivery_tv, "field 'item_franchisee_product_order_confirm_delivery_tv'", TextView.class);
        target.item_franchisee_product_order_view_reviews_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_view_reviews_tv, "field 'item_franchisee_product_order_view_reviews_tv'", TextView.class);
        target.item_franchisee_product_order_num_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_num_tv, "field 'item_franchisee_product_order_num_tv'", TextView.class);
        target.item_franchisee_product_order_price_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_price_tv, "field 'item_franchisee_product_order_price_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before the view fields are nulled,
        // so a second unbind fails at the null check instead of clearing twice.
        FranchiseeProductOrderItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the row's views be released even while the holder object stays
        // reachable; holder code that touches them afterwards gets null.
        target.item_franchisee_product_order_name_tv = null;
        target.item_franchisee_product_order_status_tv = null;
        target.item_franchisee_product_order_status_iv = null;
        target.item_franchisee_product_order_rv = null;
        target.item_franchisee_product_order_operating_ll = null;
        target.item_franchisee_product_order_scan_code_tv = null;
        target.item_franchisee_product_order_confirm_delivery_tv = null;
        target.item_franchisee_product_order_view_reviews_tv = null;
        target.item_franchisee_product_order_num_tv = null;
        target.item_franchisee_product_order_price_tv = null;
    }
}
