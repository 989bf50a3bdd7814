/*
 * Connects the six views of one review row layout to a ProductReviewItemHolder, and later releases
 * them. The constructor looks up the avatar, name, time, rating, content and picture grid by id in
 * source and stores them on the target. unbind drops the target reference and all six fields, and
 * throws if it has already run.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductReviewItemHolder_ViewBinding implements Unbinder {
  private ProductReviewItemHolder target;

  @UiThread
  public ProductReviewItemHolder_ViewBinding(ProductReviewItemHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException when its id is missing from
    // source or the view does not match the class given.
    target.item_product_review_avatar_iv = Utils.findRequiredViewAsType(source, R.id.item_product_review_avatar_iv, "field 'item_product_review_avatar_iv'", CircleImageView.class);
    target.item_product_review_name_tv = Utils.findRequiredViewAsType(source, R.id.item_product_review_name_tv, "field 'item_product_review_name_tv'", TextView.class);
    target.item_product_review_time_tv = Utils.findRequiredViewAsType(source, R.id.item_product_review_time_tv, "field 'item_product_review_time_tv'", TextView.class);
    // The rating view must be the app's own RatingBar class, not the platform widget, or this cast
    // check fails.
    target.item_product_review_score_rating = Utils.findRequiredViewAsType(source, R.id.item_product_review_score_rating, "field 'item_product_review_score_rating'", RatingBar.class);
    target.item_product_review_content_tv = Utils.findRequiredViewAsType(source, R.id.item_product_review_content_tv, "field 'item_product_review_content_tv'", TextView.class);
    target.item_product_review_rv = Utils.findRequiredViewAsType(source, R.id.item_product_review_rv, "field 'item_product_review_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductReviewItemHolder target = this.target;
    // Once target has been cleared, any further unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected while the holder object still exists.
    target.item_product_review_avatar_iv = null;
    target.item_product_review_name_tv = null;
    target.item_product_review_time_tv = null;
    target.item_product_review_score_rating = null;
    target.item_product_review_content_tv = null;
    target.item_product_review_rv = null;
  }
}
