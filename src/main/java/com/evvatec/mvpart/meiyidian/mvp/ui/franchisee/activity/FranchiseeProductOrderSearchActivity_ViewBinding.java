/*
 * Binds the search activity's five view fields to views found by id in its layout, and sets them
 * back to null on unbind.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FranchiseeProductOrderSearchActivity_ViewBinding implements Unbinder {
  private FranchiseeProductOrderSearchActivity target;

  @UiThread
  public FranchiseeProductOrderSearchActivity_ViewBinding(
      FranchiseeProductOrderSearchActivity target) {
    // With no explicit source view, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FranchiseeProductOrderSearchActivity_ViewBinding(
      FranchiseeProductOrderSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the layout has no view with that id or the
    // view is not of the listed type.
    target.product_order_search_type_tv = Utils.findRequiredViewAsType(source, R.id.product_order_search_type_tv, "field 'product_order_search_type_tv'", TextView.class);
    target.product_order_search_input_edt = Utils.findRequiredViewAsType(source, R.id.product_order_search_input_edt, "field 'product_order_search_input_edt'", EditText.class);
    target.product_order_search_cancel_tv = Utils.findRequiredViewAsType(source, R.id.product_order_search_cancel_tv, "field 'product_order_search_cancel_tv'", TextView.class);
    target.fragment_product_order_srl = Utils.findRequiredViewAsType(source, R.id.fragment_product_order_srl, "field 'fragment_product_order_srl'", SmartRefreshLayout.class);
    target.fragment_product_order_rv = Utils.findRequiredViewAsType(source, R.id.fragment_product_order_rv, "field 'fragment_product_order_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseeProductOrderSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, then each bound field is nulled, so the activity holds no view
    // references after unbinding.
    this.target = null;

    target.product_order_search_type_tv = null;
    target.product_order_search_input_edt = null;
    target.product_order_search_cancel_tv = null;
    target.fragment_product_order_srl = null;
    target.fragment_product_order_rv = null;
  }
}
