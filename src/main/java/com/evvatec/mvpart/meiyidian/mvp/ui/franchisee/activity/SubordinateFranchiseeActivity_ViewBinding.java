/*
 * Connects SubordinateFranchiseeActivity's view fields to the views in its layout and clears them
 * again. The one-argument constructor searches the activity's decor view, the two-argument one
 * fills each field by id, and unbind sets them back to null.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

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

public class SubordinateFranchiseeActivity_ViewBinding implements Unbinder {
  private SubordinateFranchiseeActivity target;

  @UiThread
  public SubordinateFranchiseeActivity_ViewBinding(SubordinateFranchiseeActivity target) {
    // Searching the decor view means the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubordinateFranchiseeActivity_ViewBinding(SubordinateFranchiseeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so the layout must keep all seven ids with these view types.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.subordinate_franchisee_srl = Utils.findRequiredViewAsType(source, R.id.subordinate_franchisee_srl, "field 'subordinate_franchisee_srl'", SmartRefreshLayout.class);
    target.subordinate_franchisee_code_tv = Utils.findRequiredViewAsType(source, R.id.subordinate_franchisee_code_tv, "field 'subordinate_franchisee_code_tv'", TextView.class);
    target.subordinate_franchisee_new_tv = Utils.findRequiredViewAsType(source, R.id.subordinate_franchisee_new_tv, "field 'subordinate_franchisee_new_tv'", TextView.class);
    target.subordinate_franchisee_rv = Utils.findRequiredViewAsType(source, R.id.subordinate_franchisee_rv, "field 'subordinate_franchisee_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubordinateFranchiseeActivity target = this.target;
    // Clearing target first makes a second unbind call fail instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references stops the activity from holding on to its views after unbinding.
    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_text = null;
    target.subordinate_franchisee_srl = null;
    target.subordinate_franchisee_code_tv = null;
    target.subordinate_franchisee_new_tv = null;
    target.subordinate_franchisee_rv = null;
  }
}
