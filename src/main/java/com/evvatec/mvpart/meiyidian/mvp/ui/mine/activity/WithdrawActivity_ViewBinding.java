/*
 * Finds twenty views of WithdrawActivity under a root view and stores each one in the activity
 * field of the same name, then sets them all back to null in unbind. The one-argument constructor
 * searches the activity's window decor view. The two-argument constructor does the actual lookups,
 * so views inflated elsewhere can be bound by passing their root. A binding must be created before
 * the activity touches these fields, and unbind may run only once per binding.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept only until unbind; null here means the bindings were already cleared,
   * which is what unbind checks.
   */
  private WithdrawActivity target;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches the whole window, so the activity's content view must be set before this runs, or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class; the quoted field text names the field in that error, so a layout change
    // shows up at bind time rather than as a later NullPointerException.
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.withdraw_money_edt = Utils.findRequiredViewAsType(source, R.id.withdraw_money_edt, "field 'withdraw_money_edt'", EditText.class);
    target.withdraw_handling_fee_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_handling_fee_tv, "field 'withdraw_handling_fee_tv'", TextView.class);
    target.withdraw_actual_arrival_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_actual_arrival_tv, "field 'withdraw_actual_arrival_tv'", TextView.class);
    target.withdraw_way_rg = Utils.findRequiredViewAsType(source, R.id.withdraw_way_rg, "field 'withdraw_way_rg'", RadioGroup.class);
    target.withdraw_wechat_rb = Utils.findRequiredViewAsType(source, R.id.withdraw_wechat_rb, "field 'withdraw_wechat_rb'", RadioButton.class);
    target.withdraw_alipay_rb = Utils.findRequiredViewAsType(source, R.id.withdraw_alipay_rb, "field 'withdraw_alipay_rb'", RadioButton.class);
    target.withdraw_alipay_ll = Utils.findRequiredViewAsType(source, R.id.withdraw_alipay_ll, "field 'withdraw_alipay_ll'", LinearLayout.class);
    target.withdraw_alipay_account_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_alipay_account_tv, "field 'withdraw_alipay_account_tv'", TextView.class);
    target.withdraw_alipay_name_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_alipay_name_tv, "field 'withdraw_alipay_name_tv'", TextView.class);
    target.withdraw_bind_alipay_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_alipay_tv, "field 'withdraw_bind_alipay_tv'", TextView.class);
    target.withdraw_alipay_confirm_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_alipay_confirm_tv, "field 'withdraw_alipay_confirm_tv'", TextView.class);
    target.withdraw_bind_alipay_ll = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_alipay_ll, "field 'withdraw_bind_alipay_ll'", LinearLayout.class);
    target.withdraw_bind_wechat_ll = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_wechat_ll, "field 'withdraw_bind_wechat_ll'", LinearLayout.class);
    // The two WebViews are bound separately, so the layout must contain both ids even if only one
    // is shown.
    target.withdraw_description_web1 = Utils.findRequiredViewAsType(source, R.id.withdraw_description_web1, "field 'withdraw_description_web1'", WebView.class);
    target.withdraw_description_web2 = Utils.findRequiredViewAsType(source, R.id.withdraw_description_web2, "field 'withdraw_description_web2'", WebView.class);
    // This view must be declared as a CircleImageView (or a subclass) in the layout; a plain
    // ImageView at this id fails the type check.
    target.wx_authorization = Utils.findRequiredViewAsType(source, R.id.wx_authorization, "field 'wx_authorization'", CircleImageView.class);
    target.tv_wx_authorization = Utils.findRequiredViewAsType(source, R.id.tv_wx_authorization, "field 'tv_wx_authorization'", TextView.class);
    target.withdraw_wx_confirm_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_wx_confirm_tv, "field 'withdraw_wx_confirm_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first so its fields can still be cleared after the field itself
    // is nulled.
    WithdrawActivity target = this.target;
    // A second unbind throws instead of doing nothing, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that still reads these fields gets null, so unbind belongs at
    // the end of the activity's life.
    target.title_back_img = null;
    target.title_center_text = null;
    target.withdraw_money_edt = null;
    target.withdraw_handling_fee_tv = null;
    target.withdraw_actual_arrival_tv = null;
    target.withdraw_way_rg = null;
    target.withdraw_wechat_rb = null;
    target.withdraw_alipay_rb = null;
    target.withdraw_alipay_ll = null;
    target.withdraw_alipay_account_tv = null;
    target.withdraw_alipay_name_tv = null;
    target.withdraw_bind_alipay_tv = null;
    target.withdraw_alipay_confirm_tv = null;
    target.withdraw_bind_alipay_ll = null;
    target.withdraw_bind_wechat_ll = null;
    target.withdraw_description_web1 = null;
    target.withdraw_description_web2 = null;
    target.wx_authorization = null;
    target.tv_wx_authorization = null;
    target.withdraw_wx_confirm_tv = null;
  }
}
