/*
 * Binds the single CheckBox of a specification row to SpecificationsCheckItemHolder and nulls it
 * in unbind. The target reference is dropped first, so calling unbind a second time throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class SpecificationsCheckItemHolder_ViewBinding implements Unbinder {
  private SpecificationsCheckItemHolder target;

  @UiThread
  public SpecificationsCheckItemHolder_ViewBinding(SpecificationsCheckItemHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view found there is not a CheckBox.
    target.item_specifications_check = Utils.findRequiredViewAsType(source, R.id.item_specifications_check, "field 'item_specifications_check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationsCheckItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_specifications_check = null;
  }
}
