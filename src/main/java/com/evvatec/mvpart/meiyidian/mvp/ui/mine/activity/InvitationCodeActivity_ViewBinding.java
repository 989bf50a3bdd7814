/*
 * Binds each annotated view field of InvitationCodeActivity to its view in the layout, and clears
 * those fields again on unbind. The constructor looks up every id under a root view and casts the
 * view to the field's type. unbind nulls the same nine fields, so the activity keeps no references
 * to its views afterwards.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
    private InvitationCodeActivity target;

    @UiThread
    public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
        // With no root given, the window's decor view is searched, so the activity's layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
        // or the view is not of the given class.
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.invitation_code_description_tv = Utils.findRequiredViewAsType(source, R.id.invitation_code_description_tv, "field 'invitation_code_description_tv'", TextView.class);
        target.invitation_code_invite_me_ll = Utils.findRequiredViewAsType(source, R.id.invitation_code_invite_me_ll, "field 'invitation_code_invite_me_ll'", LinearLayout.class);
        // This id is cast to TextView, matching the field's declared type.
        target.invitation_code_i_invited_ll = Utils.findRequiredViewAsType(source, R.id.invitation_code_i_invited_ll, "field 'invitation_code_i_invited_ll'", TextView.class);
        target.invitation_code_share_tv = Utils.findRequiredViewAsType(source, R.id.invitation_code_share_tv, "field 'invitation_code_share_tv'", TextView.class);
        target.invitation_code_invite_tv = Utils.findRequiredViewAsType(source, R.id.invitation_code_invite_tv, "field 'invitation_code_invite_tv'", TextView.class);
        target.invitation_code_user_name_tv = Utils.findRequiredViewAsType(source, R.id.invitation_code_user_name_tv, "field 'invitation_code_user_name_tv'", TextView.class);
        target.invitation_description_web = Utils.findRequiredViewAsType(source, R.id.invitation_description_web, "field 'invitation_description_web'", WebView.class);
        target.invitation_code_qr_code_iv = Utils.findRequiredViewAsType(source, R.id.invitation_code_qr_code_iv, "field 'invitation_code_qr_code_iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationCodeActivity target = this.target;
        // A second unbind throws here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a repeat call fails at the check
        // above instead of clearing the fields again.
        this.target = null;

        target.title_back_img = null;
        target.invitation_code_description_tv = null;
        target.invitation_code_invite_me_ll = null;
        target.invitation_code_i_invited_ll = null;
        target.invitation_code_share_tv = null;
        target.invitation_code_invite_tv = null;
        target.invitation_code_user_name_tv = null;
        target.invitation_description_web = null;
        target.invitation_code_qr_code_iv = null;
    }
}
