/*
 * Binds the four views that ManageAgentActivity declares with @BindView to their layout ids, and
 * clears them again on unbind. The binding holds the activity in target until unbind, which may
 * run only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class ManageAgentActivity_ViewBinding implements Unbinder {
  private ManageAgentActivity target;

  @UiThread
  public ManageAgentActivity_ViewBinding(ManageAgentActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageAgentActivity_ViewBinding(ManageAgentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.manage_agent_number_tv = Utils.findRequiredViewAsType(source, R.id.manage_agent_number_tv, "field 'manage_agent_number_tv'", TextView.class);
    target.manage_agent_rv = Utils.findRequiredViewAsType(source, R.id.manage_agent_rv, "field 'manage_agent_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeat call hits the check above instead of
    // touching the activity again.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.manage_agent_number_tv = null;
    target.manage_agent_rv = null;
  }
}
