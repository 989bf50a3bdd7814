/*
 * Binds the row holder's view fields to child views by id and clears them again. The constructor
 * fills all thirteen fields from the source view; unbind nulls them and can run only once, so
 * binding must happen before setData reads any field.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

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

public class ServiceOrderItemHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value means the bindings were already cleared.
   */
  private ServiceOrderItemHolder target;

  @UiThread
  public ServiceOrderItemHolder_ViewBinding(ServiceOrderItemHolder target, View source) {
    this.target = target;

    target.item_product_order_name_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_name_tv, "field 'item_product_order_name_tv'", TextView.class);
    target.item_product_order_status_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_status_tv, "field 'item_product_order_status_tv'", TextView.class);
    target.item_product_order_status_iv = Utils.findRequiredViewAsType(source, R.id.item_product_order_status_iv, "field 'item_product_order_status_iv'", ImageView.class);
    target.item_product_order_rv = Utils.findRequiredViewAsType(source, R.id.item_product_order_rv, "field 'item_product_order_rv'", RecyclerView.class);
    target.item_product_order_operating_ll = Utils.findRequiredViewAsType(source, R.id.item_product_order_operating_ll, "field 'item_product_order_operating_ll'", LinearLayout.class);
    target.item_product_order_cancel_order_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_cancel_order_tv, "field 'item_product_order_cancel_order_tv'", TextView.class);
    target.item_product_order_pay_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_pay_tv, "field 'item_product_order_pay_tv'", TextView.class);
    target.item_product_order_scan_code_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_scan_code_tv, "field 'item_product_order_scan_code_tv'", TextView.class);
    // Bound here even though setData never changes this view or the evaluation view.
    target.item_product_order_confirm_receipt_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_confirm_receipt_tv, "field 'item_product_order_confirm_receipt_tv'", TextView.class);
    target.item_product_order_evaluation_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_evaluation_tv, "field 'item_product_order_evaluation_tv'", TextView.class);
    target.item_product_order_buy_again_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_buy_again_tv, "field 'item_product_order_buy_again_tv'", TextView.class);
    target.item_product_order_num_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_num_tv, "field 'item_product_order_num_tv'", TextView.class);
    target.item_product_order_price_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_price_tv, "field 'item_product_order_price_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderItemHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before nulling the views makes any later call fail at the check above.
    this.target = null;

    target.item_product_order_name_tv = null;
    target.item_product_order_status_tv = null;
    target.item_product_order_status_iv = null;
    target.item_product_order_rv = null;
    target.item_product_order_operating_ll = null;
    target.item_product_order_cancel_order_tv = null;
    target.item_product_order_pay_tv = null;
    target.item_product_order_scan_code_tv = null;
    target.item_product_order_confirm_receipt_tv = null;
    target.item_product_order_evaluation_tv = null;
    target.item_product_order_buy_again_tv = null;
    target.item_product_order_num_tv = null;
    target.item_product_order_price_tv = null;
  }
}
