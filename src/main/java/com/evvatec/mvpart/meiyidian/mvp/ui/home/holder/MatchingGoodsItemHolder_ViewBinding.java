/*
 * Looks up the seven views of a MatchingGoodsItemHolder inside its item view, stores them in the
 * holder's fields, and clears them again on unbind. The constructor must finish before the holder
 * touches those fields. Unbind works only once per binding object, because the first call empties
 * the stored target.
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

/**商品信息
 * ================================================
 */
public class MatchingGoodsItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. It is set from construction until the first unbind, and
   * a null value afterward marks the binding as cleared.
   */
  private MatchingGoodsItemHolder target;

  @UiThread
  public MatchingGoodsItemHolder_ViewBinding(MatchingGoodsItemHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. If the id is absent
    // from the layout, the call fails with an error naming the quoted field, so every one of these
    // seven ids must be present.
    target.item_matching_goods_iv = Utils.findRequiredViewAsType(source, R.id.item_matching_goods_iv, "field 'item_matching_goods_iv'", RoundAngleImageView.class);
    target.item_matching_goods_name_tv = Utils.findRequiredViewAsType(source, R.id.item_matching_goods_name_tv, "field 'item_matching_goods_name_tv'", TextView.class);
    target.item_matching_goods_price_tv = Utils.findRequiredViewAsType(source, R.id.item_matching_goods_price_tv, "field 'item_matching_goods_price_tv'", TextView.class);
    target.item_matching_goods_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_matching_goods_vip_price_tv, "field 'item_matching_goods_vip_price_tv'", TextView.class);
    target.item_matching_goods_evaluation_tv = Utils.findRequiredViewAsType(source, R.id.item_matching_goods_evaluation_tv, "field 'item_matching_goods_evaluation_tv'", TextView.class);
    target.item_classified_goods_sales_volume_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_sales_volume_tv, "field 'item_classified_goods_sales_volume_tv'", TextView.class);
    target.item_matching_goods_score_tv = Utils.findRequiredViewAsType(source, R.id.item_matching_goods_score_tv, "field 'item_matching_goods_score_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchingGoodsItemHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views after unbinding.
    target.item_matching_goods_iv = null;
    target.item_matching_goods_name_tv = null;
    target.item_matching_goods_price_tv = null;
    target.item_matching_goods_vip_price_tv = null;
    target.item_matching_goods_evaluation_tv = null;
    target.item_classified_goods_sales_volume_tv = null;
    target.item_matching_goods_score_tv = null;
  }
}
