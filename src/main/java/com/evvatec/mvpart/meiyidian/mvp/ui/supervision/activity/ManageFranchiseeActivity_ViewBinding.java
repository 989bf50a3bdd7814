/*
 * Binds nine views of ManageFranchiseeActivity to their layout ids, including two check boxes, a
 * RecyclerView and a SmartRefreshLayout, and nulls them on unbind. It follows the same contract as
 * ManageAgentActivity_ViewBinding: the activity is held in target until unbind, which is allowed
 * only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManageFranchiseeActivity_ViewBinding implements Unbinder {
  private ManageFranchiseeActivity target;

  @UiThread
  public ManageFranchiseeActivity_ViewBinding(ManageFranchiseeActivity target) {
    // Defaults the lookup root to the window's decor view, which only holds these views once the
    // activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageFranchiseeActivity_ViewBinding(ManageFranchiseeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the layout or the found view cannot be
    // cast to the field's type.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.manage_franchisee_area_check = Utils.findRequiredViewAsType(source, R.id.manage_franchisee_area_check, "field 'manage_franchisee_area_check'", CheckBox.class);
    target.manage_franchisee_agent_check = Utils.findRequiredViewAsType(source, R.id.manage_franchisee_agent_check, "field 'manage_franchisee_agent_check'", CheckBox.class);
    target.franchisees_number_tv = Utils.findRequiredViewAsType(source, R.id.franchisees_number_tv, "field 'franchisees_number_tv'", TextView.class);
    target.franchisees_number_rv = Utils.findRequiredViewAsType(source, R.id.franchisees_number_rv, "field 'franchisees_number_rv'", RecyclerView.class);
    // confirm_order_matte is bound as a plain View, so only its presence is checked, not its
    // class.
    target.confirm_order_matte = Utils.findRequiredView(source, R.id.confirm_order_matte, "field 'confirm_order_matte'");
    target.manage_franchisee_srl = Utils.findRequiredViewAsType(source, R.id.manage_franchisee_srl, "field 'manage_franchisee_srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageFranchiseeActivity target = this.target;
    // A second unbind, or one after the target was released, throws here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the binding's hold on the views; any later use of them in the
    // activity will throw NullPointerException.
    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_text = null;
    target.manage_franchisee_area_check = null;
    target.manage_franchisee_agent_check = null;
    target.franchisees_number_tv = null;
    target.franchisees_number_rv = null;
    target.confirm_order_matte = null;
    target.manage_franchisee_srl = null;
  }
}
