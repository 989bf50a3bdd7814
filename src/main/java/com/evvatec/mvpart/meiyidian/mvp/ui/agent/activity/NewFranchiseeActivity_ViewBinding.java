/*
 * Fills the activity's five view fields by looking up their ids under a root view, and sets them
 * back to null on unbind.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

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

public class NewFranchiseeActivity_ViewBinding implements Unbinder {
  private NewFranchiseeActivity target;

  @UiThread
  public NewFranchiseeActivity_ViewBinding(NewFranchiseeActivity target) {
    // With no root given, views are looked up from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFranchiseeActivity_ViewBinding(NewFranchiseeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or has another type; the quoted field name
    // is used in that error.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.new_franchisee_srl = Utils.findRequiredViewAsType(source, R.id.new_franchisee_srl, "field 'new_franchisee_srl'", SmartRefreshLayout.class);
    target.new_franchisee_number_tv = Utils.findRequiredViewAsType(source, R.id.new_franchisee_number_tv, "field 'new_franchisee_number_tv'", TextView.class);
    target.new_franchisee_rv = Utils.findRequiredViewAsType(source, R.id.new_franchisee_rv, "field 'new_franchisee_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFranchiseeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets the guard above catch any later call.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.new_franchisee_srl = null;
    target.new_franchisee_number_tv = null;
    target.new_franchisee_rv = null;
  }
}
