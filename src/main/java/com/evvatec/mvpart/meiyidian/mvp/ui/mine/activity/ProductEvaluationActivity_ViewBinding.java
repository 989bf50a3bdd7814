/*
 * Connects the eighteen view fields of ProductEvaluationActivity to views of its layout and
 * releases them. The constructors look up each id under a root view and assign it with its
 * declared type. unbind drops the target and then nulls every field, so the activity no longer
 * holds its views. The assignment list and the null list name the same eighteen fields, so a field
 * added to one must be added to the other.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RatingBar;

public class ProductEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, and that null is what marks the binding as
   * cleared.
   */
  private ProductEvaluationActivity target;

  @UiThread
  public ProductEvaluationActivity_ViewBinding(ProductEvaluationActivity target) {
    // Searches from the window's decor view, so the activity's content view must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductEvaluationActivity_ViewBinding(ProductEvaluationActivity target, View source) {
    // Fields are assigned one at a time, so if one lookup throws, the fields assigned before it
    // keep their views.
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    // RatingBar here is the project's type from mvp.ui.widget, not android.widget.RatingBar, so
    // the layout must use that class for each rating id.
    target.product_evaluation_grade_rating = Utils.findRequiredViewAsType(source, R.id.product_evaluation_grade_rating, "field 'product_evaluation_grade_rating'", RatingBar.class);
    target.product_evaluation_grade_tv = Utils.findRequiredViewAsType(source, R.id.product_evaluation_grade_tv, "field 'product_evaluation_grade_tv'", TextView.class);
    // Two separate EditText fields are bound, product_evaluation_evaluste_content_edt here and
    // product_evaluation_evaluation_content_edt further down, under distinct ids.
    target.product_evaluation_evaluste_content_edt = Utils.findRequiredViewAsType(source, R.id.product_evaluation_evaluste_content_edt, "field 'product_evaluation_evaluste_content_edt'", EditText.class);
    // Bound as a LinearLayout, so a different container type at this id fails the type check.
    target.product_evaluation_store_evaluation_ll = Utils.findRequiredViewAsType(source, R.id.product_evaluation_store_evaluation_ll, "field 'product_evaluation_store_evaluation_ll'", LinearLayout.class);
    // Each of the four rating bars that follow is paired with a TextView bound right after it
    // under the same id stem.
    target.product_evaluation_service_attitude_rtb = Utils.findRequiredViewAsType(source, R.id.product_evaluation_service_attitude_rtb, "field 'product_evaluation_service_attitude_rtb'", RatingBar.class);
    target.product_evaluation_service_attitude_tv = Utils.findRequiredViewAsType(source, R.id.product_evaluation_service_attitude_tv, "field 'product_evaluation_service_attitude_tv'", TextView.class);
    target.product_evaluation_velocity_rtb = Utils.findRequiredViewAsType(source, R.id.product_evaluation_velocity_rtb, "field 'product_evaluation_velocity_rtb'", RatingBar.class);
    target.product_evaluation_velocity_tv = Utils.findRequiredViewAsType(source, R.id.product_evaluation_velocity_tv, "field 'product_evaluation_velocity_tv'", TextView.class);
    target.product_evaluation_service_quality_rtb = Utils.findRequiredViewAsType(source, R.id.product_evaluation_service_quality_rtb, "field 'product_evaluation_service_quality_rtb'", RatingBar.class);
    target.product_evaluation_service_quality_tv = Utils.findRequiredViewAsType(source, R.id.product_evaluation_service_quality_tv, "field 'product_evaluation_service_quality_tv'", TextView.class);
    target.product_evaluation_service_time_rtb = Utils.findRequiredViewAsType(source, R.id.product_evaluation_service_time_rtb, "field 'product_evaluation_service_time_rtb'", RatingBar.class);
    target.product_evaluation_service_time_tv = Utils.findRequiredViewAsType(source, R.id.product_evaluation_service_time_tv, "field 'product_evaluation_service_time_tv'", TextView.class);
    target.product_evaluation_evaluation_content_edt = Utils.findRequiredViewAsType(source, R.id.product_evaluation_evaluation_content_edt, "field 'product_evaluation_evaluation_content_edt'", EditText.class);
    // Both lists are bound as RecyclerView and must have that type in the layout.
    target.product_evaluation_product_rv = Utils.findRequiredViewAsType(source, R.id.product_evaluation_product_rv, "field 'product_evaluation_product_rv'", RecyclerView.class);
    target.product_evaluation_shop_rv = Utils.findRequiredViewAsType(source, R.id.product_evaluation_shop_rv, "field 'product_evaluation_shop_rv'", RecyclerView.class);
    // The submit view must be a Button, and any other view type at this id makes the lookup throw.
    target.product_evaluation_submit_btn = Utils.findRequiredViewAsType(source, R.id.product_evaluation_submit_btn, "field 'product_evaluation_submit_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductEvaluationActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order they were assigned, one for each bound view.
    target.title_center_text = null;
    target.title_back_img = null;
    target.product_evaluation_grade_rating = null;
    target.product_evaluation_grade_tv = null;
    target.product_evaluation_evaluste_content_edt = null;
    target.product_evaluation_store_evaluation_ll = null;
    target.product_evaluation_service_attitude_rtb = null;
    target.product_evaluation_service_attitude_tv = null;
    target.product_evaluation_velocity_rtb = null;
    target.product_evaluation_velocity_tv = null;
    target.product_evaluation_service_quality_rtb = null;
    target.product_evaluation_service_quality_tv = null;
    target.product_evaluation_service_time_rtb = null;
    target.product_evaluation_service_time_tv = null;
    target.product_evaluation_evaluation_content_edt = null;
    target.product_evaluation_product_rv = null;
    target.product_evaluation_shop_rv = null;
    target.product_evaluation_submit_btn = null;
  }
}
