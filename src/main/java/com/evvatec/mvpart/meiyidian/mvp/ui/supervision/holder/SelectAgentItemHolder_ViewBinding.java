/*
 * Finds the agent checkbox by id in the row view, assigns it to the holder and clears it on
 * unbind. A missing or wrongly typed view makes construction throw, and unbinding twice throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class SelectAgentItemHolder_ViewBinding implements Unbinder {
  private SelectAgentItemHolder target;

  @UiThread
  public SelectAgentItemHolder_ViewBinding(SelectAgentItemHolder target, View source) {
    this.target = target;

    target.item_selector_agent_name_check = Utils.findRequiredViewAsType(source, R.id.item_selector_agent_name_check, "field 'item_selector_agent_name_check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAgentItemHolder target = this.target;
    // target doubles as the bound flag, so null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_selector_agent_name_check = null;
  }
}
