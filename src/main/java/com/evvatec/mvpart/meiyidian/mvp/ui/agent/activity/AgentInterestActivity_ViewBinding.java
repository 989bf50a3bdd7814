/*
 * Finds the six views of the agent equity screen by resource id under a root view and stores them
 * in AgentInterestActivity's fields; unbind sets them back to null. The one-argument constructor
 * uses the window's decor view as that root.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class AgentInterestActivity_ViewBinding implements Unbinder {
  private AgentInterestActivity target;

  @UiThread
  public AgentInterestActivity_ViewBinding(AgentInterestActivity target) {
    // The decor view contains the whole content layout, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentInterestActivity_ViewBinding(AgentInterestActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or its view is not the given class; the quoted field name
    // appears in the error.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.agent_interest_validity_period_tv = Utils.findRequiredViewAsType(source, R.id.agent_interest_validity_period_tv, "field 'agent_interest_validity_period_tv'", TextView.class);
    target.agent_interest_content_web = Utils.findRequiredViewAsType(source, R.id.agent_interest_content_web, "field 'agent_interest_content_web'", WebView.class);
    target.agent_interest_price_tv = Utils.findRequiredViewAsType(source, R.id.agent_interest_price_tv, "field 'agent_interest_price_tv'", TextView.class);
    target.agent_interest_buy_now_tv = Utils.findRequiredViewAsType(source, R.id.agent_interest_buy_now_tv, "field 'agent_interest_buy_now_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentInterestActivity target = this.target;
    // Clearing target first makes any later call throw here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.agent_interest_validity_period_tv = null;
    target.agent_interest_content_web = null;
    target.agent_interest_price_tv = null;
    target.agent_interest_buy_now_tv = null;
  }
}
