/*
 * Binds and releases the six view fields of OrderDetailsItemHolder. The constructor resolves each
 * by id in the row view and checks its type, and unbind nulls them all. setData reads these
 * fields, so after unbind they are null and binding data would throw.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class OrderDetailsItemHolder_ViewBinding implements Unbinder {
  private OrderDetailsItemHolder target;

  @UiThread
  public OrderDetailsItemHolder_ViewBinding(OrderDetailsItemHolder target, View source) {
    this.target = target;

    // The image must be a RoundAngleImageView and the specification container a LinearLayout. A
    // missing id or a view of another type throws, with the quoted field name in the message.
    target.item_confirm_order_iv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_iv, "field 'item_confirm_order_iv'", RoundAngleImageView.class);
    target.item_confirm_order_name_tv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_name_tv, "field 'item_confirm_order_name_tv'", TextView.class);
    target.item_confirm_order_specification_tv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_specification_tv, "field 'item_confirm_order_specification_tv'", TextView.class);
    target.item_confirm_order_price_tv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_price_tv, "field 'item_confirm_order_price_tv'", TextView.class);
    target.item_confirm_order_number_tv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_number_tv, "field 'item_confirm_order_number_tv'", TextView.class);
    // The specification container is bound apart from its text, so setData can hide the whole row
    // rather than only the value.
    target.item_confirm_specification_ll = Utils.findRequiredViewAsType(source, R.id.item_confirm_specification_ll, "field 'item_confirm_specification_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind fails the null check instead of running twice.
    this.target = null;

    target.item_confirm_order_iv = null;
    target.item_confirm_order_name_tv = null;
    target.item_confirm_order_specification_tv = null;
    target.item_confirm_order_price_tv = null;
    target.item_confirm_order_number_tv = null;
    target.item_confirm_specification_ll = null;
  }
}
