/*
 * Connects the six view fields of CombinationProductItemHolder to the views of an inflated product
 * row, and clears them on unbind. Each lookup is by id with a checked cast, so the image field
 * must really be a RoundAngleImageView in the layout. After unbind, the holder's fields are null
 * and the binding no longer references the holder.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class CombinationProductItemHolder_ViewBinding implements Unbinder {
  private CombinationProductItemHolder target;

  @UiThread
  public CombinationProductItemHolder_ViewBinding(CombinationProductItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is absent or its view cannot be
    // cast; binding therefore fails fast when a layout is edited.
    target.item_combination_product_iv = Utils.findRequiredViewAsType(source, R.id.item_combination_product_iv, "field 'item_combination_product_iv'", RoundAngleImageView.class);
    target.item_combination_product_name_tv = Utils.findRequiredViewAsType(source, R.id.item_combination_product_name_tv, "field 'item_combination_product_name_tv'", TextView.class);
    target.item_combination_product_specification_ll = Utils.findRequiredViewAsType(source, R.id.item_combination_product_specification_ll, "field 'item_combination_product_specification_ll'", LinearLayout.class);
    target.item_combination_product_specification_tv = Utils.findRequiredViewAsType(source, R.id.item_combination_product_specification_tv, "field 'item_combination_product_specification_tv'", TextView.class);
    target.item_combination_product_price_tv = Utils.findRequiredViewAsType(source, R.id.item_combination_product_price_tv, "field 'item_combination_product_price_tv'", TextView.class);
    target.item_combination_product_num_tv = Utils.findRequiredViewAsType(source, R.id.item_combination_product_num_tv, "field 'item_combination_product_num_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombinationProductItemHolder target = this.target;
    // Guards against a double unbind, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the holder must not touch them after unbind.
    target.item_combination_product_iv = null;
    target.item_combination_product_name_tv = null;
    target.item_combination_product_specification_ll = null;
    target.item_combination_product_specification_tv = null;
    target.item_combination_product_price_tv = null;
    target.item_combination_product_num_tv = null;
  }
}
