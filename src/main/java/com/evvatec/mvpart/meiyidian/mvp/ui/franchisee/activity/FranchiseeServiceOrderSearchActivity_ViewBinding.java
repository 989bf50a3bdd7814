/*
 * Connects the activity's five annotated view fields to views in its layout by id, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root. Each
 * findRequiredViewAsType lookup throws an exception naming the field if the id is missing or the
 * view has the wrong type.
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

public class FranchiseeServiceOrderSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private FranchiseeServiceOrderSearchActivity target;

  @UiThread
  public FranchiseeServiceOrderSearchActivity_ViewBinding(FranchiseeServiceOrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FranchiseeServiceOrderSearchActivity_ViewBinding(FranchiseeServiceOrderSearchActivity target,
      View source) {
    this.target = target;

    target.service_order_search_type_tv = Utils.findRequiredViewAsType(source, R.id.service_order_search_type_tv, "field 'service_order_search_type_tv'", TextView.class);
    target.service_order_search_input_edt = Utils.findRequiredViewAsType(source, R.id.service_order_search_input_edt, "field 'service_order_search_input_edt'", EditText.class);
    target.service_order_search_cancel_tv = Utils.findRequiredViewAsType(source, R.id.service_order_search_cancel_tv, "field 'service_order_search_cancel_tv'", TextView.class);
    target.fragment_service_order_srl = Utils.findRequiredViewAsType(source, R.id.fragment_service_order_srl, "field 'fragment_service_order_srl'", SmartRefreshLayout.class);
    target.fragment_service_order_rv = Utils.findRequiredViewAsType(source, R.id.fragment_service_order_rv, "field 'fragment_service_order_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseeServiceOrderSearchActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.service_order_search_type_tv = null;
    target.service_order_search_input_edt = null;
    target.service_order_search_cancel_tv = null;
    target.fragment_service_order_srl = null;
    target.fragment_service_order_rv = null;
  }
}
