/*
 * Looks up each view that CollectionShopItemHolder needs in the row layout, requiring it to exist
 * with the declared type, and assigns it to the holder's field. unbind clears the target reference
 * first and then the fields. A second unbind throws IllegalStateException.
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

public class CollectionShopItemHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That null is what the double-unbind check tests.
   */
  private CollectionShopItemHolder target;

  @UiThread
  public CollectionShopItemHolder_ViewBinding(CollectionShopItemHolder target, View source) {
    this.target = target;

    // Fails with ButterKnife's error, naming this field, if the id is absent or has a different
    // type.
    target.item_collection_shop_check = Utils.findRequiredViewAsType(source, R.id.item_collection_shop_check, "field 'item_collection_shop_check'", ImageView.class);
    target.item_collection_shop_iv = Utils.findRequiredViewAsType(source, R.id.item_collection_shop_iv, "field 'item_collection_shop_iv'", RoundAngleImageView.class);
    target.item_collection_shop_name_tv = Utils.findRequiredViewAsType(source, R.id.item_collection_shop_name_tv, "field 'item_collection_shop_name_tv'", TextView.class);
    target.item_collection_shop_address_tv = Utils.findRequiredViewAsType(source, R.id.item_collection_shop_address_tv, "field 'item_collection_shop_address_tv'", TextView.class);
    target.item_collection_shop_distance_tv = Utils.findRequiredViewAsType(source, R.id.item_collection_shop_distance_tv, "field 'item_collection_shop_distance_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionShopItemHolder target = this.target;
    // Throwing here stops a second unbind before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the holder keeps no row views after unbinding.
    target.item_collection_shop_check = null;
    target.item_collection_shop_iv = null;
    target.item_collection_shop_name_tv = null;
    target.item_collection_shop_address_tv = null;
    target.item_collection_shop_distance_tv = null;
  }
}
