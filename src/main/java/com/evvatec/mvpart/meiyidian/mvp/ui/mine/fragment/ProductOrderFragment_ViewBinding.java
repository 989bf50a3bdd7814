/*
 * Stores the refresh layout and the order list view, both found by id in the inflated layout, in
 * the fragment's fields. unbind sets both fields back to null. A missing id or a view of the wrong
 * type makes binding fail with an exception that names the field.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductOrderFragment_ViewBinding implements Unbinder {
  private ProductOrderFragment target;

  @UiThread
  public ProductOrderFragment_ViewBinding(ProductOrderFragment target, View source) {
    this.target = target;

    // The refresh layout must be a SmartRefreshLayout, because the fragment reads its state and
    // finishes its animations.
    target.fragment_product_order_srl = Utils.findRequiredViewAsType(source, R.id.fragment_product_order_srl, "field 'fragment_product_order_srl'", SmartRefreshLayout.class);
    target.fragment_product_order_rv = Utils.findRequiredViewAsType(source, R.id.fragment_product_order_rv, "field 'fragment_product_order_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductOrderFragment target = this.target;
    // The first unbind clears target, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_product_order_srl = null;
    target.fragment_product_order_rv = null;
  }
}
