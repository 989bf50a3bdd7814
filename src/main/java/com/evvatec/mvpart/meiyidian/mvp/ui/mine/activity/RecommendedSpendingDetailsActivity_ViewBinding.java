/*
 * Fills the activity's view fields by looking up each id in a source view and casting it to the
 * field's type, and sets those fields back to null on unbind. The one-argument constructor uses
 * the activity window's decor view as the source, and unbind may be called only once per binding.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendedSpendingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private RecommendedSpendingDetailsActivity target;

  @UiThread
  public RecommendedSpendingDetailsActivity_ViewBinding(
      RecommendedSpendingDetailsActivity target) {
    // The call passes on the window's decor view, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendedSpendingDetailsActivity_ViewBinding(
      RecommendedSpendingDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup fails, naming the quoted field, if the id is absent from the source;
    // otherwise the found view is cast to the given class.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.recommended_spending_details_category_check = Utils.findRequiredViewAsType(source, R.id.recommended_spending_details_category_check, "field 'recommended_spending_details_category_check'", CheckBox.class);
    target.recommended_spending_details_time_check = Utils.findRequiredViewAsType(source, R.id.recommended_spending_details_time_check, "field 'recommended_spending_details_time_check'", CheckBox.class);
    target.recommended_spending_details_money_tv = Utils.findRequiredViewAsType(source, R.id.recommended_spending_details_money_tv, "field 'recommended_spending_details_money_tv'", TextView.class);
    target.recommended_spending_details_number_tv = Utils.findRequiredViewAsType(source, R.id.recommended_spending_details_number_tv, "field 'recommended_spending_details_number_tv'", TextView.class);
    target.recommended_spending_details_vip_number_tv = Utils.findRequiredViewAsType(source, R.id.recommended_spending_details_vip_number_tv, "field 'recommended_spending_details_vip_number_tv'", TextView.class);
    target.recommended_spending_details_srl = Utils.findRequiredViewAsType(source, R.id.recommended_spending_details_srl, "field 'recommended_spending_details_srl'", SmartRefreshLayout.class);
    target.recommended_spending_details_rv = Utils.findRequiredViewAsType(source, R.id.recommended_spending_details_rv, "field 'recommended_spending_details_rv'", RecyclerView.class);
    // The matte is held as a plain View, so it is found without a type cast.
    target.confirm_order_matte = Utils.findRequiredView(source, R.id.confirm_order_matte, "field 'confirm_order_matte'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedSpendingDetailsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    // Every bound field is set to null, so the activity no longer holds its views and reading them
    // after unbind gives null.
    target.title_back_img = null;
    target.title_center_text = null;
    target.recommended_spending_details_category_check = null;
    target.recommended_spending_details_time_check = null;
    target.recommended_spending_details_money_tv = null;
    target.recommended_spending_details_number_tv = null;
    target.recommended_spending_details_vip_number_tv = null;
    target.recommended_spending_details_srl = null;
    target.recommended_spending_details_rv = null;
    target.confirm_order_matte = null;
  }
}
