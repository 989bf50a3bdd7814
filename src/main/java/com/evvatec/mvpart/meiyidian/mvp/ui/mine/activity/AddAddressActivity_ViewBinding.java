/*
 * Looks up the add-address screen's title bar, form inputs, default-address checkbox and save
 * button in a view tree and stores them in the activity's fields, then clears those fields on
 * unbind. The constructors need the activity's layout to be in place, because each lookup requires
 * its view to exist. unbind may run only once per binding.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private AddAddressActivity target;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Searches the whole window, starting at the decor view, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent or
    // the view is not of the given class.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.add_address_consignee_edt = Utils.findRequiredViewAsType(source, R.id.add_address_consignee_edt, "field 'add_address_consignee_edt'", EditText.class);
    target.add_address_phone_edt = Utils.findRequiredViewAsType(source, R.id.add_address_phone_edt, "field 'add_address_phone_edt'", EditText.class);
    target.add_address_city_tv = Utils.findRequiredViewAsType(source, R.id.add_address_city_tv, "field 'add_address_city_tv'", TextView.class);
    target.add_address_site_edt = Utils.findRequiredViewAsType(source, R.id.add_address_site_edt, "field 'add_address_site_edt'", EditText.class);
    target.add_address_default_check = Utils.findRequiredViewAsType(source, R.id.add_address_default_check, "field 'add_address_default_check'", CheckBox.class);
    target.add_address_save_tv = Utils.findRequiredViewAsType(source, R.id.add_address_save_tv, "field 'add_address_save_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.add_address_consignee_edt = null;
    target.add_address_phone_edt = null;
    target.add_address_city_tv = null;
    target.add_address_site_edt = null;
    target.add_address_default_check = null;
    target.add_address_save_tv = null;
  }
}
