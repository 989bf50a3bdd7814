/*
 * Binds the review row's title, time and content text views and its dot view into a
 * ReviewItemHolder, then clears them on unbind. The constructor looks up each view by resource id
 * in source. unbind releases the target and nulls the same four fields, and throws if called
 * again.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class ReviewItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private ReviewItemHolder target;

  @UiThread
  public ReviewItemHolder_ViewBinding(ReviewItemHolder target, View source) {
    this.target = target;

    target.item_review_title_tv = Utils.findRequiredViewAsType(source, R.id.item_review_title_tv, "field 'item_review_title_tv'", TextView.class);
    // Uses the untyped lookup because the field is a plain View, so only a missing id can fail
    // here.
    target.item_review_point_view = Utils.findRequiredView(source, R.id.item_review_point_view, "field 'item_review_point_view'");
    target.item_review_time_tv = Utils.findRequiredViewAsType(source, R.id.item_review_time_tv, "field 'item_review_time_tv'", TextView.class);
    target.item_review_content_tv = Utils.findRequiredViewAsType(source, R.id.item_review_content_tv, "field 'item_review_content_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewItemHolder target = this.target;
    // A repeated unbind throws IllegalStateException instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the holder's references to the row's views.
    target.item_review_title_tv = null;
    target.item_review_point_view = null;
    target.item_review_time_tv = null;
    target.item_review_content_tv = null;
  }
}
