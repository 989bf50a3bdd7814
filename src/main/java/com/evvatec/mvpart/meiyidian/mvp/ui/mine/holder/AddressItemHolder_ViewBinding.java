/*
 * Looks up the six views of an address row by id and assigns them to the holder's fields: name,
 * phone and detail text, the default checkbox, and the delete and edit text views. unbind nulls
 * them all. Each lookup throws if the id is missing or the view has another type, so the row
 * layout must hold all six with these types.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class AddressItemHolder_ViewBinding implements Unbinder {
  private AddressItemHolder target;

  @UiThread
  public AddressItemHolder_ViewBinding(AddressItemHolder target, View source) {
    this.target = target;

    target.item_address_name_tv = Utils.findRequiredViewAsType(source, R.id.item_address_name_tv, "field 'item_address_name_tv'", TextView.class);
    target.item_address_phone_tv = Utils.findRequiredViewAsType(source, R.id.item_address_phone_tv, "field 'item_address_phone_tv'", TextView.class);
    target.item_address_details_tv = Utils.findRequiredViewAsType(source, R.id.item_address_details_tv, "field 'item_address_details_tv'", TextView.class);
    target.item_address_default_check = Utils.findRequiredViewAsType(source, R.id.item_address_default_check, "field 'item_address_default_check'", CheckBox.class);
    target.item_address_delete_tv = Utils.findRequiredViewAsType(source, R.id.item_address_delete_tv, "field 'item_address_delete_tv'", TextView.class);
    target.item_address_edit_tv = Utils.findRequiredViewAsType(source, R.id.item_address_edit_tv, "field 'item_address_edit_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressItemHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's fields are null, so it must not be bound with setData again.
    target.item_address_name_tv = null;
    target.item_address_phone_tv = null;
    target.item_address_details_tv = null;
    target.item_address_default_check = null;
    target.item_address_delete_tv = null;
    target.item_address_edit_tv = null;
  }
}
