/*
 * Fills the ten child-view fields of a FranchiseeServiceOrderItemHolder from an inflated list item
 * and clears them again. The constructor looks each view up by id under the given root and casts
 * it to the field's widget type. Afterwards the holder can use the fields directly. unbind drops
 * the holder reference and nulls the same ten fields, and it works only once per binding object.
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

public class FranchiseeServiceOrderItemHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private FranchiseeServiceOrderItemHolder target;

    /**
     * Must run on the UI thread, with source being the root of the inflated item. Every lookup is
     * required, so a layout that lacks one of these ids, or holds another widget type under it,
     * makes construction fail with an error naming that field.
     */
    @UiThread
    public FranchiseeServiceOrderItemHolder_ViewBinding(FranchiseeServiceOrderItemHolder target, View source) {
        this.target = target;

        // The quoted string only labels the field in a failure message. The R.id name and the
        // field name must match the layout and the holder exactly as written.
        target.item_franchisee_product_order_name_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_name_tv, "field 'item_franchisee_product_order_name_tv'", TextView.class);
        target.item_franchisee_product_order_status_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_status_tv, "field 'item_franchisee_product_order_status_tv'", TextView.class);
        target.item_franchisee_product_order_status_iv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_status_iv, "field 'item_franchisee_product_order_status_iv'", ImageView.class);
        // The nested RecyclerView is only located here. Its layout manager and adapter are not set
        // in this class.
        target.item_franchisee_product_order_rv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_rv, "field 'item_franchisee_product_order_rv'", RecyclerView.class);
        target.item_franchisee_product_order_operating_ll = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_operating_ll, "field 'item_franchisee_product_order_operating_ll'", LinearLayout.class);
        target.item_franchisee_product_order_scan_code_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_scan_code_tv, "field 'item_franchisee_product_order_scan_code_tv'", TextView.class);
        target.item_franchisee_product_order_num_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_num_tv, "field 'item_franchisee_product_order_num_tv'", TextView.class);
        target.item_franchisee_product_order_price_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_price_tv, "field 'item_franchisee_product_order_price_tv'", TextView.class);
        target.item_franchisee_product_order_confirm_delivery_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_confirm_delivery_tv, "field 'item_franchisee_product_order_confirm_delivery_tv'", TextView.class);
        target.item_franchisee_product_order_view_reviews_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_view_reviews_tv, "field 'item_franchisee_product_order_view_reviews_tv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The reference is copied to a local first, so the fields can still be reached after
        // this.target is reset.
        FranchiseeServiceOrderItemHolder target = this.target;
        // A second call finds target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound in the constructor is nulled here too, so the holder keeps no
        // references to the item's views.
        target.item_franchisee_product_order_name_tv = null;
        target.item_franchisee_product_order_status_tv = null;
        target.item_franchisee_product_order_status_iv = null;
        target.item_franchisee_product_order_rv = null;
        target.item_franchisee_product_order_operating_ll = null;
        target.item_franchisee_product_order_scan_code_tv = null;
        target.item_franchisee_product_order_num_tv = null;
        target.item_franchisee_product_order_price_tv = null;
        target.item_franchisee_product_order_confirm_delivery_tv = null;
        target.item_franchisee_product_order_view_reviews_tv = null;
    }
}
