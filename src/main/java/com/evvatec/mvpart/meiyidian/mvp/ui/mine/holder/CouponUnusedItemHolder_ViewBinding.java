/*
 * Binds twelve views of a coupon row layout to the fields of a CouponUnusedItemHolder, then
 * releases them again. The views are a RelativeLayout background, a LinearLayout info panel and
 * ten text views. Every lookup runs by resource id against source inside the constructor, so a
 * layout that lacks any of the twelve ids fails as soon as the binding is built. unbind nulls the
 * holder reference and all twelve fields, leaving the holder with no view references. As in the
 * other bindings, a second unbind throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class CouponUnusedItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; null afterwards.
   */
  private CouponUnusedItemHolder target;

  @UiThread
  public CouponUnusedItemHolder_ViewBinding(CouponUnusedItemHolder target, View source) {
    this.target = target;

    target.item_coupon_unused_time_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_time_tv, "field 'item_coupon_unused_time_tv'", TextView.class);
    target.item_coupon_unused_money_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_money_tv, "field 'item_coupon_unused_money_tv'", TextView.class);
    target.item_coupon_unused_status_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_status_tv, "field 'item_coupon_unused_status_tv'", TextView.class);
    // This is the only lookup that expects a RelativeLayout, so a view of another type under this
    // id makes construction throw.
    target.item_coupon_unused_bg_rl = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_bg_rl, "field 'item_coupon_unused_bg_rl'", RelativeLayout.class);
    target.item_coupon_expired_info = Utils.findRequiredViewAsType(source, R.id.item_coupon_expired_info, "field 'item_coupon_expired_info'", TextView.class);
    target.itemCouponInfo = Utils.findRequiredViewAsType(source, R.id.itemCouponInfo, "field 'itemCouponInfo'", LinearLayout.class);
    target.tv_use_example = Utils.findRequiredViewAsType(source, R.id.tv_use_example, "field 'tv_use_example'", TextView.class);
    target.tv_use_example_other = Utils.findRequiredViewAsType(source, R.id.tv_use_example_other, "field 'tv_use_example_other'", TextView.class);
    target.tv_use_desc = Utils.findRequiredViewAsType(source, R.id.tv_use_desc, "field 'tv_use_desc'", TextView.class);
    target.tv_use_desc_more = Utils.findRequiredViewAsType(source, R.id.tv_use_desc_more, "field 'tv_use_desc_more'", TextView.class);
    target.item_coupon_time = Utils.findRequiredViewAsType(source, R.id.item_coupon_time, "field 'item_coupon_time'", TextView.class);
    target.must_used = Utils.findRequiredViewAsType(source, R.id.must_used, "field 'must_used'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling this.target lets the fields still be cleared through the
    // local, while the field itself already reads as cleared.
    CouponUnusedItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_coupon_unused_time_tv = null;
    target.item_coupon_unused_money_tv = null;
    target.item_coupon_unused_status_tv = null;
    target.item_coupon_unused_bg_rl = null;
    target.item_coupon_expired_info = null;
    target.itemCouponInfo = null;
    target.tv_use_example = null;
    target.tv_use_example_other = null;
    target.tv_use_desc = null;
    target.tv_use_desc_more = null;
    target.item_coupon_time = null;
    target.must_used = null;
  }
}
