/*
 * Assigns the six annotated fields of NearbyStoreItemHolder from views looked up by id in the row,
 * and nulls them in unbind. Two of the fields use the app's own widget classes,
 * RoundAngleImageView and RatingBar. The layout must declare those exact types for the typed
 * lookup to succeed, or construction throws. unbind may be called once; a second call finds target
 * null and throws IllegalStateException.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RatingBar;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class NearbyStoreItemHolder_ViewBinding implements Unbinder {
  private NearbyStoreItemHolder target;

  @UiThread
  public NearbyStoreItemHolder_ViewBinding(NearbyStoreItemHolder target, View source) {
    this.target = target;

    // The cover image must be a RoundAngleImageView, since the holder's field is declared with
    // that type.
    target.item_nearby_store_list_iv = Utils.findRequiredViewAsType(source, R.id.item_nearby_store_list_iv, "field 'item_nearby_store_list_iv'", RoundAngleImageView.class);
    target.item_nearby_store_name_tv = Utils.findRequiredViewAsType(source, R.id.item_nearby_store_name_tv, "field 'item_nearby_store_name_tv'", TextView.class);
    target.item_nearby_store_address_tv = Utils.findRequiredViewAsType(source, R.id.item_nearby_store_address_tv, "field 'item_nearby_store_address_tv'", TextView.class);
    target.item_nearby_store_distance_tv = Utils.findRequiredViewAsType(source, R.id.item_nearby_store_distance_tv, "field 'item_nearby_store_distance_tv'", TextView.class);
    target.item_nearby_store_mark_tv = Utils.findRequiredViewAsType(source, R.id.item_nearby_store_mark_tv, "field 'item_nearby_store_mark_tv'", TextView.class);
    // The id store_details_score_rating differs from the field name. The quoted text names the
    // field, so errors point at storeDetailsScoreRating.
    target.storeDetailsScoreRating = Utils.findRequiredViewAsType(source, R.id.store_details_score_rating, "field 'storeDetailsScoreRating'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyStoreItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the check above.
    this.target = null;

    // After this, all six holder fields are null, and a later setData call on the holder would
    // throw NullPointerException.
    target.item_nearby_store_list_iv = null;
    target.item_nearby_store_name_tv = null;
    target.item_nearby_store_address_tv = null;
    target.item_nearby_store_distance_tv = null;
    target.item_nearby_store_mark_tv = null;
    target.storeDetailsScoreRating = null;
  }
}
