/*
 * Binds the views of the supplier information next screen to the matching fields of
 * SupplierInformationNextActivity, and clears them again through the Unbinder contract. The
 * constructor finds each view by id under a root view and assigns it to a field on the activity.
 * The butterknife Utils lookup throws if a view is missing or has the wrong type. unbind nulls the
 * same fields and drops the activity, so a binding can be used for exactly one bind and one
 * unbind.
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

public class SupplierInformationNextActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here marks the binding as already cleared.
   */
  private SupplierInformationNextActivity target;

  @UiThread
  public SupplierInformationNextActivity_ViewBinding(SupplierInformationNextActivity target) {
    // Uses the window's decor view as the search root so every view in the activity's layout is
    // reachable; this only works once the content view is set, otherwise the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierInformationNextActivity_ViewBinding(SupplierInformationNextActivity target,
      View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when the view is absent
    // or of another type.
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
    SupplierInformationNextActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer keeps references to views of a layout it has
    // unbound.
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
