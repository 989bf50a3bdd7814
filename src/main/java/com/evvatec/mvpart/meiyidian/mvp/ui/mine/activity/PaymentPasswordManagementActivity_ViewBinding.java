/*
 * Binds the six @BindView fields of the payment password management screen: the back arrow, the
 * title, the masked phone label, the code input, the send-code button and the next button. Each
 * view is looked up by id under a root view, and unbind sets every field back to null. The
 * single-argument constructor uses the window's decor view as the root. Because target is cleared
 * first, unbind works once per binding and throws when called again.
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

public class PaymentPasswordManagementActivity_ViewBinding implements Unbinder {
  private PaymentPasswordManagementActivity target;

  @UiThread
  public PaymentPasswordManagementActivity_ViewBinding(PaymentPasswordManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentPasswordManagementActivity_ViewBinding(PaymentPasswordManagementActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the root or the view is not of the requested
    // class; the quoted field name appears only in that failure message.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.payment_password_management_phone_tv = Utils.findRequiredViewAsType(source, R.id.payment_password_management_phone_tv, "field 'payment_password_management_phone_tv'", TextView.class);
    target.payment_password_management_code_edt = Utils.findRequiredViewAsType(source, R.id.payment_password_management_code_edt, "field 'payment_password_management_code_edt'", EditText.class);
    target.payment_password_management_code_tv = Utils.findRequiredViewAsType(source, R.id.payment_password_management_code_tv, "field 'payment_password_management_code_tv'", TextView.class);
    target.payment_password_management_next_tv = Utils.findRequiredViewAsType(source, R.id.payment_password_management_next_tv, "field 'payment_password_management_next_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentPasswordManagementActivity target = this.target;
    // A null target means unbind already ran, so the second call stops here before touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.payment_password_management_phone_tv = null;
    target.payment_password_management_code_edt = null;
    target.payment_password_management_code_tv = null;
    target.payment_password_management_next_tv = null;
  }
}
