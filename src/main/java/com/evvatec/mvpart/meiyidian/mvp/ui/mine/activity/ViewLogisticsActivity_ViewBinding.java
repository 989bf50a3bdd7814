/*
 * Connects ViewLogisticsActivity to its layout. The constructors look up each view by id under a
 * root view, which defaults to the window's decor view, and store it in the activity's
 * package-private fields. unbind later releases those fields again.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class ViewLogisticsActivity_ViewBinding implements Unbinder {
  private ViewLogisticsActivity target;

  @UiThread
  public ViewLogisticsActivity_ViewBinding(ViewLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewLogisticsActivity_ViewBinding(ViewLogisticsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the requested class,
    // and the quoted field name identifies the binding in that error.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.view_logistics_waybillNumber_tv = Utils.findRequiredViewAsType(source, R.id.view_logistics_waybillNumber_tv, "field 'view_logistics_waybillNumber_tv'", TextView.class);
    target.view_logistics_logisticsCompany_tv = Utils.findRequiredViewAsType(source, R.id.view_logistics_logisticsCompany_tv, "field 'view_logistics_logisticsCompany_tv'", TextView.class);
    target.view_logistics_rv = Utils.findRequiredViewAsType(source, R.id.view_logistics_rv, "field 'view_logistics_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewLogisticsActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.view_logistics_waybillNumber_tv = null;
    target.view_logistics_logisticsCompany_tv = null;
    target.view_logistics_rv = null;
  }
}
