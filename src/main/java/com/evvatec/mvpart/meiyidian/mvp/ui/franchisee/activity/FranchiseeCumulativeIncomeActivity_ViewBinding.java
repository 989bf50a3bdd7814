/*
 * Connects FranchiseeCumulativeIncomeActivity's view fields to the views in its layout and later
 * disconnects them. The constructor looks up each view by resource id inside a source view and
 * stores it in the matching activity field. unbind sets every one of those fields back to null.
 * The binding holds the activity in its target field between the two calls, and unbind may run
 * only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FranchiseeCumulativeIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind and null afterwards; unbind checks this to detect a second
   * call.
   */
  private FranchiseeCumulativeIncomeActivity target;

  @UiThread
  public FranchiseeCumulativeIncomeActivity_ViewBinding(FranchiseeCumulativeIncomeActivity target) {
    // Searches the window's decor view, so this overload works only after the activity's content
    // view is set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FranchiseeCumulativeIncomeActivity_ViewBinding(FranchiseeCumulativeIncomeActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, with the quoted field name in its
    // message, when the id is absent under source or the view is not of the given class. A layout
    // change that drops or retypes one of these views therefore fails here, at bind time.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.franchisee_cumulative_income_franchise_store_check = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_franchise_store_check, "field 'franchisee_cumulative_income_franchise_store_check'", CheckBox.class);
    target.franchisee_cumulative_income_period_check = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_period_check, "field 'franchisee_cumulative_income_period_check'", CheckBox.class);
    target.franchisee_cumulative_income_income_type_check = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_income_type_check, "field 'franchisee_cumulative_income_income_type_check'", CheckBox.class);
    target.franchisee_cumulative_income_agent_check = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_agent_check, "field 'franchisee_cumulative_income_agent_check'", CheckBox.class);
    target.franchisee_cumulative_income_agent_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_agent_rl, "field 'franchisee_cumulative_income_agent_rl'", RelativeLayout.class);
    target.franchisee_cumulative_income_srl = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_srl, "field 'franchisee_cumulative_income_srl'", SmartRefreshLayout.class);
    target.franchisee_cumulative_income_total_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_total_tv, "field 'franchisee_cumulative_income_total_tv'", TextView.class);
    target.franchisee_cumulative_income_number_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_number_tv, "field 'franchisee_cumulative_income_number_tv'", TextView.class);
    target.franchisee_cumulative_income_rv = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_rv, "field 'franchisee_cumulative_income_rv'", RecyclerView.class);
    // Bound with no class check, so the field holds a plain View.
    target.confirm_order_matte = Utils.findRequiredView(source, R.id.confirm_order_matte, "field 'confirm_order_matte'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseeCumulativeIncomeActivity target = this.target;
    // Target is cleared right after this check, so any later call trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views. Every field assigned in the
    // constructor is cleared here, so a binding added above needs a matching line here.
    target.title_center_text = null;
    target.title_back_img = null;
    target.franchisee_cumulative_income_franchise_store_check = null;
    target.franchisee_cumulative_income_period_check = null;
    target.franchisee_cumulative_income_income_type_check = null;
    target.franchisee_cumulative_income_agent_check = null;
    target.franchisee_cumulative_income_agent_rl = null;
    target.franchisee_cumulative_income_srl = null;
    target.franchisee_cumulative_income_total_tv = null;
    target.franchisee_cumulative_income_number_tv = null;
    target.franchisee_cumulative_income_rv = null;
    target.confirm_order_matte = null;
  }
}
