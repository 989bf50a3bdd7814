/*
 * Looks up the row checkbox by id in the row view and stores it in the holder field, and unbind
 * clears that field again. Lookup throws when the id is missing or the view is not a CheckBox, and
 * a second unbind also throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class JurisdictionItemHolder_ViewBinding implements Unbinder {
  private JurisdictionItemHolder target;

  @UiThread
  public JurisdictionItemHolder_ViewBinding(JurisdictionItemHolder target, View source) {
    this.target = target;

    target.item_jurisdiction_name_check = Utils.findRequiredViewAsType(source, R.id.item_jurisdiction_name_check, "field 'item_jurisdiction_name_check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JurisdictionItemHolder target = this.target;
    // Clearing target before the field is what lets a repeated unbind be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_jurisdiction_name_check = null;
  }
}
