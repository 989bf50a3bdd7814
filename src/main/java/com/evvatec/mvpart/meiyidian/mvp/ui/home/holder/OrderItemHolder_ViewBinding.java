/*
 * Connects the rounded image and three text views of one row layout to an OrderItemHolder, and
 * later releases them. The constructor resolves each id in source and assigns it to the target.
 * unbind nulls the reference and the four fields, and it can run only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class OrderItemHolder_ViewBinding implements Unbinder {
  private OrderItemHolder target;

  @UiThread
  public OrderItemHolder_ViewBinding(OrderItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not a RoundAngleImageView.
    target.item_order_iv = Utils.findRequiredViewAsType(source, R.id.item_order_iv, "field 'item_order_iv'", RoundAngleImageView.class);
    target.item_order_status_tv = Utils.findRequiredViewAsType(source, R.id.item_order_status_tv, "field 'item_order_status_tv'", TextView.class);
    target.item_order_time_tv = Utils.findRequiredViewAsType(source, R.id.item_order_time_tv, "field 'item_order_time_tv'", TextView.class);
    target.item_order_number_tv = Utils.findRequiredViewAsType(source, R.id.item_order_number_tv, "field 'item_order_number_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemHolder target = this.target;
    // A repeated unbind sees the cleared reference and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_order_iv = null;
    target.item_order_status_tv = null;
    target.item_order_time_tv = null;
    target.item_order_number_tv = null;
  }
}
