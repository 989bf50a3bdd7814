/*
 * Binds fifteen views of the service-details screen by id into the activity's fields, and unbind
 * nulls the same fifteen. These are the title containers, several title and action images, a
 * MagicIndicator with a ViewPager, the add-to-cart and buy containers, and the cart and center
 * text views. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one takes any root view. Every lookup is required, so construction fails on the
 * first id that is missing or bound to another view class.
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

public class ServiceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity's fields, and set to null once they are cleared.
   */
  private ServiceDetailsActivity target;

  @UiThread
  public ServiceDetailsActivity_ViewBinding(ServiceDetailsActivity target) {
    // The decor view spans the whole window, so ids anywhere in the activity's content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailsActivity_ViewBinding(ServiceDetailsActivity target, View source) {
    this.target = target;

    // The field-name string passed with each lookup appears in the failure raised when the id is
    // absent or its view is not of the expected class.
    target.service_details_title_ll = Utils.findRequiredViewAsType(source, R.id.service_details_title_ll, "field 'service_details_title_ll'", LinearLayout.class);
    target.service_details_title_back_img = Utils.findRequiredViewAsType(source, R.id.service_details_title_back_img, "field 'service_details_title_back_img'", ImageView.class);
    // The indicator and the pager are only stored here; nothing in this binding connects them.
    target.service_details_mi = Utils.findRequiredViewAsType(source, R.id.service_details_mi, "field 'service_details_mi'", MagicIndicator.class);
    target.service_details_vp = Utils.findRequiredViewAsType(source, R.id.service_details_vp, "field 'service_details_vp'", ViewPager.class);
    target.service_details_add_shoppingcart_rl = Utils.findRequiredViewAsType(source, R.id.service_details_add_shoppingcart_rl, "field 'service_details_add_shoppingcart_rl'", RelativeLayout.class);
    target.service_details_buy_rl = Utils.findRequiredViewAsType(source, R.id.service_details_buy_rl, "field 'service_details_buy_rl'", RelativeLayout.class);
    target.service_details_shopping_cart_num_tv = Utils.findRequiredViewAsType(source, R.id.service_details_shopping_cart_num_tv, "field 'service_details_shopping_cart_num_tv'", TextView.class);
    target.service_details_shopping_cart_tv = Utils.findRequiredViewAsType(source, R.id.service_details_shopping_cart_tv, "field 'service_details_shopping_cart_tv'", TextView.class);
    target.service_details_center_tv = Utils.findRequiredViewAsType(source, R.id.service_details_center_tv, "field 'service_details_center_tv'", TextView.class);
    target.service_details_title_rl = Utils.findRequiredViewAsType(source, R.id.service_details_title_rl, "field 'service_details_title_rl'", RelativeLayout.class);
    target.service_details_back_iv = Utils.findRequiredViewAsType(source, R.id.service_details_back_iv, "field 'service_details_back_iv'", ImageView.class);
    target.service_details_share_iv = Utils.findRequiredViewAsType(source, R.id.service_details_share_iv, "field 'service_details_share_iv'", ImageView.class);
    target.service_details_title_right_im = Utils.findRequiredViewAsType(source, R.id.service_details_title_right_im, "field 'service_details_title_right_im'", ImageView.class);
    target.service_details_collect_iv = Utils.findRequiredViewAsType(source, R.id.service_details_collect_iv, "field 'service_details_collect_iv'", ImageView.class);
    target.service_details_title_right2_im = Utils.findRequiredViewAsType(source, R.id.service_details_title_right2_im, "field 'service_details_title_right2_im'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local lets the binder be marked unbound first and its fields
    // cleared afterwards.
    ServiceDetailsActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references, so any later use of these
    // fields gives a NullPointerException.
    target.service_details_title_ll = null;
    target.service_details_title_back_img = null;
    target.service_details_mi = null;
    target.service_details_vp = null;
    target.service_details_add_shoppingcart_rl = null;
    target.service_details_buy_rl = null;
    target.service_details_shopping_cart_num_tv = null;
    target.service_details_shopping_cart_tv = null;
    target.service_details_center_tv = null;
    target.service_details_title_rl = null;
    target.service_details_back_iv = null;
    target.service_details_share_iv = null;
    target.service_details_title_right_im = null;
    target.service_details_collect_iv = null;
    target.service_details_title_right2_im = null;
  }
}
