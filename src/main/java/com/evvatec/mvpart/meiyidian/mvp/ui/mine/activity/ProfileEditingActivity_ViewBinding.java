/*
 * Finds each view that ProfileEditingActivity marks with @BindView in a given view tree and stores
 * it in the matching activity field, then sets all those fields to null again on unbind. The
 * one-argument constructor searches the activity's whole window, and unbind may be called only
 * once per binding.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileEditingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so a second unbind is detected.
   */
  private ProfileEditingActivity target;

  @UiThread
  public ProfileEditingActivity_ViewBinding(ProfileEditingActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileEditingActivity_ViewBinding(ProfileEditingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the tree or the
    // view has another type, so a layout change fails here at bind time rather than later in the
    // activity.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.profile_editing_avatar_iv = Utils.findRequiredViewAsType(source, R.id.profile_editing_avatar_iv, "field 'profile_editing_avatar_iv'", CircleImageView.class);
    target.profile_editing_nickname_edt = Utils.findRequiredViewAsType(source, R.id.profile_editing_nickname_edt, "field 'profile_editing_nickname_edt'", EditText.class);
    target.profile_editing_sex_ll = Utils.findRequiredViewAsType(source, R.id.profile_editing_sex_ll, "field 'profile_editing_sex_ll'", LinearLayout.class);
    target.profile_editing_sex_tv = Utils.findRequiredViewAsType(source, R.id.profile_editing_sex_tv, "field 'profile_editing_sex_tv'", TextView.class);
    target.profile_editing_birthday_ll = Utils.findRequiredViewAsType(source, R.id.profile_editing_birthday_ll, "field 'profile_editing_birthday_ll'", LinearLayout.class);
    target.profile_editing_birthday_tv = Utils.findRequiredViewAsType(source, R.id.profile_editing_birthday_tv, "field 'profile_editing_birthday_tv'", TextView.class);
    target.profile_editing_nickname_tv = Utils.findRequiredViewAsType(source, R.id.profile_editing_nickname_tv, "field 'profile_editing_nickname_tv'", TextView.class);
    target.profile_editing_region_ll = Utils.findRequiredViewAsType(source, R.id.profile_editing_region_ll, "field 'profile_editing_region_ll'", LinearLayout.class);
    target.profile_editing_region_tv = Utils.findRequiredViewAsType(source, R.id.profile_editing_region_tv, "field 'profile_editing_region_tv'", TextView.class);
    target.profile_editing_address_edt = Utils.findRequiredViewAsType(source, R.id.profile_editing_address_edt, "field 'profile_editing_address_edt'", EditText.class);
    target.profileEditingRecommentEdt = Utils.findRequiredViewAsType(source, R.id.profile_editing_recomment_edt, "field 'profileEditingRecommentEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileEditingActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer refers to its views, and any of its code that runs later
    // sees these fields as null.
    target.title_center_text = null;
    target.title_right_text = null;
    target.title_back_img = null;
    target.profile_editing_avatar_iv = null;
    target.profile_editing_nickname_edt = null;
    target.profile_editing_sex_ll = null;
    target.profile_editing_sex_tv = null;
    target.profile_editing_birthday_ll = null;
    target.profile_editing_birthday_tv = null;
    target.profile_editing_nickname_tv = null;
    target.profile_editing_region_ll = null;
    target.profile_editing_region_tv = null;
    target.profile_editing_address_edt = null;
    target.profileEditingRecommentEdt = null;
  }
}
