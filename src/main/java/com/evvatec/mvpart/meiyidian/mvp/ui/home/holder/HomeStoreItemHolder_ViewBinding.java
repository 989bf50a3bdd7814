/*
 * Looks up four store-row views by id into HomeStoreItemHolder's fields and nulls them on unbind.
 * The lookups run in a different order from the field declarations, but each one is independent.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class HomeStoreItemHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run.
   */
  private HomeStoreItemHolder target;

  @UiThread
  public HomeStoreItemHolder_ViewBinding(HomeStoreItemHolder target, View source) {
    this.target = target;

    target.storeStar = Utils.findRequiredViewAsType(source, R.id.store_star, "field 'storeStar'", TextView.class);
    target.storeLocation = Utils.findRequiredViewAsType(source, R.id.store_location, "field 'storeLocation'", TextView.class);
    // Requested as ImageView, so any ImageView subclass in the layout passes the type check.
    target.storeImg = Utils.findRequiredViewAsType(source, R.id.store_img, "field 'storeImg'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeStoreItemHolder target = this.target;
    // A second unbind throws here before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeStar = null;
    target.storeLocation = null;
    target.storeImg = null;
    target.storeName = null;
  }
}
