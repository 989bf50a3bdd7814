/*
 * Connects the view fields of PersonalInformationActivity to the views of its layout and releases
 * them again. The constructors look up all twelve ids under a root view and assign each one with
 * its declared type. unbind nulls the same twelve fields and may run only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has the wrong
    // type, and the quoted field name appears only in that error message.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.personal_information_user_name_tv = Utils.findRequiredViewAsType(source, R.id.personal_information_user_name_tv, "field 'personal_information_user_name_tv'", TextView.class);
    // The layout view for this id must be a CircleImageView, because the field has that type.
    target.personal_information_avatar_iv = Utils.findRequiredViewAsType(source, R.id.personal_information_avatar_iv, "field 'personal_information_avatar_iv'", CircleImageView.class);
    target.personal_information_nickname_tv = Utils.findRequiredViewAsType(source, R.id.personal_information_nickname_tv, "field 'personal_information_nickname_tv'", TextView.class);
    target.personal_information_sex_tv = Utils.findRequiredViewAsType(source, R.id.personal_information_sex_tv, "field 'personal_information_sex_tv'", TextView.class);
    target.personal_information_birthday_tv = Utils.findRequiredViewAsType(source, R.id.personal_information_birthday_tv, "field 'personal_information_birthday_tv'", TextView.class);
    target.personal_information_area_tv = Utils.findRequiredViewAsType(source, R.id.personal_information_area_tv, "field 'personal_information_area_tv'", TextView.class);
    target.personal_information_address_tv = Utils.findRequiredViewAsType(source, R.id.personal_information_address_tv, "field 'personal_information_address_tv'", TextView.class);
    target.personal_information_phone_tv = Utils.findRequiredViewAsType(source, R.id.personal_information_phone_tv, "field 'personal_information_phone_tv'", TextView.class);
    target.personalInformationRecommentTv = Utils.findRequiredViewAsType(source, R.id.personal_information_recomment_tv, "field 'personalInformationRecommentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before the fields are cleared, so the check above trips on any later
    // call.
    this.target = null;

    // Once unbind has run, these fields are null, so any activity code that reads them afterwards
    // gets null.
    target.title_center_text = null;
    target.title_right_text = null;
    target.title_back_img = null;
    target.personal_information_user_name_tv = null;
    target.personal_information_avatar_iv = null;
    target.personal_information_nickname_tv = null;
    target.personal_information_sex_tv = null;
    target.personal_information_birthday_tv = null;
    target.personal_information_area_tv = null;
    target.personal_information_address_tv = null;
    target.personal_information_phone_tv = null;
    target.personalInformationRecommentTv = null;
  }
}
