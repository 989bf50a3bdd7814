/*
 * Attaches the change-password screen's title widgets, the old_paw_edt and new_pwd_edt inputs and
 * the forget_btn text view to the activity's fields from a view tree. unbind detaches them again,
 * once only.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value makes unbind throw.
   */
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    // Each lookup throws IllegalStateException with the quoted field name when the id is missing
    // from the layout or the view has another type.
    target.old_paw_edt = Utils.findRequiredViewAsType(source, R.id.old_paw_edt, "field 'old_paw_edt'", EditText.class);
    target.new_pwd_edt = Utils.findRequiredViewAsType(source, R.id.new_pwd_edt, "field 'new_pwd_edt'", EditText.class);
    target.forget_btn = Utils.findRequiredViewAsType(source, R.id.forget_btn, "field 'forget_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state check above rejects any later call.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.old_paw_edt = null;
    target.new_pwd_edt = null;
    target.forget_btn = null;
  }
}
