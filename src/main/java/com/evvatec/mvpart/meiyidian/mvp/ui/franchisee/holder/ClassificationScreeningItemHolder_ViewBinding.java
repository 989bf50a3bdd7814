/*
 * Connects a ClassificationScreeningItemHolder to its row layout. The constructor looks up the
 * checkbox by id in the given view and stores it in the holder's field; unbind clears that field
 * and the held target.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class ClassificationScreeningItemHolder_ViewBinding implements Unbinder {
  private ClassificationScreeningItemHolder target;

  @UiThread
  public ClassificationScreeningItemHolder_ViewBinding(ClassificationScreeningItemHolder target,
      View source) {
    this.target = target;

    target.item_classification_screening_check = Utils.findRequiredViewAsType(source, R.id.item_classification_screening_check, "field 'item_classification_screening_check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationScreeningItemHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_classification_screening_check = null;
  }
}
