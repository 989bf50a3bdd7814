/*
 * Binds fourteen views of the goods activity's layout into that activity's fields and later
 * releases them. A constructor looks up each view by resource id and casts it to the declared
 * widget type. unbind nulls the same fields and the binding's own target. Binding and unbinding
 * are each meant to happen once, in that order, on the UI thread.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FuliGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. The constructor sets it and unbind clears it, and unbind
   * uses null here to detect a second call.
   */
  private FuliGoodsActivity target;

  @UiThread
  public FuliGoodsActivity_ViewBinding(FuliGoodsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuliGoodsActivity_ViewBinding(FuliGoodsActivity target, View source) {
    // Each lookup throws if the id is absent under source or the view has another type, and the
    // quoted field description appears in the message. A layout change that drops or retypes one
    // of these views therefore fails here rather than at first use.
    this.target = target;

    target.classified_goods_head_iv = Utils.findRequiredViewAsType(source, R.id.classified_goods_head_iv, "field 'classified_goods_head_iv'", ImageView.class);
    target.classified_goods_title_back_img = Utils.findRequiredViewAsType(source, R.id.classified_goods_title_back_img, "field 'classified_goods_title_back_img'", ImageView.class);
    target.classified_goods_title_center_text = Utils.findRequiredViewAsType(source, R.id.classified_goods_title_center_text, "field 'classified_goods_title_center_text'", TextView.class);
    target.classified_goods_search_iv = Utils.findRequiredViewAsType(source, R.id.classified_goods_search_iv, "field 'classified_goods_search_iv'", ImageView.class);
    target.classified_goods_price_check = Utils.findRequiredViewAsType(source, R.id.classified_goods_price_check, "field 'classified_goods_price_check'", CheckBox.class);
    target.classified_goods_sales_volume_tv = Utils.findRequiredViewAsType(source, R.id.classified_goods_sales_volume_tv, "field 'classified_goods_sales_volume_tv'", TextView.class);
    target.classified_goods_score_tv = Utils.findRequiredViewAsType(source, R.id.classified_goods_score_tv, "field 'classified_goods_score_tv'", TextView.class);
    target.classified_goods_display_method_check = Utils.findRequiredViewAsType(source, R.id.classified_goods_display_method_check, "field 'classified_goods_display_method_check'", CheckBox.class);
    target.classified_goods_bg = Utils.findRequiredViewAsType(source, R.id.classified_goods_bg, "field 'classified_goods_bg'", LinearLayout.class);
    // The list and the grid recycler views are bound separately, so both must be present in the
    // layout.
    target.classified_goods_list_rv = Utils.findRequiredViewAsType(source, R.id.classified_goods_list_rv, "field 'classified_goods_list_rv'", RecyclerView.class);
    target.classified_goods_grid_rv = Utils.findRequiredViewAsType(source, R.id.classified_goods_grid_rv, "field 'classified_goods_grid_rv'", RecyclerView.class);
    target.classified_goods_srl = Utils.findRequiredViewAsType(source, R.id.classified_goods_srl, "field 'classified_goods_srl'", SmartRefreshLayout.class);
    target.classified_no_product_tv = Utils.findRequiredViewAsType(source, R.id.classified_no_product_tv, "field 'classified_no_product_tv'", TextView.class);
    target.used_coupon_tv_id = Utils.findRequiredViewAsType(source, R.id.used_coupon_tv_id, "field 'used_coupon_tv_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any field is touched, so a second unbind throws
    // instead of writing to the activity again.
    FuliGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be garbage collected with their layout even while
    // this binding object is still held.
    target.classified_goods_head_iv = null;
    target.classified_goods_title_back_img = null;
    target.classified_goods_title_center_text = null;
    target.classified_goods_search_iv = null;
    target.classified_goods_price_check = null;
    target.classified_goods_sales_volume_tv = null;
    target.classified_goods_score_tv = null;
    target.classified_goods_display_method_check = null;
    target.classified_goods_bg = null;
    target.classified_goods_list_rv = null;
    target.classified_goods_grid_rv = null;
    target.classified_goods_srl = null;
    target.classified_no_product_tv = null;
    target.used_coupon_tv_id = null;
  }
}
