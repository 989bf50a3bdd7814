/*
 * Connects ShoppingCartFragment's three view fields to views in an inflated layout by id and
 * clears them again. The constructor looks up each id in source. unbind nulls the fields and the
 * stored target, so a second unbind throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  @UiThread
  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type. The string names the field in
    // that error.
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.shopping_cart_mi = Utils.findRequiredViewAsType(source, R.id.shopping_cart_mi, "field 'shopping_cart_mi'", MagicIndicator.class);
    target.shopping_cart_view_pager = Utils.findRequiredViewAsType(source, R.id.shopping_cart_view_pager, "field 'shopping_cart_view_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_right_text = null;
    target.shopping_cart_mi = null;
    target.shopping_cart_view_pager = null;
  }
}
