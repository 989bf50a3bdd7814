/*
 * Connects each @BindView field of FranchiseeOrderPayActivity to its view and clears them again.
 * The constructor resolves thirteen ids under a root view, including the pay-type RadioGroup, the
 * balance RadioButton and the instructions WebView. Each view is checked against its declared
 * class before it is stored. unbind nulls the same thirteen fields and refuses a second call.
 * Between binding and unbinding, the activity's listeners and setData can use these fields. After
 * unbinding, any access finds null.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class FranchiseeOrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null as its already-cleared marker.
   */
  private FranchiseeOrderPayActivity target;

  @UiThread
  public FranchiseeOrderPayActivity_ViewBinding(FranchiseeOrderPayActivity target) {
    // Passes the window's decor view as the root, so every id is searched across the full activity
    // layout, including the title bar views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FranchiseeOrderPayActivity_ViewBinding(FranchiseeOrderPayActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing or has
    // the wrong class. A renamed or retyped layout view therefore fails here, not later in the
    // activity.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.franchisee_order_pay_price_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_price_tv, "field 'franchisee_order_pay_price_tv'", TextView.class);
    // The RadioGroup is bound, but its off-line RadioButton is not. The activity refers to that
    // button only by id in its checked-change listener.
    target.franchisee_order_pay_pay_type_rg = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_pay_type_rg, "field 'franchisee_order_pay_pay_type_rg'", RadioGroup.class);
    target.franchisee_order_pay_balance_rb = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_balance_rb, "field 'franchisee_order_pay_balance_rb'", RadioButton.class);
    target.franchisee_order_pay_bank_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_bank_rl, "field 'franchisee_order_pay_bank_rl'", RelativeLayout.class);
    target.franchisee_order_pay_bank_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_bank_tv, "field 'franchisee_order_pay_bank_tv'", TextView.class);
    target.franchisee_order_pay_bank_number_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_bank_number_tv, "field 'franchisee_order_pay_bank_number_tv'", TextView.class);
    target.franchisee_order_pay_bank_user_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_bank_user_tv, "field 'franchisee_order_pay_bank_user_tv'", TextView.class);
    // The WebView is bound like any other view; the activity later loads HTML into it with
    // loadDataWithBaseURL.
    target.franchisee_order_pay_instructions_web = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_instructions_web, "field 'franchisee_order_pay_instructions_web'", WebView.class);
    target.franchisee_order_pay_confirm_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_confirm_rl, "field 'franchisee_order_pay_confirm_rl'", RelativeLayout.class);
    target.franchisee_order_pay_confirm_price_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_confirm_price_tv, "field 'franchisee_order_pay_confirm_price_tv'", TextView.class);
    target.franchisee_order_pay_balance_recharge_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_balance_recharge_tv, "field 'franchisee_order_pay_balance_recharge_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseeOrderPayActivity target = this.target;
    // Reading the target into a local and nulling the field first means a repeated unbind throws
    // IllegalStateException instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity keeps no references to its views, so code running after
    // unbind must not touch these fields.
    target.title_center_text = null;
    target.title_back_img = null;
    target.franchisee_order_pay_price_tv = null;
    target.franchisee_order_pay_pay_type_rg = null;
    target.franchisee_order_pay_balance_rb = null;
    target.franchisee_order_pay_bank_rl = null;
    target.franchisee_order_pay_bank_tv = null;
    target.franchisee_order_pay_bank_number_tv = null;
    target.franchisee_order_pay_bank_user_tv = null;
    target.franchisee_order_pay_instructions_web = null;
    target.franchisee_order_pay_confirm_rl = null;
    target.franchisee_order_pay_confirm_price_tv = null;
    target.franchisee_order_pay_balance_recharge_tv = null;
  }
}
