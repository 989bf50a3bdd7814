/*
 * Butter Knife binding that finds six views of ModifyPhoneNumberActivity by id, checks their types
 * and assigns them to the activity's fields. unbind() clears those fields and throws if it runs a
 * second time.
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

public class ModifyPhoneNumberActivity_ViewBinding implements Unbinder {
  private ModifyPhoneNumberActivity target;

  @UiThread
  public ModifyPhoneNumberActivity_ViewBinding(ModifyPhoneNumberActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneNumberActivity_ViewBinding(ModifyPhoneNumberActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.get_code_tv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    target.init_phone_ed = Utils.findRequiredViewAsType(source, R.id.init_phone_ed, "field 'init_phone_ed'", EditText.class);
    target.forget_btn = Utils.findRequiredViewAsType(source, R.id.forget_btn, "field 'forget_btn'", TextView.class);
    target.init_code_edt = Utils.findRequiredViewAsType(source, R.id.init_code_edt, "field 'init_code_edt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneNumberActivity target = this.target;
    // The target doubles as the bound flag, and it is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.get_code_tv = null;
    target.init_phone_ed = null;
    target.forget_btn = null;
    target.init_code_edt = null;
  }
}
