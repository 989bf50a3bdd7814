/*
 * Binds the back arrow, the title and the password input of the payment password setting screen by
 * looking up each id under a root view. unbind sets all three fields back to null. The
 * single-argument constructor roots the lookup at the window's decor view. unbind works once per
 * binding and throws on a second call.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class PaymentPasswordSettingActivity_ViewBinding implements Unbinder {
  private PaymentPasswordSettingActivity target;

  @UiThread
  public PaymentPasswordSettingActivity_ViewBinding(PaymentPasswordSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentPasswordSettingActivity_ViewBinding(PaymentPasswordSettingActivity target,
      View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    // The lookup fails if the id is missing or is not an EditText; the quoted field name is used
    // only in that error.
    target.payment_password_setting_password_edt = Utils.findRequiredViewAsType(source, R.id.payment_password_setting_password_edt, "field 'payment_password_setting_password_edt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentPasswordSettingActivity target = this.target;
    // The cleared target marks a binding that was already undone, so a repeated unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.payment_password_setting_password_edt = null;
  }
}
