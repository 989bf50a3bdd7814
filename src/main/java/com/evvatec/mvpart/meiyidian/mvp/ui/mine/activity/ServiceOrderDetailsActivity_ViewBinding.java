/*
 * Connects ServiceOrderDetailsActivity's view fields to views found by id and releases them again.
 * The fields cover the title bar, order status, store block, package list, consumption block with
 * QR code and usage counts, expense records, price and coupon rows, order time rows, contact rows
 * and the row of action buttons. The one-argument constructor searches the window's decor view,
 * and the two-argument constructor assigns every field. unbind sets each of those same fields and
 * the stored target to null, so the two lists must stay in step, and a repeated unbind throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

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

public class ServiceOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null once unbind has run, which is how a second
   * unbind is detected.
   */
  private ServiceOrderDetailsActivity target;

  @UiThread
  public ServiceOrderDetailsActivity_ViewBinding(ServiceOrderDetailsActivity target) {
    // Delegates with the decor view as root, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderDetailsActivity_ViewBinding(ServiceOrderDetailsActivity target, View source) {
    // Stored so that unbind can later reach the same activity and clear its fields.
    this.target = target;

    // Every lookup below throws IllegalStateException naming the quoted field if its id is missing
    // from the searched views or the view is not of the requested class. A layout that lacks any
    // one of these ids therefore fails the whole binding.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    // Status text and status image are bound as a TextView and an ImageView respectively.
    target.service_order_details_status_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_status_tv, "field 'service_order_details_status_tv'", TextView.class);
    target.service_order_details_status_iv = Utils.findRequiredViewAsType(source, R.id.service_order_details_status_iv, "field 'service_order_details_status_iv'", ImageView.class);
    target.service_order_details_time_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_tips_tv, "field 'service_order_details_time_tv'", TextView.class);
    // The store block is a LinearLayout holding separate TextViews for the store name, the name
    // and the store address.
    target.service_order_details_store_ll = Utils.findRequiredViewAsType(source, R.id.service_order_details_store_ll, "field 'service_order_details_store_ll'", LinearLayout.class);
    target.service_order_details_store_name_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_store_name_tv, "field 'service_order_details_store_name_tv'", TextView.class);
    target.service_order_details_name_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_name_tv, "field 'service_order_details_name_tv'", TextView.class);
    target.service_order_details_store_address_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_store_address_tv, "field 'service_order_details_store_address_tv'", TextView.class);
    // A RecyclerView for the order's items. Its adapter and layout manager are not set here, so
    // the activity must supply them before anything shows.
    target.service_order_details_rv = Utils.findRequiredViewAsType(source, R.id.service_order_details_rv, "field 'service_order_details_rv'", RecyclerView.class);
    // The consumption block groups the QR code image with the total, remaining and used count
    // TextViews that follow.
    target.service_order_details_consumption_ll = Utils.findRequiredViewAsType(source, R.id.service_order_details_consumption_ll, "field 'service_order_details_consumption_ll'", LinearLayout.class);
    target.service_order_details_qr_code_iv = Utils.findRequiredViewAsType(source, R.id.service_order_details_qr_code_iv, "field 'service_order_details_qr_code_iv'", ImageView.class);
    target.service_order_details_all_num_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_all_num_tv, "field 'service_order_details_all_num_tv'", TextView.class);
    target.service_order_details_last_num_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_last_num_tv, "field 'service_order_details_last_num_tv'", TextView.class);
    target.service_order_details_used_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_used_tv, "field 'service_order_details_used_tv'", TextView.class);
    // A second RecyclerView for expense records, followed by the TextView for viewing more
    // records. Like the first list, it has no adapter until the activity sets one.
    target.service_order_details_expenses_record_rv = Utils.findRequiredViewAsType(source, R.id.service_order_details_expenses_record_rv, "field 'service_order_details_expenses_record_rv'", RecyclerView.class);
    target.service_order_details_check_more_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_check_more_tv, "field 'service_order_details_check_more_tv'", TextView.class);
    // Price text, plus the coupon RelativeLayout and its TextView. The row and its text are
    // separate fields so the row can be hidden as a whole.
    target.service_order_details_price_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_price_tv, "field 'service_order_details_price_tv'", TextView.class);
    target.service_order_details_coupon_rl = Utils.findRequiredViewAsType(source, R.id.service_order_details_coupon_rl, "field 'service_order_details_coupon_rl'", RelativeLayout.class);
    target.service_order_details_coupon_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_coupon_tv, "field 'service_order_details_coupon_tv'", TextView.class);
    // Order number, followed by the time rows. Most time entries have both a LinearLayout row and
    // a TextView, so a row can be shown or hidden apart from setting its text.
    target.service_order_details_order_num_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_order_num_tv, "field 'service_order_details_order_num_tv'", TextView.class);
    target.service_order_details_order_time_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_order_time_tv, "field 'service_order_details_order_time_tv'", TextView.class);
    target.service_order_details_pay_time_ll = Utils.findRequiredViewAsType(source, R.id.service_order_details_pay_time_ll, "field 'service_order_details_pay_time_ll'", LinearLayout.class);
    target.service_order_details_pay_time_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_pay_time_tv, "field 'service_order_details_pay_time_tv'", TextView.class);
    target.service_order_details_evaluate_time_ll = Utils.findRequiredViewAsType(source, R.id.service_order_details_evaluate_time_ll, "field 'service_order_details_evaluate_time_ll'", LinearLayout.class);
    target.service_order_details_order_time_ll = Utils.findRequiredViewAsType(source, R.id.service_order_details_order_time_ll, "field 'service_order_details_order_time_ll'", LinearLayout.class);
    target.service_order_details_evaluation_time_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_evaluate_time_tv, "field 'service_order_details_evaluation_time_tv'", TextView.class);
    target.service_order_details_cancel_time_ll = Utils.findRequiredViewAsType(source, R.id.service_order_details_cancel_time_ll, "field 'service_order_details_cancel_time_ll'", LinearLayout.class);
    target.service_order_details_cancel_time_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_cancel_time_tv, "field 'service_order_details_cancel_time_tv'", TextView.class);
    target.service_order_details_finish_time_ll = Utils.findRequiredViewAsType(source, R.id.service_order_details_finish_time_ll, "field 'service_order_details_finish_time_ll'", LinearLayout.class);
    target.service_order_details_finish_time_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_finish_time_tv, "field 'service_order_details_finish_time_tv'", TextView.class);
    // The amount TextView sits outside the time rows and is bound on its own.
    target.service_order_details_reality_money_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_reality_money_tv, "field 'service_order_details_reality_money_tv'", TextView.class);
    // Two RelativeLayout rows are bound as plain containers. Any click handling on them is set up
    // by the activity, not here.
    target.service_order_details_class_phone_rl = Utils.findRequiredViewAsType(source, R.id.service_order_details_class_phone_rl, "field 'service_order_details_class_phone_rl'", RelativeLayout.class);
    target.service_order_details_contact_seller_rl = Utils.findRequiredViewAsType(source, R.id.service_order_details_contact_seller_rl, "field 'service_order_details_contact_seller_rl'", RelativeLayout.class);
    // The LinearLayout that holds the action TextViews bound next, letting the whole button row be
    // toggled at once.
    target.service_order_details_operating_ll = Utils.findRequiredViewAsType(source, R.id.service_order_details_operating_ll, "field 'service_order_details_operating_ll'", LinearLayout.class);
    // Each action is a separate TextView, so the activity can show only the actions that apply to
    // an order's state.
    target.service_order_details_cancel_order_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_cancel_order_tv, "field 'service_order_details_cancel_order_tv'", TextView.class);
    target.service_order_details_pay_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_pay_tv, "field 'service_order_details_pay_tv'", TextView.class);
    target.service_order_details_scan_code_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_scan_code_tv, "field 'service_order_details_scan_code_tv'", TextView.class);
    target.service_order_details_confirm_receipt_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_confirm_receipt_tv, "field 'service_order_details_confirm_receipt_tv'", TextView.class);
    target.service_order_details_evaluation_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_evaluation_tv, "field 'service_order_details_evaluation_tv'", TextView.class);
    target.service_order_details_view_reviews_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_view_reviews_tv, "field 'service_order_details_view_reviews_tv'", TextView.class);
    target.service_order_details_buy_again_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_buy_again_tv, "field 'service_order_details_buy_again_tv'", TextView.class);
    target.service_order_details_complaint_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_complaint_tv, "field 'service_order_details_complaint_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the stored reference be cleared first, while the fields below are still
    // reached through the copy.
    ServiceOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind fails the null check above instead of clearing
    // again.
    this.target = null;

    // Drops every view reference the activity holds, in the same order as the constructor. Reading
    // these fields after unbind yields null.
    target.title_center_text = null;
    target.title_back_img = null;
    target.service_order_details_status_tv = null;
    target.service_order_details_status_iv = null;
    target.service_order_details_time_tv = null;
    target.service_order_details_store_ll = null;
    target.service_order_details_store_name_tv = null;
    target.service_order_details_name_tv = null;
    target.service_order_details_store_address_tv = null;
    target.service_order_details_rv = null;
    target.service_order_details_consumption_ll = null;
    target.service_order_details_qr_code_iv = null;
    target.service_order_details_all_num_tv = null;
    target.service_order_details_last_num_tv = null;
    target.service_order_details_used_tv = null;
    target.service_order_details_expenses_record_rv = null;
    target.service_order_details_check_more_tv = null;
    target.service_order_details_price_tv = null;
    target.service_order_details_coupon_rl = null;
    target.service_order_details_coupon_tv = null;
    target.service_order_details_order_num_tv = null;
    target.service_order_details_order_time_tv = null;
    target.service_order_details_pay_time_ll = null;
    target.service_order_details_pay_time_tv = null;
    target.service_order_details_evaluate_time_ll = null;
    target.service_order_details_order_time_ll = null;
    target.service_order_details_evaluation_time_tv = null;
    target.service_order_details_cancel_time_ll = null;
    target.service_order_details_cancel_time_tv = null;
    target.service_order_details_finish_time_ll = null;
    target.service_order_details_finish_time_tv = null;
    target.service_order_details_reality_money_tv = null;
    target.service_order_details_class_phone_rl = null;
    target.service_order_details_contact_seller_rl = null;
    target.service_order_details_operating_ll = null;
    target.service_order_details_cancel_order_tv = null;
    target.service_order_details_pay_tv = null;
    target.service_order_details_scan_code_tv = null;
    target.service_order_details_confirm_receipt_tv = null;
    target.service_order_details_evaluation_tv = null;
    target.service_order_details_view_reviews_tv = null;
    target.service_order_details_buy_again_tv = null;
    target.service_order_details_complaint_tv = null;
  }
}
