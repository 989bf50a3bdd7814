/*
 * Connects the four view fields of StoreResultsActivity to its layout: the title back button, the
 * search-term label, the refresh layout and the results list. The constructor finds each view by
 * id and checks its type in the source view, and unbind() sets all four fields back to null.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreResultsActivity_ViewBinding implements Unbinder {
  private StoreResultsActivity target;

  @UiThread
  public StoreResultsActivity_ViewBinding(StoreResultsActivity target) {
    // With no source view given, the lookups search the activity's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreResultsActivity_ViewBinding(StoreResultsActivity target, View source) {
    this.target = target;

    // A view that is missing or has another type makes the lookup throw. The error names the field
    // it was meant for.
    target.store_results_title_back_img = Utils.findRequiredViewAsType(source, R.id.store_results_title_back_img, "field 'store_results_title_back_img'", ImageView.class);
    target.store_results_input_tv = Utils.findRequiredViewAsType(source, R.id.store_results_input_tv, "field 'store_results_input_tv'", TextView.class);
    target.store_results_srl = Utils.findRequiredViewAsType(source, R.id.store_results_srl, "field 'store_results_srl'", SmartRefreshLayout.class);
    target.store_results_rv = Utils.findRequiredViewAsType(source, R.id.store_results_rv, "field 'store_results_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreResultsActivity target = this.target;
    // The stored target is the marker for a live binding, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.store_results_title_back_img = null;
    target.store_results_input_tv = null;
    target.store_results_srl = null;
    target.store_results_rv = null;
  }
}
