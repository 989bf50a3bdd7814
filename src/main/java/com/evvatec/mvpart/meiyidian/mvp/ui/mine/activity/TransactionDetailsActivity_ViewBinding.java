/*
 * Binds and releases the views of TransactionDetailsActivity for Butterknife. The constructor
 * looks up each of the fourteen ids under a root view and writes the result into the matching
 * activity field. unbind clears the same fields. The binder keeps the activity in target, so the
 * constructor must run before any of the views are used, and unbind may run only once.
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

public class TransactionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. unbind sets it to null, which marks the binding as
   * released.
   */
  private TransactionDetailsActivity target;

  @UiThread
  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target) {
    // The window's decor view is the search root, so every bound id must exist somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if an id is missing or the view
    // is not the stated class. A layout that drops one of these ids therefore breaks binding when
    // this constructor runs.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.transaction_details_money_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_money_tv, "field 'transaction_details_money_tv'", TextView.class);
    target.transaction_details_type_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_type_tv, "field 'transaction_details_type_tv'", TextView.class);
    target.transaction_details_time_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_time_tv, "field 'transaction_details_time_tv'", TextView.class);
    target.transaction_details_order_number_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_order_number_tv, "field 'transaction_details_order_number_tv'", TextView.class);
    target.transaction_details_pay_type_ll = Utils.findRequiredViewAsType(source, R.id.transaction_details_pay_type_ll, "field 'transaction_details_pay_type_ll'", LinearLayout.class);
    target.transaction_details_pay_type_title_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_pay_type_title_tv, "field 'transaction_details_pay_type_title_tv'", TextView.class);
    target.transaction_details_pay_type_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_pay_type_tv, "field 'transaction_details_pay_type_tv'", TextView.class);
    target.transaction_details_handling_fee_ll = Utils.findRequiredViewAsType(source, R.id.transaction_details_handling_fee_ll, "field 'transaction_details_handling_fee_ll'", LinearLayout.class);
    target.transaction_details_handling_fee_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_handling_fee_tv, "field 'transaction_details_handling_fee_tv'", TextView.class);
    target.transaction_details_deduction_instructions_ll = Utils.findRequiredViewAsType(source, R.id.transaction_details_deduction_instructions_ll, "field 'transaction_details_deduction_instructions_ll'", LinearLayout.class);
    target.transaction_details_deduction_instructions_name_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_deduction_instructions_name_tv, "field 'transaction_details_deduction_instructions_name_tv'", TextView.class);
    target.transaction_details_deduction_instructions_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_deduction_instructions_tv, "field 'transaction_details_deduction_instructions_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailsActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to its views. Any later use of
    // them, such as setData after unbind, would then see null.
    target.title_back_img = null;
    target.title_center_text = null;
    target.transaction_details_money_tv = null;
    target.transaction_details_type_tv = null;
    target.transaction_details_time_tv = null;
    target.transaction_details_order_number_tv = null;
    target.transaction_details_pay_type_ll = null;
    target.transaction_details_pay_type_title_tv = null;
    target.transaction_details_pay_type_tv = null;
    target.transaction_details_handling_fee_ll = null;
    target.transaction_details_handling_fee_tv = null;
    target.transaction_details_deduction_instructions_ll = null;
    target.transaction_details_deduction_instructions_name_tv = null;
    target.transaction_details_deduction_instructions_tv = null;
  }
}
