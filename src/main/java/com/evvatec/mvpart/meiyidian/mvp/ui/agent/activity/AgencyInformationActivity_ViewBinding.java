/*
 * Connects the activity's bound fields to their views and later clears them. Each constructor
 * finds every view by id under the given root and assigns it to the matching field. unbind sets
 * the same fields back to null, and a binding can be cleared only once, because a second call
 * throws.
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

public class AgencyInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private AgencyInformationActivity target;

  @UiThread
  public AgencyInformationActivity_ViewBinding(AgencyInformationActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyInformationActivity_ViewBinding(AgencyInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under the root or the view is not of
    // the stated class, and the error names the field from the description string. So the layout
    // must contain all fourteen views.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.agency_information_tips_rl = Utils.findRequiredViewAsType(source, R.id.agency_information_tips_rl, "field 'agency_information_tips_rl'", RelativeLayout.class);
    target.agency_information_tips_tv = Utils.findRequiredViewAsType(source, R.id.agency_information_tips_tv, "field 'agency_information_tips_tv'", TextView.class);
    target.agency_information_name_edt = Utils.findRequiredViewAsType(source, R.id.agency_information_name_edt, "field 'agency_information_name_edt'", EditText.class);
    target.agency_information_legal_person_edt = Utils.findRequiredViewAsType(source, R.id.agency_information_legal_person_edt, "field 'agency_information_legal_person_edt'", EditText.class);
    target.agency_information_legal_person_id_edt = Utils.findRequiredViewAsType(source, R.id.agency_information_legal_person_id_edt, "field 'agency_information_legal_person_id_edt'", EditText.class);
    target.agency_information_company_phone_edt = Utils.findRequiredViewAsType(source, R.id.agency_information_company_phone_edt, "field 'agency_information_company_phone_edt'", EditText.class);
    target.agency_information_company_site_ll = Utils.findRequiredViewAsType(source, R.id.agency_information_company_site_ll, "field 'agency_information_company_site_ll'", LinearLayout.class);
    target.agency_information_company_site_tv = Utils.findRequiredViewAsType(source, R.id.agency_information_company_site_tv, "field 'agency_information_company_site_tv'", TextView.class);
    target.agency_information_company_address_edt = Utils.findRequiredViewAsType(source, R.id.agency_information_company_address_edt, "field 'agency_information_company_address_edt'", EditText.class);
    target.agency_information_referrer_invita_code_edt = Utils.findRequiredViewAsType(source, R.id.agency_information_referrer_invita_code_edt, "field 'agency_information_referrer_invita_code_edt'", EditText.class);
    target.agency_information_store_introduce_edt = Utils.findRequiredViewAsType(source, R.id.agency_information_store_introduce_edt, "field 'agency_information_store_introduce_edt'", EditText.class);
    target.agency_information_next_btn = Utils.findRequiredViewAsType(source, R.id.agency_information_next_btn, "field 'agency_information_next_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is cleared before the views are released, so
    // a second call sees null and throws instead of clearing again.
    AgencyInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views, and any use of them
    // after this point sees null.
    target.title_back_img = null;
    target.title_center_text = null;
    target.agency_information_tips_rl = null;
    target.agency_information_tips_tv = null;
    target.agency_information_name_edt = null;
    target.agency_information_legal_person_edt = null;
    target.agency_information_legal_person_id_edt = null;
    target.agency_information_company_phone_edt = null;
    target.agency_information_company_site_ll = null;
    target.agency_information_company_site_tv = null;
    target.agency_information_company_address_edt = null;
    target.agency_information_referrer_invita_code_edt = null;
    target.agency_information_store_introduce_edt = null;
    target.agency_information_next_btn = null;
  }
}
