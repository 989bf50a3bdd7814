/*
 * Binds the views of NewRoleMainActivity's layout to its fields and later releases them, as a
 * ButterKnife Unbinder. A constructor looks up twenty-six views by resource id under a root view.
 * It assigns each one, cast to its declared type, to the matching field of the activity. The
 * one-argument form uses the activity window's decor view as that root. unbind then nulls every
 * one of those fields and drops the activity reference, so a binding object can be unbound only
 * once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewRoleMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it and unbind clears it; unbind
   * also reads null here as the sign that it has already run.
   */
  private NewRoleMainActivity target;

  /**
   * Searches from the window's decor view, so the views are found only once the activity's content
   * view has been set; before that, the first required lookup throws.
   */
  @UiThread
  public NewRoleMainActivity_ViewBinding(NewRoleMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the activity first, then fills its fields one at a time from views found under source.
   */
  @UiThread
  public NewRoleMainActivity_ViewBinding(NewRoleMainActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. ButterKnife's
    // Utils throws IllegalStateException if the id is absent or the view has another type, and the
    // quoted description names the field in that error. The first failure stops binding, so the
    // fields after it are left unset.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.supervision_main_avatar_iv = Utils.findRequiredViewAsType(source, R.id.supervision_main_avatar_iv, "field 'supervision_main_avatar_iv'", CircleImageView.class);
    target.supervision_main_name_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_name_tv, "field 'supervision_main_name_tv'", TextView.class);
    target.supervision_main_phone_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_phone_tv, "field 'supervision_main_phone_tv'", TextView.class);
    // These two containers are bound as RelativeLayout, so the views with these ids in this
    // activity's layout must be of that class or the cast check fails.
    target.supervision_main_day_total_rl = Utils.findRequiredViewAsType(source, R.id.supervision_main_day_total_rl, "field 'supervision_main_day_total_rl'", RelativeLayout.class);
    target.supervision_main_day_total_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_day_total_tv, "field 'supervision_main_day_total_tv'", TextView.class);
    target.supervision_main_total_rl = Utils.findRequiredViewAsType(source, R.id.supervision_main_total_rl, "field 'supervision_main_total_rl'", RelativeLayout.class);
    target.supervision_main_total_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_total_tv, "field 'supervision_main_total_tv'", TextView.class);
    target.supervision_main_manage_number_ll = Utils.findRequiredViewAsType(source, R.id.supervision_main_manage_number_ll, "field 'supervision_main_manage_number_ll'", LinearLayout.class);
    target.supervision_main_manage_number_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_manage_number_tv, "field 'supervision_main_manage_number_tv'", TextView.class);
    target.supervision_main_day_alliance_business_ll = Utils.findRequiredViewAsType(source, R.id.supervision_main_day_alliance_business_ll, "field 'supervision_main_day_alliance_business_ll'", LinearLayout.class);
    target.supervision_main_day_alliance_business_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_day_alliance_business_tv, "field 'supervision_main_day_alliance_business_tv'", TextView.class);
    target.supervision_main_total_alliance_business_ll = Utils.findRequiredViewAsType(source, R.id.supervision_main_total_alliance_business_ll, "field 'supervision_main_total_alliance_business_ll'", LinearLayout.class);
    target.supervision_main_total_alliance_business_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_total_alliance_business_tv, "field 'supervision_main_total_alliance_business_tv'", TextView.class);
    target.supervision_main_evaluate_number_ll = Utils.findRequiredViewAsType(source, R.id.supervision_main_evaluate_number_ll, "field 'supervision_main_evaluate_number_ll'", LinearLayout.class);
    target.supervision_main_evaluate_number_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_evaluate_number_tv, "field 'supervision_main_evaluate_number_tv'", TextView.class);
    target.mine_user_identity_tv = Utils.findRequiredViewAsType(source, R.id.mine_user_identity_tv, "field 'mine_user_identity_tv'", TextView.class);
    target.supervision_main_supervisory_interest_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_supervisory_interest_tv, "field 'supervision_main_supervisory_interest_tv'", TextView.class);
    target.supervision_main_supervisory_interest_ll = Utils.findRequiredViewAsType(source, R.id.supervision_main_supervisory_interest_ll, "field 'supervision_main_supervisory_interest_ll'", LinearLayout.class);
    // The three level rows map snake-case resource ids to camelCase fields, so the quoted
    // description names the field, not the id.
    target.newRoleLevel1Tv = Utils.findRequiredViewAsType(source, R.id.new_role_level1_tv, "field 'newRoleLevel1Tv'", TextView.class);
    target.newRoleLevel1Ll = Utils.findRequiredViewAsType(source, R.id.new_role_level1_ll, "field 'newRoleLevel1Ll'", LinearLayout.class);
    target.newRoleLevel2Tv = Utils.findRequiredViewAsType(source, R.id.new_role_level2_tv, "field 'newRoleLevel2Tv'", TextView.class);
    target.newRoleLevel2Ll = Utils.findRequiredViewAsType(source, R.id.new_role_level2_ll, "field 'newRoleLevel2Ll'", LinearLayout.class);
    target.newRoleLevel3Tv = Utils.findRequiredViewAsType(source, R.id.new_role_level3_tv, "field 'newRoleLevel3Tv'", TextView.class);
    target.newRoleLevel3Ll = Utils.findRequiredViewAsType(source, R.id.new_role_level3_ll, "field 'newRoleLevel3Ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local and this.target is nulled before any field is written, so
    // a second call sees null and throws.
    NewRoleMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field means the activity no longer holds view references after
    // unbinding; the order follows the binding order and does not affect the result.
    target.title_center_text = null;
    target.title_back_img = null;
    target.supervision_main_avatar_iv = null;
    target.supervision_main_name_tv = null;
    target.supervision_main_phone_tv = null;
    target.supervision_main_day_total_rl = null;
    target.supervision_main_day_total_tv = null;
    target.supervision_main_total_rl = null;
    target.supervision_main_total_tv = null;
    target.supervision_main_manage_number_ll = null;
    target.supervision_main_manage_number_tv = null;
    target.supervision_main_day_alliance_business_ll = null;
    target.supervision_main_day_alliance_business_tv = null;
    target.supervision_main_total_alliance_business_ll = null;
    target.supervision_main_total_alliance_business_tv = null;
    target.supervision_main_evaluate_number_ll = null;
    target.supervision_main_evaluate_number_tv = null;
    target.mine_user_identity_tv = null;
    target.supervision_main_supervisory_interest_tv = null;
    target.supervision_main_supervisory_interest_ll = null;
    target.newRoleLevel1Tv = null;
    target.newRoleLevel1Ll = null;
    target.newRoleLevel2Tv = null;
    target.newRoleLevel2Ll = null;
    target.newRoleLevel3Tv = null;
    target.newRoleLevel3Ll = null;
  }
}
