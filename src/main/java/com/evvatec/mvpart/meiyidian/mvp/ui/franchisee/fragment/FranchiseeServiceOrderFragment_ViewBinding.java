/*
 * Binds the fragment's refresh layout and recycler view fields to the views in its inflated
 * layout, and clears them again on unbind. The constructor runs against the fragment's root view.
 * unbind may run only once, because it drops the target reference.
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

public class FranchiseeServiceOrderFragment_ViewBinding implements Unbinder {
  private FranchiseeServiceOrderFragment target;

  @UiThread
  public FranchiseeServiceOrderFragment_ViewBinding(FranchiseeServiceOrderFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is of another type.
    target.fragment_franchisee_service_order_srl = Utils.findRequiredViewAsType(source, R.id.fragment_franchisee_service_order_srl, "field 'fragment_franchisee_service_order_srl'", SmartRefreshLayout.class);
    target.fragment_franchisee_service_order_rv = Utils.findRequiredViewAsType(source, R.id.fragment_franchisee_service_order_rv, "field 'fragment_franchisee_service_order_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseeServiceOrderFragment target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the old views once they are destroyed.
    target.fragment_franchisee_service_order_srl = null;
    target.fragment_franchisee_service_order_rv = null;
  }
}
