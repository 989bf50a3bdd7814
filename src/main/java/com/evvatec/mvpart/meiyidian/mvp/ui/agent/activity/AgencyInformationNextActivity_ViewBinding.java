/*
 * Connects the views of the agency-information follow-up screen to the fields of
 * AgencyInformationNextActivity, and later detaches them. The constructor looks up each view by
 * resource id under a root view and casts it to the field's type. unbind() clears the same eight
 * fields and can run only once per instance.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class AgencyInformationNextActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It is set in the constructor and set back to null by
   * unbind(), which uses that null to detect a repeated call.
   */
  private AgencyInformationNextActivity target;

  @UiThread
  public AgencyInformationNextActivity_ViewBinding(AgencyInformationNextActivity target) {
    // Uses the window's decor view as the search root, so any view anywhere in the window's layout
    // can be found. The activity's content view must already be set, or the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyInformationNextActivity_ViewBinding(AgencyInformationNextActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not an instance of the
    // given class. The quoted string names the field in that error message.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.agency_information_next_images_tv = Utils.findRequiredViewAsType(source, R.id.agency_information_next_images_tv, "field 'agency_information_next_images_tv'", TextView.class);
    target.agency_information_next_rv = Utils.findRequiredViewAsType(source, R.id.agency_information_next_rv, "field 'agency_information_next_rv'", RecyclerView.class);
    target.agency_information_next_business_license_iv = Utils.findRequiredViewAsType(source, R.id.agency_information_next_business_license_iv, "field 'agency_information_next_business_license_iv'", ImageView.class);
    target.agency_information_next_id_card_reverse_iv = Utils.findRequiredViewAsType(source, R.id.agency_information_next_id_card_reverse_iv, "field 'agency_information_next_id_card_reverse_iv'", ImageView.class);
    target.agency_information_next_id_card_front_iv = Utils.findRequiredViewAsType(source, R.id.agency_information_next_id_card_front_iv, "field 'agency_information_next_id_card_front_iv'", ImageView.class);
    target.agency_information_next_submit_btn = Utils.findRequiredViewAsType(source, R.id.agency_information_next_submit_btn, "field 'agency_information_next_submit_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyInformationNextActivity target = this.target;
    // A second unbind() on the same instance throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. After this, any code in the
    // activity that touches them gets a NullPointerException.
    target.title_back_img = null;
    target.title_center_text = null;
    target.agency_information_next_images_tv = null;
    target.agency_information_next_rv = null;
    target.agency_information_next_business_license_iv = null;
    target.agency_information_next_id_card_reverse_iv = null;
    target.agency_information_next_id_card_front_iv = null;
    target.agency_information_next_submit_btn = null;
  }
}
