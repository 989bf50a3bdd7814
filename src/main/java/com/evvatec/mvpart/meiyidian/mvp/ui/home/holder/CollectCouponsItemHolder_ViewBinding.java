/*
 * Assigns seven views from a coupon row layout to the fields of a CollectCouponsItemHolder and
 * nulls them on unbind. In one case the field name and the resource id differ:
 * itemCouponUsedRuleCb is found under item_coupon_used_rule_cb. Renaming either side must keep
 * that pairing.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class CollectCouponsItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Unbind uses the null value to reject a
   * second call.
   */
  private CollectCouponsItemHolder target;

  /**
   * Each findRequiredViewAsType call throws if its id is missing from source or the view is not of
   * the requested type. The constructor therefore fails at once on a layout that lacks any of the
   * seven views, or where the checkbox is not a CheckBox or itemCouponInfo is not a LinearLayout.
   */
  @UiThread
  public CollectCouponsItemHolder_ViewBinding(CollectCouponsItemHolder target, View source) {
    this.target = target;

    target.item_coupon_unused_money_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_money_tv, "field 'item_coupon_unused_money_tv'", TextView.class);
    target.item_coupon_unused_time_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_time_tv, "field 'item_coupon_unused_time_tv'", TextView.class);
    target.itemCouponUsedRuleCb = Utils.findRequiredViewAsType(source, R.id.item_coupon_used_rule_cb, "field 'itemCouponUsedRuleCb'", CheckBox.class);
    target.must_used = Utils.findRequiredViewAsType(source, R.id.must_used, "field 'must_used'", TextView.class);
    target.item_coupon_unused_status_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_status_tv, "field 'item_coupon_unused_status_tv'", TextView.class);
    target.tv_use_desc_more = Utils.findRequiredViewAsType(source, R.id.tv_use_desc_more, "field 'tv_use_desc_more'", TextView.class);
    target.itemCouponInfo = Utils.findRequiredViewAsType(source, R.id.itemCouponInfo, "field 'itemCouponInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // On a second unbind this local is null, and an IllegalStateException is thrown before any
    // field is touched.
    CollectCouponsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this runs, a call to setData on the holder would reach null view fields.
    target.item_coupon_unused_money_tv = null;
    target.item_coupon_unused_time_tv = null;
    target.itemCouponUsedRuleCb = null;
    target.must_used = null;
    target.item_coupon_unused_status_tv = null;
    target.tv_use_desc_more = null;
    target.itemCouponInfo = null;
  }
}
