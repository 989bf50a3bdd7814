/*
 * Looks up fourteen views of a supplier or franchisee information screen by resource id and stores
 * them in the given activity's fields, then clears those fields again on request. One of the two
 * constructors does all the binding, and unbind reverses it. The target field is shared state: it
 * is non-null while the bindings are live and null once they are cleared. Callers must construct
 * the binding after the layout is inflated and call unbind at most once.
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

public class SupplierInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound; set to null by unbind, which makes a second unbind fail.
   */
  private SupplierInformationActivity target;

  @UiThread
  public SupplierInformationActivity_ViewBinding(SupplierInformationActivity target) {
    // Searches from the window's decor view, so every view in the activity's window is reachable;
    // the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierInformationActivity_ViewBinding(SupplierInformationActivity target, View source) {
    // Stored before any lookup, so unbind can later find the activity whose fields were filled.
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type; the
    // quoted text names the field in that failure message.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.franchisee_information_tips_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_information_tips_rl, "field 'franchisee_information_tips_rl'", RelativeLayout.class);
    target.franchisee_information_tips_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_information_tips_tv, "field 'franchisee_information_tips_tv'", TextView.class);
    target.franchisee_information_store_name_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_store_name_edt, "field 'franchisee_information_store_name_edt'", EditText.class);
    target.franchisee_information_user_name_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_user_name_edt, "field 'franchisee_information_user_name_edt'", EditText.class);
    target.franchisee_information_id_card_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_id_card_edt, "field 'franchisee_information_id_card_edt'", EditText.class);
    target.franchisee_information_store_phone_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_store_phone_edt, "field 'franchisee_information_store_phone_edt'", EditText.class);
    target.franchisee_information_city_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_information_city_tv, "field 'franchisee_information_city_tv'", TextView.class);
    target.franchisee_information_address_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_address_edt, "field 'franchisee_information_address_edt'", EditText.class);
    target.franchisee_information_invitation_code_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_invitation_code_edt, "field 'franchisee_information_invitation_code_edt'", EditText.class);
    target.franchisee_information_introduction_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_introduction_edt, "field 'franchisee_information_introduction_edt'", EditText.class);
    target.franchisee_information_next_btn = Utils.findRequiredViewAsType(source, R.id.franchisee_information_next_btn, "field 'franchisee_information_next_btn'", Button.class);
    // The city row layout is bound separately from the city text view at 39, so the row and its
    // label are distinct fields.
    target.franchisee_information_city_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_information_city_ll, "field 'franchisee_information_city_ll'", LinearLayout.class);
  }

  /**
   * The CallSuper annotation requires any overriding unbind to call this one so these fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SupplierInformationActivity target = this.target;
    // Guards against double unbind: after the first call target is null, so a repeat throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views of the released layout.
    target.title_back_img = null;
    target.title_center_text = null;
    target.franchisee_information_tips_rl = null;
    target.franchisee_information_tips_tv = null;
    target.franchisee_information_store_name_edt = null;
    target.franchisee_information_user_name_edt = null;
    target.franchisee_information_id_card_edt = null;
    target.franchisee_information_store_phone_edt = null;
    target.franchisee_information_city_tv = null;
    target.franchisee_information_address_edt = null;
    target.franchisee_information_invitation_code_edt = null;
    target.franchisee_information_introduction_edt = null;
    target.franchisee_information_next_btn = null;
    target.franchisee_information_city_ll = null;
  }
}
