/*
 * Connects a FranchiseeOrderProductDetailsActivity to the views in its window. Each view is looked
 * up by resource ID, its type is checked, and it is stored in a field of the activity; unbind
 * later breaks those links. The constructor does every lookup at once, so it must run after the
 * activity's layout is in place. A missing or wrongly typed view stops construction with an
 * exception. The binding holds the activity in its own field until unbind runs. Unbind clears that
 * field first and then sets each view field it filled back to null, so a binding can be unbound
 * only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

/**
 * Holds one activity from construction until unbind, and lets callers release all of the views
 * through the Unbinder type alone.
 */
public class FranchiseeOrderProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind treats a null value here as
   * proof that the bindings were already cleared.
   */
  private FranchiseeOrderProductDetailsActivity target;

  /**
   * Uses the activity's decor view, the root of its window, as the search source, so every ID is
   * looked for across the whole window. If this runs before the content view is set, the first
   * required lookup finds nothing and throws.
   */
  @UiThread
  public FranchiseeOrderProductDetailsActivity_ViewBinding(
      FranchiseeOrderProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search separately from the activity whose fields are filled, so the views
   * can come from any view tree that holds these IDs. The lookups run top to bottom, and each
   * field is assigned as soon as its view is found.
   */
  @UiThread
  public FranchiseeOrderProductDetailsActivity_ViewBinding(
      FranchiseeOrderProductDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by ID under source and casts it to the given class. It
    // throws IllegalStateException if the view is absent or of another type, and the quoted text
    // names the field in that error message.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.franchisee_order_product_details_status_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_status_tv, "field 'franchisee_order_product_details_status_tv'", TextView.class);
    target.franchisee_order_product_details_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_time_tv, "field 'franchisee_order_product_details_time_tv'", TextView.class);
    target.franchisee_order_product_details_status_iv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_status_iv, "field 'franchisee_order_product_details_status_iv'", ImageView.class);
    target.franchisee_order_product_details_delivery_method_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_delivery_method_tv, "field 'franchisee_order_product_details_delivery_method_tv'", TextView.class);
    // The store block and the address block are both required lookups, so the layout must contain
    // each of them; a layout holding only one would make construction throw.
    target.franchisee_order_product_details_store_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_store_rl, "field 'franchisee_order_product_details_store_rl'", RelativeLayout.class);
    target.franchisee_order_product_details_address_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_address_rl, "field 'franchisee_order_product_details_address_rl'", RelativeLayout.class);
    target.franchisee_order_product_details_store_name_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_store_name_tv, "field 'franchisee_order_product_details_store_name_tv'", TextView.class);
    target.franchisee_order_product_details_name_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_name_tv, "field 'franchisee_order_product_details_name_tv'", TextView.class);
    target.franchisee_order_product_details_store_address_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_store_address_tv, "field 'franchisee_order_product_details_store_address_tv'", TextView.class);
    target.franchisee_order_product_details_user_name_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_user_name_tv, "field 'franchisee_order_product_details_user_name_tv'", TextView.class);
    target.franchisee_order_product_details_user_phone_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_user_phone_tv, "field 'franchisee_order_product_details_user_phone_tv'", TextView.class);
    target.franchisee_order_product_details_user_address_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_user_address_tv, "field 'franchisee_order_product_details_user_address_tv'", TextView.class);
    target.franchisee_order_product_details_price_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_price_tv, "field 'franchisee_order_product_details_price_tv'", TextView.class);
    target.franchisee_order_product_details_shipping_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_shipping_tv, "field 'franchisee_order_product_details_shipping_tv'", TextView.class);
    target.franchisee_order_product_details_coupon_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_coupon_tv, "field 'franchisee_order_product_details_coupon_tv'", TextView.class);
    target.franchisee_order_product_details_order_number_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_order_number_tv, "field 'franchisee_order_product_details_order_number_tv'", TextView.class);
    target.franchisee_order_product_details_create_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_create_time_tv, "field 'franchisee_order_product_details_create_time_tv'", TextView.class);
    // Each time row (pay, ship, receipt, evaluation) is bound twice: once as its LinearLayout
    // container and once as the TextView inside it, so the row and its text are separate fields.
    // Renaming either ID in the layout means changing the matching line here.
    target.franchisee_order_product_details_pay_time_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_pay_time_ll, "field 'franchisee_order_product_details_pay_time_ll'", LinearLayout.class);
    target.franchisee_order_product_details_pay_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_pay_time_tv, "field 'franchisee_order_product_details_pay_time_tv'", TextView.class);
    target.franchisee_order_product_details_ship_time_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_ship_time_ll, "field 'franchisee_order_product_details_ship_time_ll'", LinearLayout.class);
    target.franchisee_order_product_details_ship_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_ship_time_tv, "field 'franchisee_order_product_details_ship_time_tv'", TextView.class);
    target.franchisee_order_product_details_receipt_time_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_receipt_time_ll, "field 'franchisee_order_product_details_receipt_time_ll'", LinearLayout.class);
    target.franchisee_order_product_details_receipt_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_receipt_time_tv, "field 'franchisee_order_product_details_receipt_time_tv'", TextView.class);
    target.franchisee_order_product_details_evaluation_time_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_evaluation_time_ll, "field 'franchisee_order_product_details_evaluation_time_ll'", LinearLayout.class);
    target.franchisee_order_product_details_evaluation_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_evaluation_time_tv, "field 'franchisee_order_product_details_evaluation_time_tv'", TextView.class);
    target.franchisee_order_product_details_real_pay_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_real_pay_tv, "field 'franchisee_order_product_details_real_pay_tv'", TextView.class);
    target.franchisee_order_product_details_confirm_delivery_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_confirm_delivery_tv, "field 'franchisee_order_product_details_confirm_delivery_tv'", TextView.class);
    target.franchisee_order_product_details_call_phone_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_call_phone_rl, "field 'franchisee_order_product_details_call_phone_rl'", RelativeLayout.class);
    target.franchisee_order_product_details_contact_seller_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_contact_seller_rl, "field 'franchisee_order_product_details_contact_seller_rl'", RelativeLayout.class);
    target.franchisee_order_product_details_operating_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_operating_ll, "field 'franchisee_order_product_details_operating_ll'", LinearLayout.class);
    target.franchisee_order_product_details_scan_code_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_scan_code_tv, "field 'franchisee_order_product_details_scan_code_tv'", TextView.class);
    target.franchisee_order_product_details_view_reviews_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_view_reviews_tv, "field 'franchisee_order_product_details_view_reviews_tv'", TextView.class);
    // Worked case: if the layout lacked this RecyclerView, the 34 fields above would already be
    // assigned when this lookup throws. The caller would then get no binding object with which to
    // clear them.
    target.franchisee_order_product_details_rv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_rv, "field 'franchisee_order_product_details_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseeOrderProductDetailsActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the view fields are touched means the guard above fires on
    // any later call, even if a later step here were to fail.
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity stops holding
    // references to its views after unbind. A field added to the constructor needs a matching line
    // here, or it keeps its view alive.
    target.title_center_text = null;
    target.title_back_img = null;
    target.franchisee_order_product_details_status_tv = null;
    target.franchisee_order_product_details_time_tv = null;
    target.franchisee_order_product_details_status_iv = null;
    target.franchisee_order_product_details_delivery_method_tv = null;
    target.franchisee_order_product_details_store_rl = null;
    target.franchisee_order_product_details_address_rl = null;
    target.franchisee_order_product_details_store_name_tv = null;
    target.franchisee_order_product_details_name_tv = null;
    target.franchisee_order_product_details_store_address_tv = null;
    target.franchisee_order_product_details_user_name_tv = null;
    target.franchisee_order_product_details_user_phone_tv = null;
    target.franchisee_order_product_details_user_address_tv = null;
    target.franchisee_order_product_details_price_tv = null;
    target.franchisee_order_product_details_shipping_tv = null;
    target.franchisee_order_product_details_coupon_tv = null;
    target.franchisee_order_product_details_order_number_tv = null;
    target.franchisee_order_product_details_create_time_tv = null;
    target.franchisee_order_product_details_pay_time_ll = null;
    target.franchisee_order_product_details_pay_time_tv = null;
    target.franchisee_order_product_details_ship_time_ll = null;
    target.franchisee_order_product_details_ship_time_tv = null;
    target.franchisee_order_product_details_receipt_time_ll = null;
    target.franchisee_order_product_details_receipt_time_tv = null;
    target.franchisee_order_product_details_evaluation_time_ll = null;
    target.franchisee_order_product_details_evaluation_time_tv = null;
    target.franchisee_order_product_details_real_pay_tv = null;
    target.franchisee_order_product_details_confirm_delivery_tv = null;
    target.franchisee_order_product_details_call_phone_rl = null;
    target.franchisee_order_product_details_contact_seller_rl = null;
    target.franchisee_order_product_details_operating_ll = null;
    target.franchisee_order_product_details_scan_code_tv = null;
    target.franchisee_order_product_details_view_reviews_tv = null;
    target.franchisee_order_product_details_rv = null;
  }
}
