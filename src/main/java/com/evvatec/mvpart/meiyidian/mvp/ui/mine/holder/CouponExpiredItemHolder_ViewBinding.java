/*
 * Binds the five CouponExpiredItemHolder view fields to the views with matching ids in the row,
 * with each lookup required to succeed and match the declared type. unbind releases them and
 * rejects a repeat call with IllegalStateException. Each lookup stands alone, so the assignment
 * order does not need to match the field order.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class CouponExpiredItemHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null marks the bindings as already cleared.
   */
  private CouponExpiredItemHolder target;

  @UiThread
  public CouponExpiredItemHolder_ViewBinding(CouponExpiredItemHolder target, View source) {
    this.target = target;

    // ButterKnife throws, naming the quoted field, if this id is missing or has the wrong view
    // type.
    target.itemCouponUsedMoneyTv = Utils.findRequiredViewAsType(source, R.id.item_coupon_used_money_tv, "field 'itemCouponUsedMoneyTv'", TextView.class);
    target.itemCouponUsedTimeTv = Utils.findRequiredViewAsType(source, R.id.item_coupon_used_time_tv, "field 'itemCouponUsedTimeTv'", TextView.class);
    target.itemCouponUsedRuleCb = Utils.findRequiredViewAsType(source, R.id.item_coupon_used_rule_cb, "field 'itemCouponUsedRuleCb'", CheckBox.class);
    target.itemCouponUsedMessageTv = Utils.findRequiredViewAsType(source, R.id.item_coupon_used_message_tv, "field 'itemCouponUsedMessageTv'", TextView.class);
    target.itemCouponUsedBottomLl = Utils.findRequiredViewAsType(source, R.id.item_coupon_used_bottom_ll, "field 'itemCouponUsedBottomLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponExpiredItemHolder target = this.target;
    // A second unbind fails here before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every assigned field ensures none keeps a reference to the row's views.
    target.itemCouponUsedMoneyTv = null;
    target.itemCouponUsedTimeTv = null;
    target.itemCouponUsedRuleCb = null;
    target.itemCouponUsedMessageTv = null;
    target.itemCouponUsedBottomLl = null;
  }
}
