/*
 * Binds three views of a product card to HomeFuliProductHolder's fields. The lookups are required
 * ones, so they throw on a missing or wrongly typed view, and unbind releases the fields again.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class HomeFuliProductHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run.
   */
  private HomeFuliProductHolder target;

  @UiThread
  public HomeFuliProductHolder_ViewBinding(HomeFuliProductHolder target, View source) {
    this.target = target;

    target.fuliProductName = Utils.findRequiredViewAsType(source, R.id.fuli_product_name, "field 'fuliProductName'", TextView.class);
    target.fuliProductPrice = Utils.findRequiredViewAsType(source, R.id.fuli_product_price, "field 'fuliProductPrice'", TextView.class);
    target.fuliProductIcon = Utils.findRequiredViewAsType(source, R.id.fuli_product_icon, "field 'fuliProductIcon'", RoundAngleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFuliProductHolder target = this.target;
    // Rejects a second unbind call with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves the holder's view fields null, so setData must not run after this.
    target.fuliProductName = null;
    target.fuliProductPrice = null;
    target.fuliProductIcon = null;
  }
}
