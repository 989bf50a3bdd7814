/*
 * Attaches 50 views of ProductOrderDetailsActivity's layout to fields on that activity, and later
 * releases them. The views are status and time labels, store and delivery address blocks, price
 * lines, time rows, action buttons, a RecyclerView and a QR code block. A constructor resolves
 * each view by id under one root view, checks its class, and assigns it to the activity. unbind
 * then forgets the activity and sets the same fields back to null. The layout must be in place
 * before binding. unbind may be called only once per binding object.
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

public class ProductOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. It is null after unbind, and unbind
   * uses that to detect a second call.
   */
  private ProductOrderDetailsActivity target;

  @UiThread
  public ProductOrderDetailsActivity_ViewBinding(ProductOrderDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs. Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductOrderDetailsActivity_ViewBinding(ProductOrderDetailsActivity target, View source) {
    // Set before any lookup runs. If a lookup throws, the constructor fails and no binding object
    // is returned, so unbind can never run for it. Fields assigned before the failing line stay
    // set on the activity, and later fields stay untouched.
    this.target = target;

    // Each call finds the view with the given id under source, checks that it is an instance of
    // the given class, and returns it already cast. A missing id or a wrong class throws an
    // exception whose message includes the quoted field text. For example, a layout without
    // R.id.product_order_details_rv stops binding at that line, with an error naming field
    // 'product_order_details_rv'.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.product_order_details_status_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_status_tv, "field 'product_order_details_status_tv'", TextView.class);
    target.product_order_details_time_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_time_tv, "field 'product_order_details_time_tv'", TextView.class);
    target.product_order_details_status_iv = Utils.findRequiredViewAsType(source, R.id.product_order_details_status_iv, "field 'product_order_details_status_iv'", ImageView.class);
    target.product_order_details_delivery_method_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_delivery_method_tv, "field 'product_order_details_delivery_method_tv'", TextView.class);
    // Both the store block and the delivery address block are bound every time, whatever the
    // delivery method is. This class does not choose which one shows; it only supplies both
    // handles.
    target.product_order_details_store_rl = Utils.findRequiredViewAsType(source, R.id.product_order_details_store_rl, "field 'product_order_details_store_rl'", RelativeLayout.class);
    target.product_order_details_address_rl = Utils.findRequiredViewAsType(source, R.id.product_order_details_address_rl, "field 'product_order_details_address_rl'", RelativeLayout.class);
    target.product_order_details_store_name_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_store_name_tv, "field 'product_order_details_store_name_tv'", TextView.class);
    target.product_order_details_name_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_name_tv, "field 'product_order_details_name_tv'", TextView.class);
    target.product_order_details_store_address_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_store_address_tv, "field 'product_order_details_store_address_tv'", TextView.class);
    target.product_order_details_user_name_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_user_name_tv, "field 'product_order_details_user_name_tv'", TextView.class);
    target.product_order_details_user_phone_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_user_phone_tv, "field 'product_order_details_user_phone_tv'", TextView.class);
    target.product_order_details_user_address_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_user_address_tv, "field 'product_order_details_user_address_tv'", TextView.class);
    target.product_order_details_price_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_price_tv, "field 'product_order_details_price_tv'", TextView.class);
    target.product_order_details_shipping_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_shipping_tv, "field 'product_order_details_shipping_tv'", TextView.class);
    target.product_order_details_coupon_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_coupon_tv, "field 'product_order_details_coupon_tv'", TextView.class);
    target.product_order_details_order_number_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_order_number_tv, "field 'product_order_details_order_number_tv'", TextView.class);
    // Each ..._time_ll container is bound next to its ..._time_tv text, from creation through
    // payment, shipping, receipt, evaluation, cancel and finish. That gives separate handles to a
    // whole row and to the text inside it.
    target.product_order_details_create_time_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_create_time_ll, "field 'product_order_details_create_time_ll'", LinearLayout.class);
    target.product_order_details_create_time_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_create_time_tv, "field 'product_order_details_create_time_tv'", TextView.class);
    target.product_order_details_pay_time_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_pay_time_ll, "field 'product_order_details_pay_time_ll'", LinearLayout.class);
    target.product_order_details_pay_time_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_pay_time_tv, "field 'product_order_details_pay_time_tv'", TextView.class);
    target.product_order_details_ship_time_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_ship_time_ll, "field 'product_order_details_ship_time_ll'", LinearLayout.class);
    // This lookup checks for RelativeLayout, not LinearLayout. The element with this id in the
    // layout must be a RelativeLayout or a subclass of it, and the field must be declared to hold
    // one, or binding throws here.
    target.product_order_details_shipping_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_shipping_ll, "field 'product_order_details_shipping_ll'", RelativeLayout.class);
    target.product_order_details_ship_time_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_ship_time_tv, "field 'product_order_details_ship_time_tv'", TextView.class);
    target.product_order_details_receipt_time_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_receipt_time_ll, "field 'product_order_details_receipt_time_ll'", LinearLayout.class);
    target.product_order_details_receipt_time_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_receipt_time_tv, "field 'product_order_details_receipt_time_tv'", TextView.class);
    target.product_order_details_evaluation_time_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_evaluation_time_ll, "field 'product_order_details_evaluation_time_ll'", LinearLayout.class);
    target.product_order_details_evaluation_time_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_evaluation_time_tv, "field 'product_order_details_evaluation_time_tv'", TextView.class);
    target.product_order_details_real_pay_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_real_pay_tv, "field 'product_order_details_real_pay_tv'", TextView.class);
    target.product_order_details_call_phone_rl = Utils.findRequiredViewAsType(source, R.id.product_order_details_call_phone_rl, "field 'product_order_details_call_phone_rl'", RelativeLayout.class);
    target.product_order_details_contact_seller_rl = Utils.findRequiredViewAsType(source, R.id.product_order_details_contact_seller_rl, "field 'product_order_details_contact_seller_rl'", RelativeLayout.class);
    // The operating container comes first, then the action texts bound through
    // product_order_details_reminders_tv. All are required, so each action view must exist in the
    // layout even if the activity hides it.
    target.product_order_details_operating_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_operating_ll, "field 'product_order_details_operating_ll'", LinearLayout.class);
    target.product_order_details_cancel_order_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_cancel_order_tv, "field 'product_order_details_cancel_order_tv'", TextView.class);
    target.product_order_details_cancel_time_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_cancel_time_ll, "field 'product_order_details_cancel_time_ll'", LinearLayout.class);
    target.product_order_details_cancel_time_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_cancel_time_tv, "field 'product_order_details_cancel_time_tv'", TextView.class);
    target.product_order_details_finish_time_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_finish_time_ll, "field 'product_order_details_finish_time_ll'", LinearLayout.class);
    target.product_order_details_finish_time_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_finish_time_tv, "field 'product_order_details_finish_time_tv'", TextView.class);
    target.product_order_details_pay_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_pay_tv, "field 'product_order_details_pay_tv'", TextView.class);
    target.product_order_details_view_logistics_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_view_logistics_tv, "field 'product_order_details_view_logistics_tv'", TextView.class);
    target.product_order_details_scan_code_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_scan_code_tv, "field 'product_order_details_scan_code_tv'", TextView.class);
    target.product_order_details_confirm_receipt_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_confirm_receipt_tv, "field 'product_order_details_confirm_receipt_tv'", TextView.class);
    target.product_order_details_evaluation_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_evaluation_tv, "field 'product_order_details_evaluation_tv'", TextView.class);
    target.product_order_details_view_reviews_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_view_reviews_tv, "field 'product_order_details_view_reviews_tv'", TextView.class);
    target.product_order_details_buy_again_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_buy_again_tv, "field 'product_order_details_buy_again_tv'", TextView.class);
    target.product_order_details_reminders_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_reminders_tv, "field 'product_order_details_reminders_tv'", TextView.class);
    // The class is the support v7 RecyclerView, so the layout must declare that same class or a
    // subclass for the type check to pass.
    target.product_order_details_rv = Utils.findRequiredViewAsType(source, R.id.product_order_details_rv, "field 'product_order_details_rv'", RecyclerView.class);
    target.product_order_details_qr_code_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_qr_code_ll, "field 'product_order_details_qr_code_ll'", LinearLayout.class);
    target.product_order_details_qr_code_iv = Utils.findRequiredViewAsType(source, R.id.product_order_details_qr_code_iv, "field 'product_order_details_qr_code_iv'", ImageView.class);
    target.product_order_details_complaint_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_complaint_tv, "field 'product_order_details_complaint_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductOrderDetailsActivity target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException instead of
    // silently doing nothing. Callers must therefore unbind each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the guard above trips on any later call. The work
    // below runs through the local copy of the activity.
    this.target = null;

    // Sets to null the same 50 fields, in the same order the constructor assigned them. After
    // this, any activity code that reads one of these fields gets null, and calling a method on it
    // throws NullPointerException.
    target.title_center_text = null;
    target.title_back_img = null;
    target.product_order_details_status_tv = null;
    target.product_order_details_time_tv = null;
    target.product_order_details_status_iv = null;
    target.product_order_details_delivery_method_tv = null;
    target.product_order_details_store_rl = null;
    target.product_order_details_address_rl = null;
    target.product_order_details_store_name_tv = null;
    target.product_order_details_name_tv = null;
    target.product_order_details_store_address_tv = null;
    target.product_order_details_user_name_tv = null;
    target.product_order_details_user_phone_tv = null;
    target.product_order_details_user_address_tv = null;
    target.product_order_details_price_tv = null;
    target.product_order_details_shipping_tv = null;
    target.product_order_details_coupon_tv = null;
    target.product_order_details_order_number_tv = null;
    target.product_order_details_create_time_ll = null;
    target.product_order_details_create_time_tv = null;
    target.product_order_details_pay_time_ll = null;
    target.product_order_details_pay_time_tv = null;
    target.product_order_details_ship_time_ll = null;
    target.product_order_details_shipping_ll = null;
    target.product_order_details_ship_time_tv = null;
    target.product_order_details_receipt_time_ll = null;
    target.product_order_details_receipt_time_tv = null;
    target.product_order_details_evaluation_time_ll = null;
    target.product_order_details_evaluation_time_tv = null;
    target.product_order_details_real_pay_tv = null;
    target.product_order_details_call_phone_rl = null;
    target.product_order_details_contact_seller_rl = null;
    target.product_order_details_operating_ll = null;
    target.product_order_details_cancel_order_tv = null;
    target.product_order_details_cancel_time_ll = null;
    target.product_order_details_cancel_time_tv = null;
    target.product_order_details_finish_time_ll = null;
    target.product_order_details_finish_time_tv = null;
    target.product_order_details_pay_tv = null;
    target.product_order_details_view_logistics_tv = null;
    target.product_order_details_scan_code_tv = null;
    target.product_order_details_confirm_receipt_tv = null;
    target.product_order_details_evaluation_tv = null;
    target.product_order_details_view_reviews_tv = null;
    target.product_order_details_buy_again_tv = null;
    target.product_order_details_reminders_tv = null;
    target.product_order_details_rv = null;
    target.product_order_details_qr_code_ll = null;
    target.product_order_details_qr_code_iv = null;
    target.product_order_details_complaint_tv = null;
  }
}
