/*
 * Binds the two views of a MatchingProductItemHolder, the cover image and the VIP price, by id
 * inside the item view, and nulls them again on unbind.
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

/**产品信息
 * ================================================
 */
public class MatchingProductItemHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; its null state is how a repeated
   * unbind is detected.
   */
  private MatchingProductItemHolder target;

  @UiThread
  public MatchingProductItemHolder_ViewBinding(MatchingProductItemHolder target, View source) {
    this.target = target;

    // If this id is absent or the view has another class, the lookup fails with an error that
    // names the quoted field.
    target.item_matching_product_iv = Utils.findRequiredViewAsType(source, R.id.item_matching_product_iv, "field 'item_matching_product_iv'", RoundAngleImageView.class);
    target.item_matching_product_vip_price = Utils.findRequiredViewAsType(source, R.id.item_matching_product_vip_price, "field 'item_matching_product_vip_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchingProductItemHolder target = this.target;
    // unbind works once; a second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_matching_product_iv = null;
    target.item_matching_product_vip_price = null;
  }
}
