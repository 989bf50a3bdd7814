/*
 * Fills the eleven view fields of LoginActivity and clears them again. Each field is looked up by
 * its layout id and expected type through findRequiredViewAsType, with the field name passed for
 * use in its error message. unbind drops the target before nulling each field, so a second call
 * throws IllegalStateException.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.login_finish_iv = Utils.findRequiredViewAsType(source, R.id.login_finish_iv, "field 'login_finish_iv'", ImageView.class);
    target.login_account_edt = Utils.findRequiredViewAsType(source, R.id.login_account_edt, "field 'login_account_edt'", EditText.class);
    target.login_password_edt = Utils.findRequiredViewAsType(source, R.id.login_password_edt, "field 'login_password_edt'", EditText.class);
    target.login_forget_tv = Utils.findRequiredViewAsType(source, R.id.login_forget_tv, "field 'login_forget_tv'", TextView.class);
    target.login_register_tv = Utils.findRequiredViewAsType(source, R.id.login_register_tv, "field 'login_register_tv'", TextView.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
    target.login_wechat_iv = Utils.findRequiredViewAsType(source, R.id.login_wechat_iv, "field 'login_wechat_iv'", LinearLayout.class);
    target.login_qq_iv = Utils.findRequiredViewAsType(source, R.id.login_qq_iv, "field 'login_qq_iv'", LinearLayout.class);
    target.login_phone_iv = Utils.findRequiredViewAsType(source, R.id.login_phone_iv, "field 'login_phone_iv'", LinearLayout.class);
    target.register_user_agreement_tv = Utils.findRequiredViewAsType(source, R.id.register_user_agreement_tv, "field 'register_user_agreement_tv'", TextView.class);
    target.register_user_agreement_tv2 = Utils.findRequiredViewAsType(source, R.id.register_user_agreement_tv2, "field 'register_user_agreement_tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views held by the activity after unbinding.
    target.login_finish_iv = null;
    target.login_account_edt = null;
    target.login_password_edt = null;
    target.login_forget_tv = null;
    target.login_register_tv = null;
    target.login_btn = null;
    target.login_wechat_iv = null;
    target.login_qq_iv = null;
    target.login_phone_iv = null;
    target.register_user_agreement_tv = null;
    target.register_user_agreement_tv2 = null;
  }
}
