/*
 * Binds the four view fields of CollectCouponsActivity to views found by id under a root view, and
 * nulls them in unbind. The one-argument constructor uses the window's decor view as the root, so
 * the content view must be set first. A missing id or wrong view type makes the lookup throw an
 * exception that names the field.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class CollectCouponsActivity_ViewBinding implements Unbinder {
  private CollectCouponsActivity target;

  @UiThread
  public CollectCouponsActivity_ViewBinding(CollectCouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectCouponsActivity_ViewBinding(CollectCouponsActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.collect_coupons_rv = Utils.findRequiredViewAsType(source, R.id.collect_coupons_rv, "field 'collect_coupons_rv'", RecyclerView.class);
    target.collect_coupons_receive_all_btn = Utils.findRequiredViewAsType(source, R.id.collect_coupons_receive_all_btn, "field 'collect_coupons_receive_all_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectCouponsActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.collect_coupons_rv = null;
    target.collect_coupons_receive_all_btn = null;
  }
}
