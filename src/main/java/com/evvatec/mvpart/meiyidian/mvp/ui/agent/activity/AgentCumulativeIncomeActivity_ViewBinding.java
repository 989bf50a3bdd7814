/*
 * Finds each view this income screen needs by its resource id under a root view, casts it, and
 * stores it in the matching field of an AgentCumulativeIncomeActivity, then sets those fields back
 * to null in unbind. The one-argument constructor passes the window's decor view to the
 * two-argument one, which does all of the lookups. A lookup fails and throws when an id is absent.
 * Each binding object can be unbound only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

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

/**
 * Holds the activity between construction and unbind; its fields are valid only in that span.
 */
public class AgentCumulativeIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so a null value means the bindings
   * are already gone.
   */
  private AgentCumulativeIncomeActivity target;

  @UiThread
  public AgentCumulativeIncomeActivity_ViewBinding(AgentCumulativeIncomeActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // lies beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentCumulativeIncomeActivity_ViewBinding(AgentCumulativeIncomeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists under source, or if the view is
    // not of the given class; the quoted field name is used in that error text.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.agent_cumulative_income_srl = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_srl, "field 'agent_cumulative_income_srl'", SmartRefreshLayout.class);
    target.agent_cumulative_income_region_check = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_region_check, "field 'agent_cumulative_income_region_check'", CheckBox.class);
    target.agent_cumulative_income_period_check = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_period_check, "field 'agent_cumulative_income_period_check'", CheckBox.class);
    target.agent_cumulative_income_income_type_check = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_income_type_check, "field 'agent_cumulative_income_income_type_check'", CheckBox.class);
    target.agent_cumulative_income_agent_rl = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_agent_rl, "field 'agent_cumulative_income_agent_rl'", RelativeLayout.class);
    target.agent_cumulative_income_agent_check = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_agent_check, "field 'agent_cumulative_income_agent_check'", CheckBox.class);
    target.agent_cumulative_income_total_tv = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_total_tv, "field 'agent_cumulative_income_total_tv'", TextView.class);
    target.agent_cumulative_income_total_number_tv = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_total_number_tv, "field 'agent_cumulative_income_total_number_tv'", TextView.class);
    target.agent_cumulative_income_rv = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_rv, "field 'agent_cumulative_income_rv'", RecyclerView.class);
    // Only findRequiredView is used here, so the field gets a plain View with no cast to a
    // subtype.
    target.confirm_order_matte = Utils.findRequiredView(source, R.id.confirm_order_matte, "field 'confirm_order_matte'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a second unbind
    // reaches the throw below instead of clearing again.
    AgentCumulativeIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.title_back_img = null;
    target.title_center_text = null;
    target.agent_cumulative_income_srl = null;
    target.agent_cumulative_income_region_check = null;
    target.agent_cumulative_income_period_check = null;
    target.agent_cumulative_income_income_type_check = null;
    target.agent_cumulative_income_agent_rl = null;
    target.agent_cumulative_income_agent_check = null;
    target.agent_cumulative_income_total_tv = null;
    target.agent_cumulative_income_total_number_tv = null;
    target.agent_cumulative_income_rv = null;
    target.confirm_order_matte = null;
  }
}
