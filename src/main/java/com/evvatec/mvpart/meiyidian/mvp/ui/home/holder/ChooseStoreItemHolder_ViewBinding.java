/*
 * Binds the six views of a ChooseStoreItemHolder row by id into the holder's fields, and unbind
 * clears them again.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RatingBar;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class ChooseStoreItemHolder_ViewBinding implements Unbinder {
  private ChooseStoreItemHolder target;

  /**
   * Must run on the main thread. Each Utils.findRequiredViewAsType call throws if source lacks the
   * id or the view has another class, so the row layout must contain all six ids with the listed
   * classes. RatingBar here is the app's own widget class.
   */
  @UiThread
  public ChooseStoreItemHolder_ViewBinding(ChooseStoreItemHolder target, View source) {
    this.target = target;

    target.item_choose_store_iv = Utils.findRequiredViewAsType(source, R.id.item_choose_store_iv, "field 'item_choose_store_iv'", RoundAngleImageView.class);
    target.item_choose_store_name_tv = Utils.findRequiredViewAsType(source, R.id.item_choose_store_name_tv, "field 'item_choose_store_name_tv'", TextView.class);
    target.item_choose_store_address_tv = Utils.findRequiredViewAsType(source, R.id.item_choose_store_address_tv, "field 'item_choose_store_address_tv'", TextView.class);
    target.item_choose_store_distance_tv = Utils.findRequiredViewAsType(source, R.id.item_choose_store_distance_tv, "field 'item_choose_store_distance_tv'", TextView.class);
    target.storeChooseStoreRating = Utils.findRequiredViewAsType(source, R.id.store_choose_store_rating, "field 'storeChooseStoreRating'", RatingBar.class);
    target.itemChooseStoreMarkTv = Utils.findRequiredViewAsType(source, R.id.item_choose_store_mark_tv, "field 'itemChooseStoreMarkTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder for the nulling below while target is already cleared;
    // calling unbind a second time throws.
    ChooseStoreItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor so the holder drops its view references.
    target.item_choose_store_iv = null;
    target.item_choose_store_name_tv = null;
    target.item_choose_store_address_tv = null;
    target.item_choose_store_distance_tv = null;
    target.storeChooseStoreRating = null;
    target.itemChooseStoreMarkTv = null;
  }
}
