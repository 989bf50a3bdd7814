/*
 * Finds the six views that BindingPhoneActivity uses and stores them in its fields, then sets
 * those fields back to null on unbind. The one-argument constructor searches from the window's
 * decor view and passes it to the two-argument constructor, which does the lookups. Each lookup
 * fails at once if the id is absent or the view has a different type. Call unbind no more than
 * once per binding.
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

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout is found,
    // but the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target, View source) {
    this.target = target;

    // The quoted field name only goes into the error raised when this required view cannot be
    // found or cast.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.binding_phone_code_tv = Utils.findRequiredViewAsType(source, R.id.binding_phone_code_tv, "field 'binding_phone_code_tv'", TextView.class);
    target.binding_phone_account_edt = Utils.findRequiredViewAsType(source, R.id.binding_phone_account_edt, "field 'binding_phone_account_edt'", EditText.class);
    target.binding_phone_code_edt = Utils.findRequiredViewAsType(source, R.id.binding_phone_code_edt, "field 'binding_phone_code_edt'", EditText.class);
    target.binding_phone_btn = Utils.findRequiredViewAsType(source, R.id.binding_phone_btn, "field 'binding_phone_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // Clearing this.target straight after the check makes a second unbind throw, rather than
    // nulling the fields twice without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.binding_phone_code_tv = null;
    target.binding_phone_account_edt = null;
    target.binding_phone_code_edt = null;
    target.binding_phone_btn = null;
  }
}
