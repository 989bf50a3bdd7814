/*
 * Binds the five @BindView fields of FranchiseeServiceOrderActivity, including its MagicIndicator
 * and ViewPager, to views found by id under a root view. unbind sets them back to null. A second
 * unbind throws IllegalStateException because the first one clears the target.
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

public class FranchiseeServiceOrderActivity_ViewBinding implements Unbinder {
  private FranchiseeServiceOrderActivity target;

  @UiThread
  public FranchiseeServiceOrderActivity_ViewBinding(FranchiseeServiceOrderActivity target) {
    // Binds against the decor view, which holds the content view once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FranchiseeServiceOrderActivity_ViewBinding(FranchiseeServiceOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is of another class.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_im = Utils.findRequiredViewAsType(source, R.id.title_right_im, "field 'title_right_im'", ImageView.class);
    target.franchisee_service_order_mi = Utils.findRequiredViewAsType(source, R.id.franchisee_service_order_mi, "field 'franchisee_service_order_mi'", MagicIndicator.class);
    target.franchisee_service_order_vp = Utils.findRequiredViewAsType(source, R.id.franchisee_service_order_vp, "field 'franchisee_service_order_vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseeServiceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at the check above.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_im = null;
    target.franchisee_service_order_mi = null;
    target.franchisee_service_order_vp = null;
  }
}
