/*
 * Binds the password-setup screen's views into the activity's fields and later clears them. The
 * one-argument constructor uses the window's decor view as the search root and hands off to the
 * two-argument one, which looks up each of the seven views by id and assigns it. Unbind nulls the
 * same seven fields and can run only once per binding, after construction.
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

public class SetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private SetPasswordActivity target;

    @UiThread
    public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from source or the
        // view is not of the requested class, so a layout change shows up at bind time rather than
        // as a later null.
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.set_password_pwd_edt = Utils.findRequiredViewAsType(source, R.id.set_password_pwd_edt, "field 'set_password_pwd_edt'", EditText.class);
        target.set_password_invite_code_edt = Utils.findRequiredViewAsType(source, R.id.set_password_invite_code_edt, "field 'set_password_invite_code_edt'", EditText.class);
        target.set_password_ok_btn = Utils.findRequiredViewAsType(source, R.id.set_password_ok_btn, "field 'set_password_ok_btn'", Button.class);
        target.set_password_user_agreement_check =  Utils.findRequiredViewAsType(source, R.id.set_password_user_agreement_check, "field 'set_password_user_agreement_check'", CheckBox.class);
        target.set_password_user_agreement_tv = Utils.findRequiredViewAsType(source, R.id.set_password_user_agreement_tv, "field 'set_password_user_agreement_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPasswordActivity target = this.target;
        // A second unbind call ends up here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so they are no longer
        // reachable through it after unbinding.
        target.title_center_text = null;
        target.title_back_img = null;
        target.set_password_pwd_edt = null;
        target.set_password_invite_code_edt = null;
        target.set_password_ok_btn = null;
        target.set_password_user_agreement_check = null;
        target.set_password_user_agreement_tv = null;
    }
}
