/*
 * Binds the activity's view fields to views found by id and releases them again. The one-argument
 * constructor searches the activity window's decor view, and the two-argument constructor searches
 * the root it is given. Each lookup throws, naming the field, if the id is absent or the view has
 * the wrong type. unbind nulls every field and the stored target, so it can succeed only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class SettingCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null means the bindings have already been
   * cleared.
   */
  private SettingCenterActivity target;

  @UiThread
  public SettingCenterActivity_ViewBinding(SettingCenterActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingCenterActivity_ViewBinding(SettingCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails here if title_back_img is missing or is not an ImageView; the
    // quoted text names the field in that error. The following lines follow the same rule.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.setting_modify_phone_number_ll = Utils.findRequiredViewAsType(source, R.id.setting_modify_phone_number_ll, "field 'setting_modify_phone_number_ll'", LinearLayout.class);
    target.setting_change_password_ll = Utils.findRequiredViewAsType(source, R.id.setting_change_password_ll, "field 'setting_change_password_ll'", LinearLayout.class);
    target.setting_alipay_account_ll = Utils.findRequiredViewAsType(source, R.id.setting_alipay_account_ll, "field 'setting_alipay_account_ll'", LinearLayout.class);
    target.setting_clear_cache_ll = Utils.findRequiredViewAsType(source, R.id.setting_clear_cache_ll, "field 'setting_clear_cache_ll'", LinearLayout.class);
    target.setting_user_agreement_ll = Utils.findRequiredViewAsType(source, R.id.setting_user_agreement_ll, "field 'setting_user_agreement_ll'", LinearLayout.class);
    target.setting_feedback_ll = Utils.findRequiredViewAsType(source, R.id.setting_feedback_ll, "field 'setting_feedback_ll'", LinearLayout.class);
    target.setting_wechat_bind_ll = Utils.findRequiredViewAsType(source, R.id.setting_wechat_bind_ll, "field 'setting_wechat_bind_ll'", LinearLayout.class);
    target.setting_qq_bind_ll = Utils.findRequiredViewAsType(source, R.id.setting_qq_bind_ll, "field 'setting_qq_bind_ll'", LinearLayout.class);
    target.setting_help_center_ll = Utils.findRequiredViewAsType(source, R.id.setting_help_center_ll, "field 'setting_help_center_ll'", LinearLayout.class);
    target.setting_about_us_ll = Utils.findRequiredViewAsType(source, R.id.setting_about_us_ll, "field 'setting_about_us_ll'", LinearLayout.class);
    target.setting_unbind = Utils.findRequiredViewAsType(source, R.id.setting_unbind, "field 'setting_unbind'", LinearLayout.class);
    target.setting_center_pay_password_ll = Utils.findRequiredViewAsType(source, R.id.setting_center_pay_password_ll, "field 'setting_center_pay_password_ll'", LinearLayout.class);
    target.setting_center_logout_iv = Utils.findRequiredViewAsType(source, R.id.setting_center_logout_iv, "field 'setting_center_logout_iv'", ImageView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.to_join_ll = Utils.findRequiredViewAsType(source, R.id.to_join_ll, "field 'to_join_ll'", LinearLayout.class);
    target.agency_ll = Utils.findRequiredViewAsType(source, R.id.agency_ll, "field 'agency_ll'", LinearLayout.class);
    target.setting_alipay_account_staytus_tv = Utils.findRequiredViewAsType(source, R.id.setting_alipay_account_staytus_tv, "field 'setting_alipay_account_staytus_tv'", TextView.class);
    target.setting_wechat_bind_status_tv = Utils.findRequiredViewAsType(source, R.id.setting_wechat_bind_status_tv, "field 'setting_wechat_bind_status_tv'", TextView.class);
    target.setting_qq_bind_status_tv = Utils.findRequiredViewAsType(source, R.id.setting_qq_bind_status_tv, "field 'setting_qq_bind_status_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingCenterActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as unbound from this point
    // on.
    this.target = null;

    // Nulling every view field drops the activity's references to its views.
    target.title_back_img = null;
    target.title_center_text = null;
    target.setting_modify_phone_number_ll = null;
    target.setting_change_password_ll = null;
    target.setting_alipay_account_ll = null;
    target.setting_clear_cache_ll = null;
    target.setting_user_agreement_ll = null;
    target.setting_feedback_ll = null;
    target.setting_wechat_bind_ll = null;
    target.setting_qq_bind_ll = null;
    target.setting_help_center_ll = null;
    target.setting_about_us_ll = null;
    target.setting_unbind = null;
    target.setting_center_pay_password_ll = null;
    target.setting_center_logout_iv = null;
    target.phone_tv = null;
    target.to_join_ll = null;
    target.agency_ll = null;
    target.setting_alipay_account_staytus_tv = null;
    target.setting_wechat_bind_status_tv = null;
    target.setting_qq_bind_status_tv = null;
  }
}
