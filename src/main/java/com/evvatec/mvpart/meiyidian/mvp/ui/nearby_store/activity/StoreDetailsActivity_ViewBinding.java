/*
 * Connects StoreDetailsActivity's bound view fields to its layout and later disconnects them.
 * Butterknife's Utils.findRequiredViewAsType looks up each field by its id in a source view and
 * fails with the quoted field name if the view is missing or has the wrong type. unbind nulls the
 * same fifteen fields and clears the stored target, so a second unbind throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RatingBar;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private StoreDetailsActivity target;

  @UiThread
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target, View source) {
    // Kept so that unbind can clear the same fields later.
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_im = Utils.findRequiredViewAsType(source, R.id.title_right_im, "field 'title_right_im'", ImageView.class);
    target.store_details_banner = Utils.findRequiredViewAsType(source, R.id.store_details_banner, "field 'store_details_banner'", ConvenientBanner.class);
    target.store_details_score_rating = Utils.findRequiredViewAsType(source, R.id.store_details_score_rating, "field 'store_details_score_rating'", RatingBar.class);
    target.store_details_store_reviews_tv = Utils.findRequiredViewAsType(source, R.id.store_details_store_reviews_tv, "field 'store_details_store_reviews_tv'", TextView.class);
    target.store_details_business_hours_tv = Utils.findRequiredViewAsType(source, R.id.store_details_business_hours_tv, "field 'store_details_business_hours_tv'", TextView.class);
    target.store_details_delivery_time_tv = Utils.findRequiredViewAsType(source, R.id.store_details_delivery_time_tv, "field 'store_details_delivery_time_tv'", TextView.class);
    target.store_details_product_rv = Utils.findRequiredViewAsType(source, R.id.store_details_product_rv, "field 'store_details_product_rv'", RecyclerView.class);
    target.store_details_address_tv = Utils.findRequiredViewAsType(source, R.id.store_details_address_tv, "field 'store_details_address_tv'", TextView.class);
    target.store_details_distance_tv = Utils.findRequiredViewAsType(source, R.id.store_details_distance_tv, "field 'store_details_distance_tv'", TextView.class);
    target.store_details_phone_tv = Utils.findRequiredViewAsType(source, R.id.store_details_phone_tv, "field 'store_details_phone_tv'", TextView.class);
    target.store_details_score_tv = Utils.findRequiredViewAsType(source, R.id.store_details_score_tv, "field 'store_details_score_tv'", TextView.class);
    target.store_details_introduce_web = Utils.findRequiredViewAsType(source, R.id.store_details_introduce_web, "field 'store_details_introduce_web'", WebView.class);
    target.store_details_merchants_settled_btn = Utils.findRequiredViewAsType(source, R.id.store_details_merchants_settled_btn, "field 'store_details_merchants_settled_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    // Each view field is nulled so the activity no longer holds the views after unbinding.
    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_im = null;
    target.store_details_banner = null;
    target.store_details_score_rating = null;
    target.store_details_store_reviews_tv = null;
    target.store_details_business_hours_tv = null;
    target.store_details_delivery_time_tv = null;
    target.store_details_product_rv = null;
    target.store_details_address_tv = null;
    target.store_details_distance_tv = null;
    target.store_details_phone_tv = null;
    target.store_details_score_tv = null;
    target.store_details_introduce_web = null;
    target.store_details_merchants_settled_btn = null;
  }
}
