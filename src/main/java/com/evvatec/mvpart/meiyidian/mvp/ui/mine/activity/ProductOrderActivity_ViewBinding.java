/*
 * Attaches five views from the activity's layout to fields of ProductOrderActivity and later
 * releases them: the title bar's back image, center text and right image, a MagicIndicator and a
 * ViewPager. A constructor looks up each view by id under a root view and stores it on the
 * activity. unbind drops the held activity and sets those fields back to null. Binding must wait
 * until the layout exists, and unbind may run only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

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

public class ProductOrderActivity_ViewBinding implements Unbinder {
  private ProductOrderActivity target;

  @UiThread
  public ProductOrderActivity_ViewBinding(ProductOrderActivity target) {
    // Searches from the window's decor view, so every id bound below must already be in the
    // activity's current view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductOrderActivity_ViewBinding(ProductOrderActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_im = Utils.findRequiredViewAsType(source, R.id.title_right_im, "field 'title_right_im'", ImageView.class);
    target.product_order_mi = Utils.findRequiredViewAsType(source, R.id.product_order_mi, "field 'product_order_mi'", MagicIndicator.class);
    target.product_order_vp = Utils.findRequiredViewAsType(source, R.id.product_order_vp, "field 'product_order_vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_im = null;
    target.product_order_mi = null;
    target.product_order_vp = null;
  }
}
