/*
 * Binds the seven views of a ClassifiedGoodsGridItemHolder cell to its fields by id and clears
 * them on unbind, so setData has views to write into.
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

public class ClassifiedGoodsGridItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null after unbind.
   */
  private ClassifiedGoodsGridItemHolder target;

  /**
   * Must run on the main thread. Each lookup throws if source has no view with the id or the view
   * is not of the given class, so the grid item layout must hold every listed id. The quoted text
   * names the field in that error.
   */
  @UiThread
  public ClassifiedGoodsGridItemHolder_ViewBinding(ClassifiedGoodsGridItemHolder target,
      View source) {
    this.target = target;

    target.item_classified_goods_grid_iv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_grid_iv, "field 'item_classified_goods_grid_iv'", RoundAngleImageView.class);
    target.item_classified_goods_grid_name_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_grid_name_tv, "field 'item_classified_goods_grid_name_tv'", TextView.class);
    target.item_classified_goods_grid_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_grid_vip_price_tv, "field 'item_classified_goods_grid_vip_price_tv'", TextView.class);
    target.item_classified_goods_grid_price_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_grid_price_tv, "field 'item_classified_goods_grid_price_tv'", TextView.class);
    target.item_classified_goods_grid_sales_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_grid_sales_tv, "field 'item_classified_goods_grid_sales_tv'", TextView.class);
    target.item_classified_goods_grid_evaluation_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_grid_evaluation_tv, "field 'item_classified_goods_grid_evaluation_tv'", TextView.class);
    target.item_classified_goods_grid_score_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_grid_score_tv, "field 'item_classified_goods_grid_score_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before nulling views, so a second unbind
    // throws instead of repeating.
    ClassifiedGoodsGridItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound above is nulled here so the holder no longer keeps its views; a field added
    // to the constructor needs a matching line here.
    target.item_classified_goods_grid_iv = null;
    target.item_classified_goods_grid_name_tv = null;
    target.item_classified_goods_grid_vip_price_tv = null;
    target.item_classified_goods_grid_price_tv = null;
    target.item_classified_goods_grid_sales_tv = null;
    target.item_classified_goods_grid_evaluation_tv = null;
    target.item_classified_goods_grid_score_tv = null;
  }
}
