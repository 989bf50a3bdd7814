/*
 * Connects the activity's five @BindView fields to views found by id under a given root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root, so the activity's layout must already be set when it runs. unbind hands back the view
 * references and can succeed only once per binding.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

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

public class FranchiseeProductOrderActivity_ViewBinding implements Unbinder {
  private FranchiseeProductOrderActivity target;

  @UiThread
  public FranchiseeProductOrderActivity_ViewBinding(FranchiseeProductOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FranchiseeProductOrderActivity_ViewBinding(FranchiseeProductOrderActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, and it names the field in that error.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_im = Utils.findRequiredViewAsType(source, R.id.title_right_im, "field 'title_right_im'", ImageView.class);
    target.franchisee_product_order_mi = Utils.findRequiredViewAsType(source, R.id.franchisee_product_order_mi, "field 'franchisee_product_order_mi'", MagicIndicator.class);
    target.franchisee_product_order_vp = Utils.findRequiredViewAsType(source, R.id.franchisee_product_order_vp, "field 'franchisee_product_order_vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseeProductOrderActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_im = null;
    target.franchisee_product_order_mi = null;
    target.franchisee_product_order_vp = null;
  }
}
