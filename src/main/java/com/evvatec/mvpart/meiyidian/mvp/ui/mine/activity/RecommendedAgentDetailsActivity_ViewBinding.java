/*
 * Binds RecommendedAgentDetailsActivity's @BindView fields to views in its layout under
 * ButterKnife's Unbinder contract. The constructor looks up each view id under a root view and
 * assigns it to the matching activity field, and unbind releases those fields. The assignments
 * need the activity's fields to be non-private and in this same package.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendedAgentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private RecommendedAgentDetailsActivity target;

  @UiThread
  public RecommendedAgentDetailsActivity_ViewBinding(RecommendedAgentDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendedAgentDetailsActivity_ViewBinding(RecommendedAgentDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.recommended_agent_details_money_tv = Utils.findRequiredViewAsType(source, R.id.recommended_agent_details_money_tv, "field 'recommended_agent_details_money_tv'", TextView.class);
    target.recommended_agent_details_number_tv = Utils.findRequiredViewAsType(source, R.id.recommended_agent_details_number_tv, "field 'recommended_agent_details_number_tv'", TextView.class);
    target.recommended_agent_details_srl = Utils.findRequiredViewAsType(source, R.id.recommended_agent_details_srl, "field 'recommended_agent_details_srl'", SmartRefreshLayout.class);
    target.recommended_agent_details_rv = Utils.findRequiredViewAsType(source, R.id.recommended_agent_details_rv, "field 'recommended_agent_details_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedAgentDetailsActivity target = this.target;
    // A second call to unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of them in
    // the activity then throws NullPointerException.
    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_text = null;
    target.recommended_agent_details_money_tv = null;
    target.recommended_agent_details_number_tv = null;
    target.recommended_agent_details_srl = null;
    target.recommended_agent_details_rv = null;
  }
}
