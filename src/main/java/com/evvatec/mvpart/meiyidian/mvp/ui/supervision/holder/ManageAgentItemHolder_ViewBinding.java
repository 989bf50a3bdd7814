/*
 * Resolves all seven row views of ManageAgentItemHolder by id at construction, each with its
 * expected widget type, and assigns them to the holder's package-visible fields. unbind reverses
 * this by nulling each field, so the holder no longer references the views.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class ManageAgentItemHolder_ViewBinding implements Unbinder {
  private ManageAgentItemHolder target;

  @UiThread
  public ManageAgentItemHolder_ViewBinding(ManageAgentItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted field name goes into that error message.
    target.item_manage_agent_name_tv = Utils.findRequiredViewAsType(source, R.id.item_manage_agent_name_tv, "field 'item_manage_agent_name_tv'", TextView.class);
    target.item_manage_agent_cumulative_income_ll = Utils.findRequiredViewAsType(source, R.id.item_manage_agent_cumulative_income_ll, "field 'item_manage_agent_cumulative_income_ll'", LinearLayout.class);
    target.item_manage_agent_cumulative_income_tv = Utils.findRequiredViewAsType(source, R.id.item_manage_agent_cumulative_income_tv, "field 'item_manage_agent_cumulative_income_tv'", TextView.class);
    target.item_manage_agent_franchisee_num_ll = Utils.findRequiredViewAsType(source, R.id.item_manage_agent_franchisee_num_ll, "field 'item_manage_agent_franchisee_num_ll'", LinearLayout.class);
    target.item_manage_agent_franchisee_num_tv = Utils.findRequiredViewAsType(source, R.id.item_manage_agent_franchisee_num_tv, "field 'item_manage_agent_franchisee_num_tv'", TextView.class);
    target.item_manage_agent_address_num_ll = Utils.findRequiredViewAsType(source, R.id.item_manage_agent_address_num_ll, "field 'item_manage_agent_address_num_ll'", LinearLayout.class);
    target.item_manage_agent_address_num_tv = Utils.findRequiredViewAsType(source, R.id.item_manage_agent_address_num_tv, "field 'item_manage_agent_address_num_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAgentItemHolder target = this.target;
    // A second unbind hits this check, because target is cleared below before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row views, so using the holder
    // afterwards would hit null fields.
    target.item_manage_agent_name_tv = null;
    target.item_manage_agent_cumulative_income_ll = null;
    target.item_manage_agent_cumulative_income_tv = null;
    target.item_manage_agent_franchisee_num_ll = null;
    target.item_manage_agent_franchisee_num_tv = null;
    target.item_manage_agent_address_num_ll = null;
    target.item_manage_agent_address_num_tv = null;
  }
}
