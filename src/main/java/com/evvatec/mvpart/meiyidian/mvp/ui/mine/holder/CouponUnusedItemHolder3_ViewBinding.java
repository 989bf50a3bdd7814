/*
 * Connects seven views to the fields of a CouponUnusedItemHolder3, whose setData then reads them.
 * The constructor resolves each view from source by id and assigns it into the holder. unbind
 * releases the holder and sets those fields to null, so setData must not run on that holder
 * afterwards. Only one unbind per binding instance is allowed.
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

public class CouponUnusedItemHolder3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value serves as the "already cleared" flag.
   */
  private CouponUnusedItemHolder3 target;

  @UiThread
  public CouponUnusedItemHolder3_ViewBinding(CouponUnusedItemHolder3 target, View source) {
    this.target = target;

    target.item_coupon_unused_money_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_money_tv, "field 'item_coupon_unused_money_tv'", TextView.class);
    target.item_coupon_unused_time_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_time_tv, "field 'item_coupon_unused_time_tv'", TextView.class);
    // The CheckBox type is checked at this point, so a layout with another widget under this id
    // fails when the binding is built rather than later in setData.
    target.itemCouponUsedRuleCb = Utils.findRequiredViewAsType(source, R.id.item_coupon_used_rule_cb, "field 'itemCouponUsedRuleCb'", CheckBox.class);
    target.must_used = Utils.findRequiredViewAsType(source, R.id.must_used, "field 'must_used'", TextView.class);
    target.item_coupon_unused_status_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_status_tv, "field 'item_coupon_unused_status_tv'", TextView.class);
    target.tv_use_desc_more = Utils.findRequiredViewAsType(source, R.id.tv_use_desc_more, "field 'tv_use_desc_more'", TextView.class);
    target.itemCouponInfo = Utils.findRequiredViewAsType(source, R.id.itemCouponInfo, "field 'itemCouponInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUnusedItemHolder3 target = this.target;
    // The null-target test makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_coupon_unused_money_tv = null;
    target.item_coupon_unused_time_tv = null;
    target.itemCouponUsedRuleCb = null;
    target.must_used = null;
    target.item_coupon_unused_status_tv = null;
    target.tv_use_desc_more = null;
    target.itemCouponInfo = null;
  }
}
