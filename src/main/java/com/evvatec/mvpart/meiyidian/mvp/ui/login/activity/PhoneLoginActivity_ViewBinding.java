/*
 * Connects each @BindView field of PhoneLoginActivity to its view and disconnects them again. The
 * constructor looks up every view by id under a root view, requires each one to exist and to have
 * the field's type, and keeps the activity; unbind nulls the same fields and drops the activity,
 * so it can succeed only once.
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

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; becoming null after unbind is what marks the bindings as
   * cleared.
   */
  private PhoneLoginActivity target;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name appears in that error message.
    target.login_finish_iv = Utils.findRequiredViewAsType(source, R.id.login_finish_iv, "field 'login_finish_iv'", ImageView.class);
    target.login_account_edt = Utils.findRequiredViewAsType(source, R.id.login_account_edt, "field 'login_account_edt'", EditText.class);
    target.login_password_edt = Utils.findRequiredViewAsType(source, R.id.login_password_edt, "field 'login_password_edt'", EditText.class);
    target.login_forget_tv = Utils.findRequiredViewAsType(source, R.id.login_forget_tv, "field 'login_forget_tv'", TextView.class);
    target.login_register_tv = Utils.findRequiredViewAsType(source, R.id.login_register_tv, "field 'login_register_tv'", TextView.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
    target.login_wechat_iv = Utils.findRequiredViewAsType(source, R.id.login_wechat_iv, "field 'login_wechat_iv'", LinearLayout.class);
    target.register_user_agreement_tv = Utils.findRequiredViewAsType(source, R.id.register_user_agreement_tv, "field 'register_user_agreement_tv'", TextView.class);
    target.register_user_agreement_tv2 = Utils.findRequiredViewAsType(source, R.id.register_user_agreement_tv2, "field 'register_user_agreement_tv2'", TextView.class);
    target.login_qq_iv = Utils.findRequiredViewAsType(source, R.id.login_qq_iv, "field 'login_qq_iv'", LinearLayout.class);
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Drops every view reference so the activity no longer holds its views after unbind.
    target.login_finish_iv = null;
    target.login_account_edt = null;
    target.login_password_edt = null;
    target.login_forget_tv = null;
    target.login_register_tv = null;
    target.login_btn = null;
    target.login_wechat_iv = null;
    target.register_user_agreement_tv = null;
    target.register_user_agreement_tv2 = null;
    target.login_qq_iv = null;
    target.titleBackImg = null;
    target.titleCenterText = null;
  }
}
