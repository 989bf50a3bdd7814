/*
 * Looks up the recharge screen's title views, amount input, payment RadioGroup, confirm button and
 * explanation WebView in a view tree and assigns them to the activity. unbind sets them back to
 * null once and throws on any repeat.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly between construction and the first unbind.
   */
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the decor view as the root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.recharge_money_edt = Utils.findRequiredViewAsType(source, R.id.recharge_money_edt, "field 'recharge_money_edt'", EditText.class);
    // The RadioGroup itself is bound, not its buttons; the activity reads the checked button id
    // from it.
    target.recharge_pay_rg = Utils.findRequiredViewAsType(source, R.id.recharge_pay_rg, "field 'recharge_pay_rg'", RadioGroup.class);
    target.recharge_confirm_tv = Utils.findRequiredViewAsType(source, R.id.recharge_confirm_tv, "field 'recharge_confirm_tv'", TextView.class);
    target.recharge_explain_web = Utils.findRequiredViewAsType(source, R.id.recharge_explain_web, "field 'recharge_explain_web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the check above catches any later call.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.recharge_money_edt = null;
    target.recharge_pay_rg = null;
    target.recharge_confirm_tv = null;
    target.recharge_explain_web = null;
  }
}
