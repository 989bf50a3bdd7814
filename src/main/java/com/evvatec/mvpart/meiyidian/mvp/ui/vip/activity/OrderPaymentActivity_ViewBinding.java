/*
 * Connects the seventeen widget fields of OrderPaymentActivity to views in its window and releases
 * them. The one-argument constructor uses the decor view as the search root. The two-argument
 * constructor assigns each view after a required, typed lookup. unbind then nulls all seventeen
 * fields and clears the stored target so that it cannot run twice.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class OrderPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * released.
   */
  private OrderPaymentActivity target;

  @UiThread
  public OrderPaymentActivity_ViewBinding(OrderPaymentActivity target) {
    // Lookups search the whole window, so the content view must already be in place when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaymentActivity_ViewBinding(OrderPaymentActivity target, View source) {
    this.target = target;

    // ButterKnife throws IllegalStateException, naming the quoted field, when an id is absent or
    // its view has a different type. A layout change therefore fails here rather than at first
    // use.
    target.order_payment_yj_tv = Utils.findRequiredViewAsType(source, R.id.order_payment_yj_tv, "field 'order_payment_yj_tv'", TextView.class);
    target.order_payment_original_price_tv = Utils.findRequiredViewAsType(source, R.id.order_payment_original_price_tv, "field 'order_payment_original_price_tv'", TextView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.order_payment_product_price_ll = Utils.findRequiredViewAsType(source, R.id.order_payment_product_price_ll, "field 'order_payment_product_price_ll'", LinearLayout.class);
    target.order_payment_vip_price_ll = Utils.findRequiredViewAsType(source, R.id.order_payment_vip_price_ll, "field 'order_payment_vip_price_ll'", LinearLayout.class);
    // The confirm control is bound as a TextView, so the view at this id must be a TextView or one
    // of its subclasses.
    target.order_payment_confirm_payment_btn = Utils.findRequiredViewAsType(source, R.id.order_payment_confirm_payment_btn, "field 'order_payment_confirm_payment_btn'", TextView.class);
    target.order_payment_price_tv = Utils.findRequiredViewAsType(source, R.id.order_payment_price_tv, "field 'order_payment_price_tv'", TextView.class);
    target.order_payment_discount_price_tv = Utils.findRequiredViewAsType(source, R.id.order_payment_discount_price_tv, "field 'order_payment_discount_price_tv'", TextView.class);
    target.order_payment_original_time_tv = Utils.findRequiredViewAsType(source, R.id.order_payment_original_time_tv, "field 'order_payment_original_time_tv'", TextView.class);
    // The three payment choices are bound as separate RadioButtons, and the group that holds them
    // is bound separately on the next lines. Code can read a single button's state or the group's
    // selection.
    target.order_payment_balance_rb = Utils.findRequiredViewAsType(source, R.id.order_payment_balance_rb, "field 'order_payment_balance_rb'", RadioButton.class);
    target.order_payment_wechat_rb = Utils.findRequiredViewAsType(source, R.id.order_payment_wechat_rb, "field 'order_payment_wechat_rb'", RadioButton.class);
    target.order_payment_alipay_rb = Utils.findRequiredViewAsType(source, R.id.order_payment_alipay_rb, "field 'order_payment_alipay_rb'", RadioButton.class);
    target.order_payment_payment_rg = Utils.findRequiredViewAsType(source, R.id.order_payment_payment_rg, "field 'order_payment_payment_rg'", RadioGroup.class);
    // The field names and ids spell the check-code parts differently, so a rename must update both
    // sides of these lookups.
    target.bankCardPayCheckCode = Utils.findRequiredViewAsType(source, R.id.bank_card_pay_checkCode, "field 'bankCardPayCheckCode'", EditText.class);
    target.bankCardPayGetCheckCode = Utils.findRequiredViewAsType(source, R.id.bank_card_pay_getCheckCode, "field 'bankCardPayGetCheckCode'", TextView.class);
    // This is the last lookup. Any new field added above must also be nulled in unbind.
    target.bankCardPayCheckCodeRl = Utils.findRequiredViewAsType(source, R.id.bank_card_pay_checkCode_rl, "field 'bankCardPayCheckCodeRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding is single-use: the local copy keeps the activity reachable for the nulling below
    // after this.target is cleared.
    OrderPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These must be the same seventeen fields assigned in the constructor, so that none of the
    // activity's fields still points at its view after unbinding.
    target.order_payment_yj_tv = null;
    target.order_payment_original_price_tv = null;
    target.title_center_text = null;
    target.title_back_img = null;
    target.order_payment_product_price_ll = null;
    target.order_payment_vip_price_ll = null;
    target.order_payment_confirm_payment_btn = null;
    target.order_payment_price_tv = null;
    target.order_payment_discount_price_tv = null;
    target.order_payment_original_time_tv = null;
    target.order_payment_balance_rb = null;
    target.order_payment_wechat_rb = null;
    target.order_payment_alipay_rb = null;
    target.order_payment_payment_rg = null;
    target.bankCardPayCheckCode = null;
    target.bankCardPayGetCheckCode = null;
    target.bankCardPayCheckCodeRl = null;
  }
}
