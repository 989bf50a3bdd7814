/*
 * Connects the layout views of ViewReviewsActivity to its fields and later releases them. The
 * constructor finds each view by id under a root view and stores it in the target's matching
 * field. unbind nulls those same fields and drops the target, so a second unbind throws. Lookups
 * happen at construction, so the activity's content must already be in its window by then.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RatingBar;

/**
 * Holds the activity only from construction until unbind. Implementing Unbinder lets a caller
 * release all the views through one call.
 */
public class ViewReviewsActivity_ViewBinding implements Unbinder {
  /**
   * This field is set to null in unbind, and unbind treats that null as its marker that the
   * bindings were already cleared.
   */
  private ViewReviewsActivity target;

  @UiThread
  public ViewReviewsActivity_ViewBinding(ViewReviewsActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewReviewsActivity_ViewBinding(ViewReviewsActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, makes
    // Utils.findRequiredViewAsType fail with an exception that quotes the field name, and the
    // fields after it stay unset.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    // RatingBar here is the app's own widget class, so the view at this id must be of that class.
    target.view_reviews_product_grade_rtb = Utils.findRequiredViewAsType(source, R.id.view_reviews_product_grade_rtb, "field 'view_reviews_product_grade_rtb'", RatingBar.class);
    target.view_reviews_product_grade_tv = Utils.findRequiredViewAsType(source, R.id.view_reviews_product_grade_tv, "field 'view_reviews_product_grade_tv'", TextView.class);
    target.view_reviews_product_content_tv = Utils.findRequiredViewAsType(source, R.id.view_reviews_product_content_tv, "field 'view_reviews_product_content_tv'", TextView.class);
    target.activity_view_reviews_product_rv = Utils.findRequiredViewAsType(source, R.id.activity_view_reviews_product_rv, "field 'activity_view_reviews_product_rv'", RecyclerView.class);
    target.view_reviews_store_ll = Utils.findRequiredViewAsType(source, R.id.view_reviews_store_ll, "field 'view_reviews_store_ll'", LinearLayout.class);
    target.view_reviews_service_attitude_rtb = Utils.findRequiredViewAsType(source, R.id.view_reviews_service_attitude_rtb, "field 'view_reviews_service_attitude_rtb'", RatingBar.class);
    target.view_reviews_service_attitude_tv = Utils.findRequiredViewAsType(source, R.id.view_reviews_service_attitude_tv, "field 'view_reviews_service_attitude_tv'", TextView.class);
    target.view_reviews_velocity_rtb = Utils.findRequiredViewAsType(source, R.id.view_reviews_velocity_rtb, "field 'view_reviews_velocity_rtb'", RatingBar.class);
    target.view_reviews_velocity_tv = Utils.findRequiredViewAsType(source, R.id.view_reviews_velocity_tv, "field 'view_reviews_velocity_tv'", TextView.class);
    target.view_reviews_service_quality_rtb = Utils.findRequiredViewAsType(source, R.id.view_reviews_service_quality_rtb, "field 'view_reviews_service_quality_rtb'", RatingBar.class);
    target.view_reviews_service_quality_tv = Utils.findRequiredViewAsType(source, R.id.view_reviews_service_quality_tv, "field 'view_reviews_service_quality_tv'", TextView.class);
    target.view_reviews_service_time_rtb = Utils.findRequiredViewAsType(source, R.id.view_reviews_service_time_rtb, "field 'view_reviews_service_time_rtb'", RatingBar.class);
    target.view_reviews_service_time_tv = Utils.findRequiredViewAsType(source, R.id.view_reviews_service_time_tv, "field 'view_reviews_service_time_tv'", TextView.class);
    target.view_reviews_store_content_tv = Utils.findRequiredViewAsType(source, R.id.view_reviews_store_content_tv, "field 'view_reviews_store_content_tv'", TextView.class);
    target.activity_view_reviews_shop_rv = Utils.findRequiredViewAsType(source, R.id.activity_view_reviews_shop_rv, "field 'activity_view_reviews_shop_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, so its fields can still be cleared after the member
    // has been nulled.
    ViewReviewsActivity target = this.target;
    // A second call to unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.title_center_text = null;
    target.title_back_img = null;
    target.view_reviews_product_grade_rtb = null;
    target.view_reviews_product_grade_tv = null;
    target.view_reviews_product_content_tv = null;
    target.activity_view_reviews_product_rv = null;
    target.view_reviews_store_ll = null;
    target.view_reviews_service_attitude_rtb = null;
    target.view_reviews_service_attitude_tv = null;
    target.view_reviews_velocity_rtb = null;
    target.view_reviews_velocity_tv = null;
    target.view_reviews_service_quality_rtb = null;
    target.view_reviews_service_quality_tv = null;
    target.view_reviews_service_time_rtb = null;
    target.view_reviews_service_time_tv = null;
    target.view_reviews_store_content_tv = null;
    target.activity_view_reviews_shop_rv = null;
  }
}
