/*
 * Binds StoreDetailsItemHolder's single image field to its view by id and clears it again. The
 * constructor must run before setData uses the field, and unbind may be called only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class StoreDetailsItemHolder_ViewBinding implements Unbinder {
  private StoreDetailsItemHolder target;

  @UiThread
  public StoreDetailsItemHolder_ViewBinding(StoreDetailsItemHolder target, View source) {
    this.target = target;

    // The view is required: the id must exist under source as a RoundAngleImageView.
    target.item_store_details_iv = Utils.findRequiredViewAsType(source, R.id.item_store_details_iv, "field 'item_store_details_iv'", RoundAngleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailsItemHolder target = this.target;
    // Nulling target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_store_details_iv = null;
  }
}
