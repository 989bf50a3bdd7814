/*
 * Binds the four views of a recommended-product list item into a RecommendedProductItemHolder and
 * later releases them. The constructor looks up each view in the source view by resource id.
 * unbind nulls the same fields and drops the holder reference, so a binding can be released only
 * once.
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

public class RecommendedProductItemHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value marks bindings that are already
   * released.
   */
  private RecommendedProductItemHolder target;

  @UiThread
  public RecommendedProductItemHolder_ViewBinding(RecommendedProductItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // RoundAngleImageView. The quoted field name appears in that error, so a broken layout shows
    // up here, at bind time.
    target.item_recommended_product_iv = Utils.findRequiredViewAsType(source, R.id.item_recommended_product_iv, "field 'item_recommended_product_iv'", RoundAngleImageView.class);
    target.item_recommended_product_name_tv = Utils.findRequiredViewAsType(source, R.id.item_recommended_product_name_tv, "field 'item_recommended_product_name_tv'", TextView.class);
    target.item_recommended_product_price_tv = Utils.findRequiredViewAsType(source, R.id.item_recommended_product_price_tv, "field 'item_recommended_product_price_tv'", TextView.class);
    target.item_recommended_product_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_recommended_product_vip_price_tv, "field 'item_recommended_product_vip_price_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedProductItemHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_recommended_product_iv = null;
    target.item_recommended_product_name_tv = null;
    target.item_recommended_product_price_tv = null;
    target.item_recommended_product_vip_price_tv = null;
  }
}
