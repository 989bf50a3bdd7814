/*
 * Fills RegisterActivity's view fields by finding each id in a source view and casting it to the
 * field's type, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as the source. ButterKnife's findRequiredViewAsType throws if an id is
 * missing or has the wrong type, so binding fails fast.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live; unbind sets it to null to mark them cleared.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view holds the whole window hierarchy, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view throws right away instead of leaving the field
    // null.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.register_account_edt = Utils.findRequiredViewAsType(source, R.id.register_account_edt, "field 'register_account_edt'", EditText.class);
    target.register_code_edt = Utils.findRequiredViewAsType(source, R.id.register_code_edt, "field 'register_code_edt'", EditText.class);
    target.register_code_tv = Utils.findRequiredViewAsType(source, R.id.register_code_tv, "field 'register_code_tv'", TextView.class);
    target.register_password_edt = Utils.findRequiredViewAsType(source, R.id.register_password_edt, "field 'register_password_edt'", EditText.class);
    target.register_invitation_code_edt = Utils.findRequiredViewAsType(source, R.id.register_invitation_code_edt, "field 'register_invitation_code_edt'", EditText.class);
    target.register_user_agreement_check = Utils.findRequiredViewAsType(source, R.id.register_user_agreement_check, "field 'register_user_agreement_check'", CheckBox.class);
    target.register_user_agreement_tv = Utils.findRequiredViewAsType(source, R.id.register_user_agreement_tv, "field 'register_user_agreement_tv'", TextView.class);
    target.register_user_agreement_tv2 = Utils.findRequiredViewAsType(source, R.id.register_user_agreement_tv2, "field 'register_user_agreement_tv2'", TextView.class);
    target.register_btn = Utils.findRequiredViewAsType(source, R.id.register_btn, "field 'register_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from keeping references to its views after
    // unbinding.
    target.title_center_text = null;
    target.title_back_img = null;
    target.register_account_edt = null;
    target.register_code_edt = null;
    target.register_code_tv = null;
    target.register_password_edt = null;
    target.register_invitation_code_edt = null;
    target.register_user_agreement_check = null;
    target.register_user_agreement_tv = null;
    target.register_user_agreement_tv2 = null;
    target.register_btn = null;
  }
}
