/*
 * Connects the views of the supervision main screen to the matching fields of a
 * SupervisionMainActivity, and clears them again. The one-argument constructor passes the window's
 * decor view to the two-argument one. That constructor finds each view id under the given root and
 * stores it, cast to its type, in the activity's field. unbind later nulls those same fields and
 * drops the activity reference. Binding must happen after the layout is inflated, and unbind may
 * run only once per binding.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SupervisionMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the binding as already cleared.
   */
  private SupervisionMainActivity target;

  /**
   * Searches the whole window's view tree, so setContentView must already have run. Otherwise each
   * required lookup fails.
   */
  @UiThread
  public SupervisionMainActivity_ViewBinding(SupervisionMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds every id below. target keeps its views only while
   * this binding is live.
   */
  @UiThread
  public SupervisionMainActivity_ViewBinding(SupervisionMainActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is absent under
    // source or the view cannot be cast to the given class. The quoted field name is used in that
    // error message.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.supervision_main_avatar_iv = Utils.findRequiredViewAsType(source, R.id.supervision_main_avatar_iv, "field 'supervision_main_avatar_iv'", CircleImageView.class);
    target.supervision_main_name_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_name_tv, "field 'supervision_main_name_tv'", TextView.class);
    target.supervision_main_phone_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_phone_tv, "field 'supervision_main_phone_tv'", TextView.class);
    // The class passed here must match the view type actually declared in the layout, whatever the
    // field's suffix suggests, or the cast fails at bind time.
    target.supervision_main_day_total_rl = Utils.findRequiredViewAsType(source, R.id.supervision_main_day_total_rl, "field 'supervision_main_day_total_rl'", LinearLayout.class);
    target.supervision_main_day_total_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_day_total_tv, "field 'supervision_main_day_total_tv'", TextView.class);
    target.supervision_main_total_rl = Utils.findRequiredViewAsType(source, R.id.supervision_main_total_rl, "field 'supervision_main_total_rl'", LinearLayout.class);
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
    // Every lookup in this constructor is required, so the layout must contain all twenty ids. One
    // missing id aborts binding at that point, and later fields stay unset.
    target.supervision_main_supervisory_interest_ll = Utils.findRequiredViewAsType(source, R.id.supervision_main_supervisory_interest_ll, "field 'supervision_main_supervisory_interest_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied and the field cleared before the views are nulled. A second call
    // then finds null and throws instead of clearing twice.
    SupervisionMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any code that touches them after
    // unbind gets a NullPointerException.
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
    // The last field is cleared here, and no listeners were attached by this binding, so nothing
    // else needs detaching.
    target.supervision_main_supervisory_interest_ll = null;
  }
}
