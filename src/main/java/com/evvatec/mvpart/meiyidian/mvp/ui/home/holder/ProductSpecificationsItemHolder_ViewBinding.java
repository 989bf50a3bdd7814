/*
 * Connects the name text and value grid of one property row layout to a
 * ProductSpecificationsItemHolder, and releases them in unbind. unbind may run only once per
 * binding object.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class ProductSpecificationsItemHolder_ViewBinding implements Unbinder {
  private ProductSpecificationsItemHolder target;

  @UiThread
  public ProductSpecificationsItemHolder_ViewBinding(ProductSpecificationsItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if either id is missing from source or
    // the view has a different class.
    target.item_product_specifications_tv = Utils.findRequiredViewAsType(source, R.id.item_product_specifications_tv, "field 'item_product_specifications_tv'", TextView.class);
    target.item_product_specifications_rv = Utils.findRequiredViewAsType(source, R.id.item_product_specifications_rv, "field 'item_product_specifications_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSpecificationsItemHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_product_specifications_tv = null;
    target.item_product_specifications_rv = null;
  }
}
