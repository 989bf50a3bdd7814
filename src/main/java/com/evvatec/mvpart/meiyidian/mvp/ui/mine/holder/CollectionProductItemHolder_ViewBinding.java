/*
 * Wires CollectionProductItemHolder's view fields to the row layout. The constructor looks up each
 * id in the source view, requires it to exist with the declared type, and stores the result on the
 * target. unbind nulls the target reference and every field it set. Calling unbind a second time
 * throws because the reference is already gone.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class CollectionProductItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings have been cleared.
   */
  private CollectionProductItemHolder target;

  @UiThread
  public CollectionProductItemHolder_ViewBinding(CollectionProductItemHolder target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing or the view is not of this type. The quoted field
    // name is only used in that error message.
    target.item_collection_product_check = Utils.findRequiredViewAsType(source, R.id.item_collection_product_check, "field 'item_collection_product_check'", ImageView.class);
    target.item_collection_product_iv = Utils.findRequiredViewAsType(source, R.id.item_collection_product_iv, "field 'item_collection_product_iv'", RoundAngleImageView.class);
    target.item_collection_product_name_tv = Utils.findRequiredViewAsType(source, R.id.item_collection_product_name_tv, "field 'item_collection_product_name_tv'", TextView.class);
    target.item_collection_product_price_tv = Utils.findRequiredViewAsType(source, R.id.item_collection_product_price_tv, "field 'item_collection_product_price_tv'", TextView.class);
    target.item_collection_product_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_collection_product_vip_price_tv, "field 'item_collection_product_vip_price_tv'", TextView.class);
    target.item_collection_product_evaluation_tv = Utils.findRequiredViewAsType(source, R.id.item_collection_product_evaluation_tv, "field 'item_collection_product_evaluation_tv'", TextView.class);
    target.item_collection_product_score_tv = Utils.findRequiredViewAsType(source, R.id.item_collection_product_score_tv, "field 'item_collection_product_score_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionProductItemHolder target = this.target;
    // Guards against a double unbind. The check runs before anything is cleared, so a second call
    // changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.item_collection_product_check = null;
    target.item_collection_product_iv = null;
    target.item_collection_product_name_tv = null;
    target.item_collection_product_price_tv = null;
    target.item_collection_product_vip_price_tv = null;
    target.item_collection_product_evaluation_tv = null;
    target.item_collection_product_score_tv = null;
  }
}
