/*
 * Finds the activity's five views under a given root view, by default the window's decor view, and
 * stores them in its matching fields; unbind later sets those fields back to null.
 * findRequiredViewAsType fails with an error naming the field if an id is missing or has the wrong
 * view type. unbind works once, and a second call throws IllegalStateException because target is
 * already null.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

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

public class ServiceOrderSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set while bindings are live; null means unbind has already run.
   */
  private ServiceOrderSearchActivity target;

  @UiThread
  public ServiceOrderSearchActivity_ViewBinding(ServiceOrderSearchActivity target) {
    // Searches from the decor view so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderSearchActivity_ViewBinding(ServiceOrderSearchActivity target, View source) {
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
    ServiceOrderSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.service_order_search_type_tv = null;
    target.service_order_search_input_edt = null;
    target.service_order_search_cancel_tv = null;
    target.fragment_service_order_srl = null;
    target.fragment_service_order_rv = null;
  }
}
