/*
 * Attaches ShoppingCartServiceItemHolder's nine view fields to the views of a row and later
 * detaches them. The constructor finds each id inside source, checks the view's class and assigns
 * it to the matching field. unbind nulls those fields and forgets the holder, after which the
 * instance cannot be used again.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class ShoppingCartServiceItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value afterwards signals that the bindings are
   * gone.
   */
  private ShoppingCartServiceItemHolder target;

  /**
   * Runs on the UI thread. Each lookup is required, so a missing id or a view of another class
   * throws rather than leaving a field null.
   */
  @UiThread
  public ShoppingCartServiceItemHolder_ViewBinding(ShoppingCartServiceItemHolder target,
      View source) {
    this.target = target;

    target.item_shopping_cart_child_check = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_check, "field 'item_shopping_cart_child_check'", CheckBox.class);
    // The image view is looked up as RoundAngleImageView, the type the holder declares for it.
    target.item_shopping_cart_child_iv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_iv, "field 'item_shopping_cart_child_iv'", RoundAngleImageView.class);
    target.item_shopping_cart_child_name_tv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_name_tv, "field 'item_shopping_cart_child_name_tv'", TextView.class);
    target.item_shopping_cart_child_specification_tv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_specification_tv, "field 'item_shopping_cart_child_specification_tv'", TextView.class);
    target.item_shopping_cart_child_price_tv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_price_tv, "field 'item_shopping_cart_child_price_tv'", TextView.class);
    target.item_shopping_cart_child_reduce_iv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_reduce_iv, "field 'item_shopping_cart_child_reduce_iv'", ImageView.class);
    target.item_shopping_cart_child_num_tv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_num_tv, "field 'item_shopping_cart_child_num_tv'", TextView.class);
    target.item_shopping_cart_child_add_iv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_add_iv, "field 'item_shopping_cart_child_add_iv'", ImageView.class);
    target.item_shopping_cart_child_specification_ll = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_specification_ll, "field 'item_shopping_cart_child_specification_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartServiceItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped before the fields are cleared, so a repeat call fails at the
    // check above.
    this.target = null;

    target.item_shopping_cart_child_check = null;
    target.item_shopping_cart_child_iv = null;
    target.item_shopping_cart_child_name_tv = null;
    target.item_shopping_cart_child_specification_tv = null;
    target.item_shopping_cart_child_price_tv = null;
    target.item_shopping_cart_child_reduce_iv = null;
    target.item_shopping_cart_child_num_tv = null;
    target.item_shopping_cart_child_add_iv = null;
    target.item_shopping_cart_child_specification_ll = null;
  }
}
