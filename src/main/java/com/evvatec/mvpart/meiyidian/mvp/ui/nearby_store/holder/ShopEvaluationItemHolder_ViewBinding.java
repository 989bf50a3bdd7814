/*
 * Connects ShopEvaluationItemHolder's six view fields to views found by id under a row view, and
 * later disconnects them. The constructor looks each id up under source and casts it to the
 * field's type through Utils.findRequiredViewAsType. unbind may run only once: it clears target
 * first, so a second call finds null and throws, then nulls every field so the holder stops
 * referencing the row's views.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.holder;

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

public class ShopEvaluationItemHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are written. It stays non-null from construction until unbind,
   * and null after.
   */
  private ShopEvaluationItemHolder target;

  @UiThread
  public ShopEvaluationItemHolder_ViewBinding(ShopEvaluationItemHolder target, View source) {
    this.target = target;

    // Each lookup is required: the id must exist under source with a matching view type, and the
    // string names the field in the failure message.
    target.item_product_review_avatar_iv = Utils.findRequiredViewAsType(source, R.id.item_product_review_avatar_iv, "field 'item_product_review_avatar_iv'", CircleImageView.class);
    target.item_product_review_name_tv = Utils.findRequiredViewAsType(source, R.id.item_product_review_name_tv, "field 'item_product_review_name_tv'", TextView.class);
    target.item_product_review_time_tv = Utils.findRequiredViewAsType(source, R.id.item_product_review_time_tv, "field 'item_product_review_time_tv'", TextView.class);
    target.item_product_review_score_rating = Utils.findRequiredViewAsType(source, R.id.item_product_review_score_rating, "field 'item_product_review_score_rating'", RatingBar.class);
    target.item_product_review_content_tv = Utils.findRequiredViewAsType(source, R.id.item_product_review_content_tv, "field 'item_product_review_content_tv'", TextView.class);
    target.item_product_review_rv = Utils.findRequiredViewAsType(source, R.id.item_product_review_rv, "field 'item_product_review_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEvaluationItemHolder target = this.target;
    // Clearing target before the fields marks the bindings as released, so a repeated unbind
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_product_review_avatar_iv = null;
    target.item_product_review_name_tv = null;
    target.item_product_review_time_tv = null;
    target.item_product_review_score_rating = null;
    target.item_product_review_content_tv = null;
    target.item_product_review_rv = null;
  }
}
