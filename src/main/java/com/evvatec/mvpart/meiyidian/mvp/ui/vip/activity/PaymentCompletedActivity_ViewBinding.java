/*
 * Binds the activity's six annotated view fields to views looked up by id under a root view, and
 * clears them again on unbind. Each lookup is required, so a missing id or a wrong view type fails
 * at bind time with the field name in the error. One binder serves one target, and unbind may be
 * called only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class PaymentCompletedActivity_ViewBinding implements Unbinder {
  private PaymentCompletedActivity target;

  @UiThread
  public PaymentCompletedActivity_ViewBinding(PaymentCompletedActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentCompletedActivity_ViewBinding(PaymentCompletedActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.payment_completed_other_tv = Utils.findRequiredViewAsType(source, R.id.payment_completed_other_tv, "field 'payment_completed_other_tv'", TextView.class);
    target.payment_completed_ok_tv = Utils.findRequiredViewAsType(source, R.id.payment_completed_ok_tv, "field 'payment_completed_ok_tv'", TextView.class);
    target.payment_completed_price_tv = Utils.findRequiredViewAsType(source, R.id.payment_completed_price_tv, "field 'payment_completed_price_tv'", TextView.class);
    // The recommend image must be the custom rounded view in the layout, because the field is
    // typed as RoundAngleImageView.
    target.payment_completed_recommend_iv = Utils.findRequiredViewAsType(source, R.id.payment_completed_recommend_iv, "field 'payment_completed_recommend_iv'", RoundAngleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCompletedActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.payment_completed_other_tv = null;
    target.payment_completed_ok_tv = null;
    target.payment_completed_price_tv = null;
    target.payment_completed_recommend_iv = null;
  }
}
