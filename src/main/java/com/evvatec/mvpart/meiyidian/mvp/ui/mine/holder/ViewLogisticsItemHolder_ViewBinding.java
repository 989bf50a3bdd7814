/*
 * Binds the logistics row's two text fields to child views by id and clears them again. The
 * constructor must run before setData, and unbind may run only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class ViewLogisticsItemHolder_ViewBinding implements Unbinder {
  private ViewLogisticsItemHolder target;

  @UiThread
  public ViewLogisticsItemHolder_ViewBinding(ViewLogisticsItemHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing from the row layout or is not a
    // TextView.
    target.item_view_logistics_context_tv = Utils.findRequiredViewAsType(source, R.id.item_view_logistics_context_tv, "field 'item_view_logistics_context_tv'", TextView.class);
    target.item_view_logistics_ftime_tv = Utils.findRequiredViewAsType(source, R.id.item_view_logistics_ftime_tv, "field 'item_view_logistics_ftime_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewLogisticsItemHolder target = this.target;
    // A second unbind throws; the target is cleared first so that any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_view_logistics_context_tv = null;
    target.item_view_logistics_ftime_tv = null;
  }
}
