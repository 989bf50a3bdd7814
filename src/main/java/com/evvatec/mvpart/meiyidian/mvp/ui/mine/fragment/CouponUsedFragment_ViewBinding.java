/*
 * Connects CouponUsedFragment to its inflated layout by finding the used-coupon RecyclerView in
 * source and assigning it to the fragment; unbind nulls that field so the fragment keeps no view
 * reference.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class CouponUsedFragment_ViewBinding implements Unbinder {
  private CouponUsedFragment target;

  @UiThread
  public CouponUsedFragment_ViewBinding(CouponUsedFragment target, View source) {
    this.target = target;

    target.coupon_used_rv = Utils.findRequiredViewAsType(source, R.id.coupon_used_rv, "field 'coupon_used_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUsedFragment target = this.target;
    // Only one unbind is allowed; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_used_rv = null;
  }
}
