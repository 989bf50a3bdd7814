/*
 * Finds the seven views that ForgetActivity uses and stores them in its fields, then sets those
 * fields back to null on unbind. The one-argument constructor searches from the window's decor
 * view; the two-argument one does the lookups. Each lookup fails at once if the id is absent or
 * has a different view type. A second call to unbind throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // The activity's layout must already be set, or the required lookups below find nothing under
    // the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target, View source) {
    this.target = target;

    // The quoted name only appears in the error raised when this view is missing or of the wrong
    // type.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.forget_phone_edt = Utils.findRequiredViewAsType(source, R.id.forget_phone_edt, "field 'forget_phone_edt'", EditText.class);
    target.forget_code_edt = Utils.findRequiredViewAsType(source, R.id.forget_code_edt, "field 'forget_code_edt'", EditText.class);
    target.forget_code_tv = Utils.findRequiredViewAsType(source, R.id.forget_code_tv, "field 'forget_code_tv'", TextView.class);
    target.forget_password_edt = Utils.findRequiredViewAsType(source, R.id.forget_password_edt, "field 'forget_password_edt'", EditText.class);
    target.forget_ok_btn = Utils.findRequiredViewAsType(source, R.id.forget_ok_btn, "field 'forget_ok_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    // Nulling target right after the check is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.forget_phone_edt = null;
    target.forget_code_edt = null;
    target.forget_code_tv = null;
    target.forget_password_edt = null;
    target.forget_ok_btn = null;
  }
}
