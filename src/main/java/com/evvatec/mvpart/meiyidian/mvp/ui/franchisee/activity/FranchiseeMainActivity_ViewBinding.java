/*
 * Wires FranchiseeMainActivity's view fields to its layout and releases them again. One
 * constructor takes the root view from the activity's window and hands off to the other. That
 * constructor looks up thirty-two views by id and assigns them to the activity's fields. unbind
 * reverses this by nulling the same fields. The target reference shared by both methods is the
 * only state, and the order is fixed: bind once, then unbind at most once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class FranchiseeMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on this to reject a repeat call.
   */
  private FranchiseeMainActivity target;

  /**
   * Android views should be touched only from the main thread. This overload roots every lookup at
   * the decor view, so ids are searched across the whole window.
   */
  @UiThread
  public FranchiseeMainActivity_ViewBinding(FranchiseeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FranchiseeMainActivity_ViewBinding(FranchiseeMainActivity target, View source) {
    // Stored before the lookups so unbind can reach the activity. If a lookup below throws, the
    // fields already assigned keep their views.
    this.target = target;

    // Every lookup follows the same rule: the view with this id must exist under source and be an
    // instance of the named class. Otherwise IllegalStateException is thrown, naming the quoted
    // field.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    // CircleImageView comes from the hdodenhof library, so the layout must declare this id with
    // that class or a subclass of it.
    target.franchisee_main_store_image_iv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_store_image_iv, "field 'franchisee_main_store_image_iv'", CircleImageView.class);
    target.franchisee_main_store_name_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_store_name_tv, "field 'franchisee_main_store_name_tv'", TextView.class);
    target.franchisee_main_business_hours_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_business_hours_tv, "field 'franchisee_main_business_hours_tv'", TextView.class);
    target.franchisee_main_delivery_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_delivery_time_tv, "field 'franchisee_main_delivery_time_tv'", TextView.class);
    target.franchisee_main_store_site_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_store_site_tv, "field 'franchisee_main_store_site_tv'", TextView.class);
    target.franchisee_main_information_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_main_information_ll, "field 'franchisee_main_information_ll'", LinearLayout.class);
    target.franchisee_main_msg_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_main_msg_ll, "field 'franchisee_main_msg_ll'", LinearLayout.class);
    target.franchisee_main_today_income_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_main_today_income_rl, "field 'franchisee_main_today_income_rl'", RelativeLayout.class);
    target.franchisee_main_day_total_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_day_total_tv, "field 'franchisee_main_day_total_tv'", TextView.class);
    target.franchisee_main_cumulative_income_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_main_cumulative_income_rl, "field 'franchisee_main_cumulative_income_rl'", RelativeLayout.class);
    target.franchisee_main_total_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_total_tv, "field 'franchisee_main_total_tv'", TextView.class);
    target.franchisee_main_product_order_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_product_order_tv, "field 'franchisee_main_product_order_tv'", TextView.class);
    // These fields end in _rl, as do the two after the service order text, yet all are checked
    // against LinearLayout. The class passed here, not the suffix, is what the layout must match.
    target.franchisee_main_dfh_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_main_dfh_rl, "field 'franchisee_main_dfh_rl'", LinearLayout.class);
    target.franchisee_main_dsh_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_main_dsh_rl, "field 'franchisee_main_dsh_rl'", LinearLayout.class);
    target.franchisee_main_dpj_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_main_dpj_rl, "field 'franchisee_main_dpj_rl'", LinearLayout.class);
    target.franchisee_main_ywc_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_main_ywc_rl, "field 'franchisee_main_ywc_rl'", LinearLayout.class);
    target.franchisee_main_service_order_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_service_order_tv, "field 'franchisee_main_service_order_tv'", TextView.class);
    target.franchisee_main_xfz_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_main_xfz_rl, "field 'franchisee_main_xfz_rl'", LinearLayout.class);
    target.franchisee_main_service_ywc_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_main_service_ywc_rl, "field 'franchisee_main_service_ywc_rl'", LinearLayout.class);
    target.franchisee_main_cumulative_sales_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_main_cumulative_sales_ll, "field 'franchisee_main_cumulative_sales_ll'", LinearLayout.class);
    target.franchisee_main_cumulative_sales_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_cumulative_sales_tv, "field 'franchisee_main_cumulative_sales_tv'", TextView.class);
    target.franchisee_main_vip_number_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_vip_number_tv, "field 'franchisee_main_vip_number_tv'", TextView.class);
    target.franchisee_main_subordinate_franchisee_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_main_subordinate_franchisee_ll, "field 'franchisee_main_subordinate_franchisee_ll'", LinearLayout.class);
    target.franchisee_main_subordinate_franchisee_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_subordinate_franchisee_tv, "field 'franchisee_main_subordinate_franchisee_tv'", TextView.class);
    target.franchisee_main_franchisee_rights_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_franchisee_rights_tv, "field 'franchisee_main_franchisee_rights_tv'", TextView.class);
    target.franchisee_main_no_msg_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_no_msg_tv, "field 'franchisee_main_no_msg_tv'", TextView.class);
    target.franchisee_main_evaluation_agent_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_main_evaluation_agent_ll, "field 'franchisee_main_evaluation_agent_ll'", LinearLayout.class);
    target.franchisee_main_members_sold_number_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_main_members_sold_number_ll, "field 'franchisee_main_members_sold_number_ll'", LinearLayout.class);
    target.franchisee_main_franchisee_rights_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_main_franchisee_rights_ll, "field 'franchisee_main_franchisee_rights_ll'", LinearLayout.class);
    // Last lookup. Any binding appended after it also needs a null assignment at the end of
    // unbind.
    target.franchisee_main_scan_code_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_scan_code_tv, "field 'franchisee_main_scan_code_tv'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, or their parent's fields stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is emptied.
    FranchiseeMainActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same thirty-two fields in the same order as the constructor assigned them. The
    // activity then holds no view references once its layout is torn down, and reading any of
    // these fields afterwards gives null.
    target.title_back_img = null;
    target.title_center_text = null;
    target.franchisee_main_store_image_iv = null;
    target.franchisee_main_store_name_tv = null;
    target.franchisee_main_business_hours_tv = null;
    target.franchisee_main_delivery_time_tv = null;
    target.franchisee_main_store_site_tv = null;
    target.franchisee_main_information_ll = null;
    target.franchisee_main_msg_ll = null;
    target.franchisee_main_today_income_rl = null;
    target.franchisee_main_day_total_tv = null;
    target.franchisee_main_cumulative_income_rl = null;
    target.franchisee_main_total_tv = null;
    target.franchisee_main_product_order_tv = null;
    target.franchisee_main_dfh_rl = null;
    target.franchisee_main_dsh_rl = null;
    target.franchisee_main_dpj_rl = null;
    target.franchisee_main_ywc_rl = null;
    target.franchisee_main_service_order_tv = null;
    target.franchisee_main_xfz_rl = null;
    target.franchisee_main_service_ywc_rl = null;
    target.franchisee_main_cumulative_sales_ll = null;
    target.franchisee_main_cumulative_sales_tv = null;
    target.franchisee_main_vip_number_tv = null;
    target.franchisee_main_subordinate_franchisee_ll = null;
    target.franchisee_main_subordinate_franchisee_tv = null;
    target.franchisee_main_franchisee_rights_tv = null;
    target.franchisee_main_no_msg_tv = null;
    target.franchisee_main_evaluation_agent_ll = null;
    target.franchisee_main_members_sold_number_ll = null;
    target.franchisee_main_franchisee_rights_ll = null;
    target.franchisee_main_scan_code_tv = null;
  }
}
