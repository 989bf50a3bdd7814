/*
 * Connects the 24 views of the agent dashboard layout to the same-named fields of AgentActivity,
 * and detaches them again. The constructor searches a root view for each resource id and casts the
 * result to the field's type; unbind() sets the same fields back to null. Both lists must stay in
 * step with the @BindView fields in AgentActivity. A binding instance can be unbound only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AgentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets this to null and uses that null to reject a second call.
   */
  private AgentActivity target;

  @UiThread
  public AgentActivity_ViewBinding(AgentActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentActivity_ViewBinding(AgentActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is not an instance
    // of the given class. The quoted text names the field in that error.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.agent_msg_ll = Utils.findRequiredViewAsType(source, R.id.agent_msg_ll, "field 'agent_msg_ll'", LinearLayout.class);
    target.agent_no_msg_tv = Utils.findRequiredViewAsType(source, R.id.agent_no_msg_tv, "field 'agent_no_msg_tv'", TextView.class);
    target.agent_responsible_area_ll = Utils.findRequiredViewAsType(source, R.id.agent_responsible_area_ll, "field 'agent_responsible_area_ll'", LinearLayout.class);
    target.agency_information_ll = Utils.findRequiredViewAsType(source, R.id.agency_information_ll, "field 'agency_information_ll'", LinearLayout.class);
    // Requested as CircleImageView so it can be assigned to the field's type directly. A view of
    // another class under this id fails the type check.
    target.agent_store_images_iv = Utils.findRequiredViewAsType(source, R.id.agent_store_images_iv, "field 'agent_store_images_iv'", CircleImageView.class);
    target.agent_name_tv = Utils.findRequiredViewAsType(source, R.id.agent_name_tv, "field 'agent_name_tv'", TextView.class);
    target.agent_company_site_tv = Utils.findRequiredViewAsType(source, R.id.agent_company_site_tv, "field 'agent_company_site_tv'", TextView.class);
    target.agent_company_phone_tv = Utils.findRequiredViewAsType(source, R.id.agent_company_phone_tv, "field 'agent_company_phone_tv'", TextView.class);
    // Looked up as LinearLayout, matching the field type, so the layout must inflate a
    // LinearLayout or a subclass under this id.
    target.agent_today_income_rl = Utils.findRequiredViewAsType(source, R.id.agent_today_income_rl, "field 'agent_today_income_rl'", LinearLayout.class);
    target.agent_day_total_tv = Utils.findRequiredViewAsType(source, R.id.agent_day_total_tv, "field 'agent_day_total_tv'", TextView.class);
    target.agent_cumulative_income_rl = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_rl, "field 'agent_cumulative_income_rl'", LinearLayout.class);
    target.agent_total_tv = Utils.findRequiredViewAsType(source, R.id.agent_total_tv, "field 'agent_total_tv'", TextView.class);
    target.agent_interest_ll = Utils.findRequiredViewAsType(source, R.id.agent_interest_ll, "field 'agent_interest_ll'", LinearLayout.class);
    target.agent_received_evaluation_ll = Utils.findRequiredViewAsType(source, R.id.agent_received_evaluation_ll, "field 'agent_received_evaluation_ll'", LinearLayout.class);
    target.agent_franchisees_number_ll = Utils.findRequiredViewAsType(source, R.id.agent_franchisees_number_ll, "field 'agent_franchisees_number_ll'", LinearLayout.class);
    target.agent_evaluation_supervision_ll = Utils.findRequiredViewAsType(source, R.id.agent_evaluation_supervision_ll, "field 'agent_evaluation_supervision_ll'", LinearLayout.class);
    target.agent_new_franchisee_ll = Utils.findRequiredViewAsType(source, R.id.agent_new_franchisee_ll, "field 'agent_new_franchisee_ll'", LinearLayout.class);
    target.agent_manage_number_tv = Utils.findRequiredViewAsType(source, R.id.agent_manage_number_tv, "field 'agent_manage_number_tv'", TextView.class);
    target.agent_day_alliance_business_tv = Utils.findRequiredViewAsType(source, R.id.agent_day_alliance_business_tv, "field 'agent_day_alliance_business_tv'", TextView.class);
    target.agent_total_alliance_business_tv = Utils.findRequiredViewAsType(source, R.id.agent_total_alliance_business_tv, "field 'agent_total_alliance_business_tv'", TextView.class);
    target.agent_evaluate_number_tv = Utils.findRequiredViewAsType(source, R.id.agent_evaluate_number_tv, "field 'agent_evaluate_number_tv'", TextView.class);
    target.agent_pastdue_time_tv = Utils.findRequiredViewAsType(source, R.id.agent_pastdue_time_tv, "field 'agent_pastdue_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentActivity target = this.target;
    // Clearing target before the fields makes any later unbind() fail at the check above instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views. Anything in AgentActivity that touches
    // these fields afterwards, such as setData, would hit a NullPointerException.
    target.title_back_img = null;
    target.title_center_text = null;
    target.agent_msg_ll = null;
    target.agent_no_msg_tv = null;
    target.agent_responsible_area_ll = null;
    target.agency_information_ll = null;
    target.agent_store_images_iv = null;
    target.agent_name_tv = null;
    target.agent_company_site_tv = null;
    target.agent_company_phone_tv = null;
    target.agent_today_income_rl = null;
    target.agent_day_total_tv = null;
    target.agent_cumulative_income_rl = null;
    target.agent_total_tv = null;
    target.agent_interest_ll = null;
    target.agent_received_evaluation_ll = null;
    target.agent_franchisees_number_ll = null;
    target.agent_evaluation_supervision_ll = null;
    target.agent_new_franchisee_ll = null;
    target.agent_manage_number_tv = null;
    target.agent_day_alliance_business_tv = null;
    target.agent_total_alliance_business_tv = null;
    target.agent_evaluate_number_tv = null;
    target.agent_pastdue_time_tv = null;
  }
}
