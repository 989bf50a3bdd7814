/*
 * Connects `ScreeningResultActivity`'s `@BindView` fields to views in its layout and releases them
 * again. The one-argument constructor searches the activity window's decor view, so it can only
 * run once the layout has been set. Each lookup fails if its id is missing or the view is not of
 * the field's type. `unbind` nulls every field and may be called only once per binding.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class ScreeningResultActivity_ViewBinding implements Unbinder {
  /**
   * Held until `unbind`, which uses its null state to detect a repeated call.
   */
  private ScreeningResultActivity target;

  @UiThread
  public ScreeningResultActivity_ViewBinding(ScreeningResultActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreeningResultActivity_ViewBinding(ScreeningResultActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the view is missing or of the wrong
    // type.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.screening_result_order_number_tv = Utils.findRequiredViewAsType(source, R.id.screening_result_order_number_tv, "field 'screening_result_order_number_tv'", TextView.class);
    target.screening_result_time_tv = Utils.findRequiredViewAsType(source, R.id.screening_result_time_tv, "field 'screening_result_time_tv'", TextView.class);
    target.screening_result_type_tv = Utils.findRequiredViewAsType(source, R.id.screening_result_type_tv, "field 'screening_result_type_tv'", TextView.class);
    target.screening_result_expend_tv = Utils.findRequiredViewAsType(source, R.id.screening_result_expend_tv, "field 'screening_result_expend_tv'", TextView.class);
    target.screening_result_income_tv = Utils.findRequiredViewAsType(source, R.id.screening_result_income_tv, "field 'screening_result_income_tv'", TextView.class);
    target.screening_result_rv = Utils.findRequiredViewAsType(source, R.id.screening_result_rv, "field 'screening_result_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreeningResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second `unbind` hits the check above and
    // throws instead of running twice.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.screening_result_order_number_tv = null;
    target.screening_result_time_tv = null;
    target.screening_result_type_tv = null;
    target.screening_result_expend_tv = null;
    target.screening_result_income_tv = null;
    target.screening_result_rv = null;
  }
}
