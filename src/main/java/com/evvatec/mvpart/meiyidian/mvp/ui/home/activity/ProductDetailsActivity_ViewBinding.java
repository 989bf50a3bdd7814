/*
 * Connects fifteen views of the product details activity to its fields and sets those same fifteen
 * fields back to null in unbind(). The views include a MagicIndicator and a ViewPager, the
 * shopping-cart and buy areas, several title images and some text views. The binding list and the
 * unbinding list cover the same fields, so a field added to one must also be added to the other.
 * The target reference is held only between construction and unbind().
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks this binding as used up.
   */
  private ProductDetailsActivity target;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // The single-argument form binds against the whole window through its decor view, so the
    // content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
    // Stored first so unbind() can later find which activity to clear.
    this.target = target;

    // Each lookup below throws IllegalStateException with the quoted field text if its id is
    // missing from the layout or the view found is not of the given class.
    target.product_details_title_ll = Utils.findRequiredViewAsType(source, R.id.product_details_title_ll, "field 'product_details_title_ll'", LinearLayout.class);
    target.product_details_title_back_img = Utils.findRequiredViewAsType(source, R.id.product_details_title_back_img, "field 'product_details_title_back_img'", ImageView.class);
    target.product_details_mi = Utils.findRequiredViewAsType(source, R.id.product_details_mi, "field 'product_details_mi'", MagicIndicator.class);
    target.product_details_vp = Utils.findRequiredViewAsType(source, R.id.product_details_vp, "field 'product_details_vp'", ViewPager.class);
    target.product_details_add_shoppingcart_rl = Utils.findRequiredViewAsType(source, R.id.product_details_add_shoppingcart_rl, "field 'product_details_add_shoppingcart_rl'", RelativeLayout.class);
    target.product_details_buy_rl = Utils.findRequiredViewAsType(source, R.id.product_details_buy_rl, "field 'product_details_buy_rl'", RelativeLayout.class);
    target.product_details_shopping_cart_num_tv = Utils.findRequiredViewAsType(source, R.id.product_details_shopping_cart_num_tv, "field 'product_details_shopping_cart_num_tv'", TextView.class);
    target.product_details_center_tv = Utils.findRequiredViewAsType(source, R.id.product_details_center_tv, "field 'product_details_center_tv'", TextView.class);
    target.product_details_shopping_cart_tv = Utils.findRequiredViewAsType(source, R.id.product_details_shopping_cart_tv, "field 'product_details_shopping_cart_tv'", TextView.class);
    target.product_details_title_rl = Utils.findRequiredViewAsType(source, R.id.product_details_title_rl, "field 'product_details_title_rl'", RelativeLayout.class);
    target.product_details_back_iv = Utils.findRequiredViewAsType(source, R.id.product_details_back_iv, "field 'product_details_back_iv'", ImageView.class);
    target.product_details_share_iv = Utils.findRequiredViewAsType(source, R.id.product_details_share_iv, "field 'product_details_share_iv'", ImageView.class);
    target.product_details_title_right_im = Utils.findRequiredViewAsType(source, R.id.product_details_title_right_im, "field 'product_details_title_right_im'", ImageView.class);
    target.product_details_collect_iv = Utils.findRequiredViewAsType(source, R.id.product_details_collect_iv, "field 'product_details_collect_iv'", ImageView.class);
    target.product_details_title_right2_im = Utils.findRequiredViewAsType(source, R.id.product_details_title_right2_im, "field 'product_details_title_right2_im'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // Guards against a second unbind(): the first call set target to null, so a repeat throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this object keeps no reference to the activity
    // afterwards.
    this.target = null;

    // Once every bound field is set to null, code that reads one of them after unbind() gets null
    // instead of a view.
    target.product_details_title_ll = null;
    target.product_details_title_back_img = null;
    target.product_details_mi = null;
    target.product_details_vp = null;
    target.product_details_add_shoppingcart_rl = null;
    target.product_details_buy_rl = null;
    target.product_details_shopping_cart_num_tv = null;
    target.product_details_center_tv = null;
    target.product_details_shopping_cart_tv = null;
    target.product_details_title_rl = null;
    target.product_details_back_iv = null;
    target.product_details_share_iv = null;
    target.product_details_title_right_im = null;
    target.product_details_collect_iv = null;
    target.product_details_title_right2_im = null;
  }
}
