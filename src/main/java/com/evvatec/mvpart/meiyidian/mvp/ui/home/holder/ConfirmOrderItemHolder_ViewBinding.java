/*
 * Resolves six views of an order confirmation row and stores them in ConfirmOrderItemHolder's
 * fields. These include the RoundAngleImageView that setData loads images into. Unbind clears the
 * fields and marks the binding as released.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class ConfirmOrderItemHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; it becomes null once unbind has run.
   */
  private ConfirmOrderItemHolder target;

  /**
   * UiThread marks this constructor for the main thread, where views are touched. Each lookup
   * throws, with the field name in its message, if the id is missing or the view has another type.
   */
  @UiThread
  public ConfirmOrderItemHolder_ViewBinding(ConfirmOrderItemHolder target, View source) {
    this.target = target;

    target.item_confirm_order_iv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_iv, "field 'item_confirm_order_iv'", RoundAngleImageView.class);
    target.item_confirm_order_name_tv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_name_tv, "field 'item_confirm_order_name_tv'", TextView.class);
    target.item_confirm_specification_ll = Utils.findRequiredViewAsType(source, R.id.item_confirm_specification_ll, "field 'item_confirm_specification_ll'", LinearLayout.class);
    target.item_confirm_order_specification_tv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_specification_tv, "field 'item_confirm_order_specification_tv'", TextView.class);
    target.item_confirm_order_price_tv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_price_tv, "field 'item_confirm_order_price_tv'", TextView.class);
    target.item_confirm_order_number_tv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_number_tv, "field 'item_confirm_order_number_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local, checking it, and then nulling the field makes unbind a one-shot
    // call. A second call sees null and throws "Bindings already cleared."
    ConfirmOrderItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same six fields the constructor assigned, so a field added to the holder needs a
    // line in both places.
    target.item_confirm_order_iv = null;
    target.item_confirm_order_name_tv = null;
    target.item_confirm_specification_ll = null;
    target.item_confirm_order_specification_tv = null;
    target.item_confirm_order_price_tv = null;
    target.item_confirm_order_number_tv = null;
  }
}
