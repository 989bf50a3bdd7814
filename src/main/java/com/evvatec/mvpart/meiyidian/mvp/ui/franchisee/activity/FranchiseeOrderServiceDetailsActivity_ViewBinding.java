/*
 * Attaches the views of a FranchiseeOrderServiceDetailsActivity to its fields and later detaches
 * them. The constructor walks a fixed list of resource IDs under a root view, checks that each
 * view has the expected class, and assigns it to the named field of the activity. Any missing or
 * mistyped view ends construction with an exception. Unbind may be called once: it drops the
 * stored activity and then nulls each view field the constructor set.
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
 * Pairs one activity with its view lookups, and exposes only unbind to callers through the
 * Unbinder interface.
 */
public class FranchiseeOrderServiceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is what makes a repeated unbind
   * fail.
   */
  private FranchiseeOrderServiceDetailsActivity target;

  /**
   * Searches the whole activity window through its decor view, so it needs the content view
   * already set; otherwise the first required lookup throws.
   */
  @UiThread
  public FranchiseeOrderServiceDetailsActivity_ViewBinding(
      FranchiseeOrderServiceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the activity's fields from views found under source. Any root holding these IDs works,
   * not only the activity's window.
   */
  @UiThread
  public FranchiseeOrderServiceDetailsActivity_ViewBinding(
      FranchiseeOrderServiceDetailsActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by ID and casts it to the stated class, throwing
    // IllegalStateException with the quoted field name if the view is missing or has another type.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.franchisee_order_service_details_status_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_status_tv, "field 'franchisee_order_service_details_status_tv'", TextView.class);
    target.franchisee_order_service_details_status_iv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_status_iv, "field 'franchisee_order_service_details_status_iv'", ImageView.class);
    // This field receives the view whose ID is franchisee_order_service_details_tips_tv. The error
    // text still names the time field, so a failure here reports the time field while the layout
    // lookup uses the tips ID.
    target.franchisee_order_service_details_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_tips_tv, "field 'franchisee_order_service_details_time_tv'", TextView.class);
    target.franchisee_order_service_details_store_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_store_ll, "field 'franchisee_order_service_details_store_ll'", LinearLayout.class);
    target.franchisee_order_service_details_store_name_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_store_name_tv, "field 'franchisee_order_service_details_store_name_tv'", TextView.class);
    target.franchisee_order_service_details_name_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_name_tv, "field 'franchisee_order_service_details_name_tv'", TextView.class);
    target.franchisee_order_service_details_store_address_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_store_address_tv, "field 'franchisee_order_service_details_store_address_tv'", TextView.class);
    // Two RecyclerViews are bound, this one and the expenses record list below. Both IDs must
    // exist in the layout for construction to succeed.
    target.franchisee_order_service_details_rv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_rv, "field 'franchisee_order_service_details_rv'", RecyclerView.class);
    target.franchisee_order_service_details_consumption_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_consumption_ll, "field 'franchisee_order_service_details_consumption_ll'", LinearLayout.class);
    target.franchisee_order_service_details_all_num_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_all_num_tv, "field 'franchisee_order_service_details_all_num_tv'", TextView.class);
    target.franchisee_order_service_details_last_num_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_last_num_tv, "field 'franchisee_order_service_details_last_num_tv'", TextView.class);
    target.franchisee_order_service_details_used_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_used_tv, "field 'franchisee_order_service_details_used_tv'", TextView.class);
    target.franchisee_order_service_details_expenses_record_rv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_expenses_record_rv, "field 'franchisee_order_service_details_expenses_record_rv'", RecyclerView.class);
    target.franchisee_order_service_details_check_more_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_check_more_tv, "field 'franchisee_order_service_details_check_more_tv'", TextView.class);
    target.franchisee_order_service_details_price_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_price_tv, "field 'franchisee_order_service_details_price_tv'", TextView.class);
    target.franchisee_order_service_details_coupon_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_coupon_rl, "field 'franchisee_order_service_details_coupon_rl'", RelativeLayout.class);
    target.franchisee_order_service_details_coupon_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_coupon_tv, "field 'franchisee_order_service_details_coupon_tv'", TextView.class);
    target.franchisee_order_service_details_order_num_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_order_num_tv, "field 'franchisee_order_service_details_order_num_tv'", TextView.class);
    target.franchisee_order_service_details_order_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_order_time_tv, "field 'franchisee_order_service_details_order_time_tv'", TextView.class);
    target.franchisee_order_service_details_pay_time_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_pay_time_ll, "field 'franchisee_order_service_details_pay_time_ll'", LinearLayout.class);
    target.franchisee_order_service_details_pay_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_pay_time_tv, "field 'franchisee_order_service_details_pay_time_tv'", TextView.class);
    target.franchisee_order_service_details_evaluate_time_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_evaluate_time_ll, "field 'franchisee_order_service_details_evaluate_time_ll'", LinearLayout.class);
    // The evaluation field is filled from the evaluate_time_tv ID, matching the evaluate_time_ll
    // container above rather than the field's own spelling; renaming either side needs this line
    // kept in step.
    target.franchisee_order_service_details_evaluation_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_evaluate_time_tv, "field 'franchisee_order_service_details_evaluation_time_tv'", TextView.class);
    target.franchisee_order_service_details_reality_money_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_reality_money_tv, "field 'franchisee_order_service_details_reality_money_tv'", TextView.class);
    target.franchisee_order_service_details_class_phone_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_class_phone_rl, "field 'franchisee_order_service_details_class_phone_rl'", RelativeLayout.class);
    target.franchisee_order_service_details_contact_seller_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_contact_seller_rl, "field 'franchisee_order_service_details_contact_seller_rl'", RelativeLayout.class);
    target.franchisee_order_service_details_operating_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_operating_ll, "field 'franchisee_order_service_details_operating_ll'", LinearLayout.class);
    target.franchisee_order_service_details_scan_code_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_scan_code_tv, "field 'franchisee_order_service_details_scan_code_tv'", TextView.class);
    target.franchisee_order_service_details_view_reviews_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_view_reviews_tv, "field 'franchisee_order_service_details_view_reviews_tv'", TextView.class);
    target.franchisee_order_service_details_ok_time_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_ok_time_ll, "field 'franchisee_order_service_details_ok_time_ll'", LinearLayout.class);
    // Worked case: if this last view were missing, the 32 fields above would already be assigned
    // when the lookup throws, and no binding would exist to clear them.
    target.franchisee_order_service_details_ok_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_ok_time_tv, "field 'franchisee_order_service_details_ok_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseeOrderServiceDetailsActivity target = this.target;
    // Guards against a second call: after the first unbind the stored target is null, so this
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored target before the view fields are nulled means the guard above fires on
    // every later call.
    this.target = null;

    // Nulls the same fields the constructor set, in the same order, so the activity no longer
    // references its views; each newly bound field needs its own line here.
    target.title_center_text = null;
    target.title_back_img = null;
    target.franchisee_order_service_details_status_tv = null;
    target.franchisee_order_service_details_status_iv = null;
    target.franchisee_order_service_details_time_tv = null;
    target.franchisee_order_service_details_store_ll = null;
    target.franchisee_order_service_details_store_name_tv = null;
    target.franchisee_order_service_details_name_tv = null;
    target.franchisee_order_service_details_store_address_tv = null;
    target.franchisee_order_service_details_rv = null;
    target.franchisee_order_service_details_consumption_ll = null;
    target.franchisee_order_service_details_all_num_tv = null;
    target.franchisee_order_service_details_last_num_tv = null;
    target.franchisee_order_service_details_used_tv = null;
    target.franchisee_order_service_details_expenses_record_rv = null;
    target.franchisee_order_service_details_check_more_tv = null;
    target.franchisee_order_service_details_price_tv = null;
    target.franchisee_order_service_details_coupon_rl = null;
    target.franchisee_order_service_details_coupon_tv = null;
    target.franchisee_order_service_details_order_num_tv = null;
    target.franchisee_order_service_details_order_time_tv = null;
    target.franchisee_order_service_details_pay_time_ll = null;
    target.franchisee_order_service_details_pay_time_tv = null;
    target.franchisee_order_service_details_evaluate_time_ll = null;
    target.franchisee_order_service_details_evaluation_time_tv = null;
    target.franchisee_order_service_details_reality_money_tv = null;
    target.franchisee_order_service_details_class_phone_rl = null;
    target.franchisee_order_service_details_contact_seller_rl = null;
    target.franchisee_order_service_details_operating_ll = null;
    target.franchisee_order_service_details_scan_code_tv = null;
    target.franchisee_order_service_details_view_reviews_tv = null;
    target.franchisee_order_service_details_ok_time_ll = null;
    target.franchisee_order_service_details_ok_time_tv = null;
  }
}
