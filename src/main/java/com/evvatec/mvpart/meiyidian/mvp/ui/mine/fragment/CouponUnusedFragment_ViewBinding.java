/*
 * Connects CouponUnusedFragment to its inflated layout: the constructor finds the coupon
 * RecyclerView and the opt-out TextView in source by id and assigns them to the fragment's fields,
 * failing if either view is missing; unbind sets both fields back to null.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class CouponUnusedFragment_ViewBinding implements Unbinder {
  private CouponUnusedFragment target;

  @UiThread
  public CouponUnusedFragment_ViewBinding(CouponUnusedFragment target, View source) {
    this.target = target;

    target.coupon_unused_rv = Utils.findRequiredViewAsType(source, R.id.coupon_unused_rv, "field 'coupon_unused_rv'", RecyclerView.class);
    target.coupon_unused_ok_tv = Utils.findRequiredViewAsType(source, R.id.coupon_unused_ok_tv, "field 'coupon_unused_ok_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUnusedFragment target = this.target;
    // Clearing target before the fields makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_unused_rv = null;
    target.coupon_unused_ok_tv = null;
  }
}
