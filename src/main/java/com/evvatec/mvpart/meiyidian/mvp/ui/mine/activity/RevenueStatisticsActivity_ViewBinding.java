/*
 * Connects the activity's seventeen view fields to views found by id and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each id
 * under the given root, checks its type and assigns it to the matching field. A missing or wrongly
 * typed view fails with a message that names the field. unbind works only once: it drops the
 * target reference, then sets every bound field to null.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class RevenueStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active; unbind sets it to null to mark them cleared.
   */
  private RevenueStatisticsActivity target;

  @UiThread
  public RevenueStatisticsActivity_ViewBinding(RevenueStatisticsActivity target) {
    // Searching from the decor view reaches any view in the activity's window, including the title
    // bar included from the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevenueStatisticsActivity_ViewBinding(RevenueStatisticsActivity target, View source) {
    this.target = target;

    // Each lookup is required. The quoted field name appears in the error raised when the id is
    // missing or the view is not of the expected class. titleBgLl is the one field whose name
    // differs from its id, title_bg_ll.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.revenue_statistics_total_revenue_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_total_revenue_tv, "field 'revenue_statistics_total_revenue_tv'", TextView.class);
    target.recommended_user_registration_rl = Utils.findRequiredViewAsType(source, R.id.recommended_user_registration_rl, "field 'recommended_user_registration_rl'", RelativeLayout.class);
    target.revenue_statistics_money_registration_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_money_registration_tv, "field 'revenue_statistics_money_registration_tv'", TextView.class);
    target.revenue_statistics_number_registration_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_number_registration_tv, "field 'revenue_statistics_number_registration_tv'", TextView.class);
    target.recommended_franchisee_rl = Utils.findRequiredViewAsType(source, R.id.recommended_franchisee_rl, "field 'recommended_franchisee_rl'", RelativeLayout.class);
    target.revenue_statistics_money_franchisee_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_money_franchisee_tv, "field 'revenue_statistics_money_franchisee_tv'", TextView.class);
    target.revenue_statistics_number_franchisee_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_number_franchisee_tv, "field 'revenue_statistics_number_franchisee_tv'", TextView.class);
    target.recommended_agent_rl = Utils.findRequiredViewAsType(source, R.id.recommended_agent_rl, "field 'recommended_agent_rl'", RelativeLayout.class);
    target.revenue_statistics_money_agent_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_money_agent_tv, "field 'revenue_statistics_money_agent_tv'", TextView.class);
    target.revenue_statistics_number_agent_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_number_agent_tv, "field 'revenue_statistics_number_agent_tv'", TextView.class);
    target.recommended_user_spending_rl = Utils.findRequiredViewAsType(source, R.id.recommended_user_spending_rl, "field 'recommended_user_spending_rl'", RelativeLayout.class);
    target.revenue_statistics_money_spending_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_money_spending_tv, "field 'revenue_statistics_money_spending_tv'", TextView.class);
    target.revenue_statistics_number_spending_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_number_spending_tv, "field 'revenue_statistics_number_spending_tv'", TextView.class);
    target.titleBgLl = Utils.findRequiredViewAsType(source, R.id.title_bg_ll, "field 'titleBgLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field is cleared before anything else, so a second unbind
    // throws IllegalStateException instead of clearing the views again.
    RevenueStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any activity code that reads the bound views, such as setData or
    // onClick, will find null.
    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_text = null;
    target.revenue_statistics_total_revenue_tv = null;
    target.recommended_user_registration_rl = null;
    target.revenue_statistics_money_registration_tv = null;
    target.revenue_statistics_number_registration_tv = null;
    target.recommended_franchisee_rl = null;
    target.revenue_statistics_money_franchisee_tv = null;
    target.revenue_statistics_number_franchisee_tv = null;
    target.recommended_agent_rl = null;
    target.revenue_statistics_money_agent_tv = null;
    target.revenue_statistics_number_agent_tv = null;
    target.recommended_user_spending_rl = null;
    target.revenue_statistics_money_spending_tv = null;
    target.revenue_statistics_number_spending_tv = null;
    target.titleBgLl = null;
  }
}
