/*
 * Binds the activity's annotated view fields to views in a given root by id, and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as the root. The
 * binding keeps the activity as its target until unbind releases it.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class ShippingStatisticsActivity_ViewBinding implements Unbinder {
  private ShippingStatisticsActivity target;

  @UiThread
  public ShippingStatisticsActivity_ViewBinding(ShippingStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingStatisticsActivity_ViewBinding(ShippingStatisticsActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails at bind time with the
    // quoted field name instead of leaving a null field.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.shipping_statistics_category_check = Utils.findRequiredViewAsType(source, R.id.shipping_statistics_category_check, "field 'shipping_statistics_category_check'", CheckBox.class);
    target.shipping_statistics_time_check = Utils.findRequiredViewAsType(source, R.id.shipping_statistics_time_check, "field 'shipping_statistics_time_check'", CheckBox.class);
    target.shipping_statistics_cumulative_sales_tv = Utils.findRequiredViewAsType(source, R.id.shipping_statistics_cumulative_sales_tv, "field 'shipping_statistics_cumulative_sales_tv'", TextView.class);
    target.shipping_statistics_vip_number_tv = Utils.findRequiredViewAsType(source, R.id.shipping_statistics_vip_number_tv, "field 'shipping_statistics_vip_number_tv'", TextView.class);
    target.shipping_statistics_rv = Utils.findRequiredViewAsType(source, R.id.shipping_statistics_rv, "field 'shipping_statistics_rv'", RecyclerView.class);
    // Bound as a plain View because the activity only toggles its visibility.
    target.confirm_order_matte = Utils.findRequiredView(source, R.id.confirm_order_matte, "field 'confirm_order_matte'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingStatisticsActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the binding is
    // released.
    target.title_back_img = null;
    target.title_center_text = null;
    target.shipping_statistics_category_check = null;
    target.shipping_statistics_time_check = null;
    target.shipping_statistics_cumulative_sales_tv = null;
    target.shipping_statistics_vip_number_tv = null;
    target.shipping_statistics_rv = null;
    target.confirm_order_matte = null;
  }
}
