/*
 * Connects CouponExpiredFragment to its inflated layout: the constructor looks up the coupon list
 * RecyclerView in source by id and stores it in the fragment's field, and unbind clears that field
 * so the fragment keeps no view after teardown.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class CouponExpiredFragment_ViewBinding implements Unbinder {
  private CouponExpiredFragment target;

  @UiThread
  public CouponExpiredFragment_ViewBinding(CouponExpiredFragment target, View source) {
    this.target = target;

    target.coupon_expired_rv = Utils.findRequiredViewAsType(source, R.id.coupon_expired_rv, "field 'coupon_expired_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponExpiredFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_expired_rv = null;
  }
}
