/*
 * Looks up seven child views of a goods list item by resource id, stores them in the
 * package-visible fields of a ClassifiedGoodsItemHolder, and clears them again on unbind. The
 * constructor must run before the holder reads those fields. Unbind works once per binding: it
 * sets target to null, so a second call finds null and throws.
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

public class ClassifiedGoodsItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. Unbind sets it to null so that later calls can tell
   * the bindings were already cleared.
   */
  private ClassifiedGoodsItemHolder target;

  /**
   * Each lookup goes through Butter Knife's Utils.findRequiredViewAsType. It throws an exception
   * naming the field if the id is missing from source or the view has another type, so the layout
   * must contain all seven ids.
   */
  @UiThread
  public ClassifiedGoodsItemHolder_ViewBinding(ClassifiedGoodsItemHolder target, View source) {
    this.target = target;

    target.item_classified_goods_iv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_iv, "field 'item_classified_goods_iv'", RoundAngleImageView.class);
    target.item_classified_goods_name_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_name_tv, "field 'item_classified_goods_name_tv'", TextView.class);
    target.item_classified_goods_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_vip_price_tv, "field 'item_classified_goods_vip_price_tv'", TextView.class);
    target.item_classified_goods_price_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_price_tv, "field 'item_classified_goods_price_tv'", TextView.class);
    target.item_classified_goods_sales_volume_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_sales_volume_tv, "field 'item_classified_goods_sales_volume_tv'", TextView.class);
    target.item_classified_goods_number_comments_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_number_comments_tv, "field 'item_classified_goods_number_comments_tv'", TextView.class);
    target.item_classified_goods_grade_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_grade_tv, "field 'item_classified_goods_grade_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before nulling the field, so the holder's views can still be
    // cleared after the binding is marked as released.
    ClassifiedGoodsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer refers to any view of its old item layout.
    target.item_classified_goods_iv = null;
    target.item_classified_goods_name_tv = null;
    target.item_classified_goods_vip_price_tv = null;
    target.item_classified_goods_price_tv = null;
    target.item_classified_goods_sales_volume_tv = null;
    target.item_classified_goods_number_comments_tv = null;
    target.item_classified_goods_grade_tv = null;
  }
}
