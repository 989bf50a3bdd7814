/*
 * Assigns the ShoppingCartActivity's title bar views, tab strip and pager to its fields by
 * resource id, and clears those fields again on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches whatever root view it is given.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is used in that error message.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.shopping_cart_mi = Utils.findRequiredViewAsType(source, R.id.shopping_cart_mi, "field 'shopping_cart_mi'", MagicIndicator.class);
    target.shopping_cart_view_pager = Utils.findRequiredViewAsType(source, R.id.shopping_cart_view_pager, "field 'shopping_cart_view_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind throws instead of passing silently, since target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_right_text = null;
    target.title_back_img = null;
    target.shopping_cart_mi = null;
    target.shopping_cart_view_pager = null;
  }
}
