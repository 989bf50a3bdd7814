/*
 * Binds the rounded cover image and four TextViews of a ShippingStatisticsItemHolder from its row
 * view, and nulls them on unbind. Each lookup throws if its id is missing or the view has another
 * type, so every field is set before setData reads it. The constructor runs first; unbind works
 * once and throws on a repeat.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class ShippingStatisticsItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; set to null by unbind so a second unbind is detected.
   */
  private ShippingStatisticsItemHolder target;

  @UiThread
  public ShippingStatisticsItemHolder_ViewBinding(ShippingStatisticsItemHolder target, View source) {
    this.target = target;

    // Must resolve to a RoundAngleImageView, since setData hands this field to Glide as the load
    // target.
    target.item_shipping_statistics_iv = Utils.findRequiredViewAsType(source, R.id.item_shipping_statistics_iv, "field 'item_shipping_statistics_iv'", RoundAngleImageView.class);
    target.item_shipping_statistics_name_tv = Utils.findRequiredViewAsType(source, R.id.item_shipping_statistics_name_tv, "field 'item_shipping_statistics_name_tv'", TextView.class);
    target.item_shipping_statistics_number_tv = Utils.findRequiredViewAsType(source, R.id.item_shipping_statistics_number_tv, "field 'item_shipping_statistics_number_tv'", TextView.class);
    target.item_shipping_statistics_vip_number_tv = Utils.findRequiredViewAsType(source, R.id.item_shipping_statistics_vip_number_tv, "field 'item_shipping_statistics_vip_number_tv'", TextView.class);
    // The category TextView is the last of the five lookups; a missing id at any step throws
    // before the later fields are filled.
    target.item_shipping_statistics_category_tv = Utils.findRequiredViewAsType(source, R.id.item_shipping_statistics_category_tv, "field 'item_shipping_statistics_category_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingStatisticsItemHolder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all five view references so the holder keeps no views after unbind.
    target.item_shipping_statistics_iv = null;
    target.item_shipping_statistics_name_tv = null;
    target.item_shipping_statistics_number_tv = null;
    target.item_shipping_statistics_vip_number_tv = null;
    target.item_shipping_statistics_category_tv = null;
  }
}
