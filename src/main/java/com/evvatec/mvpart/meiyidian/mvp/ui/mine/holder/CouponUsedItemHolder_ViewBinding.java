/*
 * Assigns five views (money, time, rule checkbox, message text and bottom panel) to a
 * CouponUsedItemHolder's fields by resource id, and clears them in unbind. The lookups happen
 * once, in the constructor. unbind may run only once and leaves those fields null.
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

public class CouponUsedItemHolder_ViewBinding implements Unbinder {
  private CouponUsedItemHolder target;

  @UiThread
  public CouponUsedItemHolder_ViewBinding(CouponUsedItemHolder target, View source) {
    this.target = target;

    target.itemCouponUsedMoneyTv = Utils.findRequiredViewAsType(source, R.id.item_coupon_used_money_tv, "field 'itemCouponUsedMoneyTv'", TextView.class);
    target.itemCouponUsedTimeTv = Utils.findRequiredViewAsType(source, R.id.item_coupon_used_time_tv, "field 'itemCouponUsedTimeTv'", TextView.class);
    // Typed as CheckBox because the holder attaches an OnCheckedChangeListener to it.
    target.itemCouponUsedRuleCb = Utils.findRequiredViewAsType(source, R.id.item_coupon_used_rule_cb, "field 'itemCouponUsedRuleCb'", CheckBox.class);
    target.itemCouponUsedMessageTv = Utils.findRequiredViewAsType(source, R.id.item_coupon_used_message_tv, "field 'itemCouponUsedMessageTv'", TextView.class);
    target.itemCouponUsedBottomLl = Utils.findRequiredViewAsType(source, R.id.item_coupon_used_bottom_ll, "field 'itemCouponUsedBottomLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUsedItemHolder target = this.target;
    // Repeated unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCouponUsedMoneyTv = null;
    target.itemCouponUsedTimeTv = null;
    target.itemCouponUsedRuleCb = null;
    target.itemCouponUsedMessageTv = null;
    target.itemCouponUsedBottomLl = null;
  }
}
