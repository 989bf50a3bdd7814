/*
 * Connects the fragment's two bound fields to views in the inflated layout and clears them again.
 * The constructor looks up each id in source and fails if the view is missing or has the wrong
 * type. unbind nulls both fields and may run only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FranchiseeProductOrderFragment_ViewBinding implements Unbinder {
  private FranchiseeProductOrderFragment target;

  @UiThread
  public FranchiseeProductOrderFragment_ViewBinding(FranchiseeProductOrderFragment target,
      View source) {
    this.target = target;

    target.fragment_franchisee_product_order_srl = Utils.findRequiredViewAsType(source, R.id.fragment_franchisee_product_order_srl, "field 'fragment_franchisee_product_order_srl'", SmartRefreshLayout.class);
    target.fragment_franchisee_product_order_rv = Utils.findRequiredViewAsType(source, R.id.fragment_franchisee_product_order_rv, "field 'fragment_franchisee_product_order_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseeProductOrderFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_franchisee_product_order_srl = null;
    target.fragment_franchisee_product_order_rv = null;
  }
}
