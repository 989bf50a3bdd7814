/*
 * Finds the views of FranchiseeInformationActivity's form by id and writes them into the
 * activity's fields, and unbind sets those same fields back to null. The form covers a tips row,
 * store and owner text inputs, business-hours, delivery-time and city rows with their text, and a
 * next button. Construct it after the activity's layout is set, and call unbind at most once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class FranchiseeInformationActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, nulled by unbind; null here means the bindings are already gone.
   */
  private FranchiseeInformationActivity target;

  @UiThread
  public FranchiseeInformationActivity_ViewBinding(FranchiseeInformationActivity target) {
    // Uses the window's decor view as the search root, so every id below must be in the layout the
    // activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FranchiseeInformationActivity_ViewBinding(FranchiseeInformationActivity target,
      View source) {
    // Fields are assigned in order, so a failing lookup leaves the fields before it set and those
    // after it untouched.
    this.target = target;

    // The activity must declare each of these fields with at least package access and a type the
    // found view can be assigned to, since they are written from this class in the same package.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.franchisee_information_tips_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_information_tips_rl, "field 'franchisee_information_tips_rl'", RelativeLayout.class);
    target.franchisee_information_tips_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_information_tips_tv, "field 'franchisee_information_tips_tv'", TextView.class);
    // Text inputs bind as EditText so the activity can read what was typed; the rows ending in _ll
    // are LinearLayouts, separate from the TextViews that show their values.
    target.franchisee_information_store_name_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_store_name_edt, "field 'franchisee_information_store_name_edt'", EditText.class);
    target.franchisee_information_user_name_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_user_name_edt, "field 'franchisee_information_user_name_edt'", EditText.class);
    target.franchisee_information_id_card_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_id_card_edt, "field 'franchisee_information_id_card_edt'", EditText.class);
    target.franchisee_information_business_hours_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_information_business_hours_ll, "field 'franchisee_information_business_hours_ll'", LinearLayout.class);
    target.franchisee_information_business_hours_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_information_business_hours_tv, "field 'franchisee_information_business_hours_tv'", TextView.class);
    target.franchisee_information_delivery_time_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_information_delivery_time_ll, "field 'franchisee_information_delivery_time_ll'", LinearLayout.class);
    target.franchisee_information_delivery_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_information_delivery_time_tv, "field 'franchisee_information_delivery_time_tv'", TextView.class);
    target.franchisee_information_store_phone_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_store_phone_edt, "field 'franchisee_information_store_phone_edt'", EditText.class);
    target.franchisee_information_city_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_information_city_tv, "field 'franchisee_information_city_tv'", TextView.class);
    target.franchisee_information_address_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_address_edt, "field 'franchisee_information_address_edt'", EditText.class);
    target.franchisee_information_invitation_code_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_invitation_code_edt, "field 'franchisee_information_invitation_code_edt'", EditText.class);
    target.franchisee_information_introduction_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_introduction_edt, "field 'franchisee_information_introduction_edt'", EditText.class);
    // The next button binds as a Button; a view of another class under this id makes the lookup
    // fail.
    target.franchisee_information_next_btn = Utils.findRequiredViewAsType(source, R.id.franchisee_information_next_btn, "field 'franchisee_information_next_btn'", Button.class);
    // city_ll is bound last and cleared last in unbind, so both lists cover the same eighteen
    // fields.
    target.franchisee_information_city_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_information_city_ll, "field 'franchisee_information_city_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseeInformationActivity target = this.target;
    // Calling unbind twice throws IllegalStateException rather than clearing an already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer refers to its
    // views through them.
    target.title_back_img = null;
    target.title_center_text = null;
    target.franchisee_information_tips_rl = null;
    target.franchisee_information_tips_tv = null;
    target.franchisee_information_store_name_edt = null;
    target.franchisee_information_user_name_edt = null;
    target.franchisee_information_id_card_edt = null;
    target.franchisee_information_business_hours_ll = null;
    target.franchisee_information_business_hours_tv = null;
    target.franchisee_information_delivery_time_ll = null;
    target.franchisee_information_delivery_time_tv = null;
    target.franchisee_information_store_phone_edt = null;
    target.franchisee_information_city_tv = null;
    target.franchisee_information_address_edt = null;
    target.franchisee_information_invitation_code_edt = null;
    target.franchisee_information_introduction_edt = null;
    target.franchisee_information_next_btn = null;
    target.franchisee_information_city_ll = null;
  }
}
