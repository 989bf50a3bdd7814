/*
 * Binds StoreSearchResultsItemHolder's four view fields to views found by id under a row view, and
 * clears them on unbind. Each lookup casts to the field's declared type. unbind works once and
 * then throws on further calls.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class StoreSearchResultsItemHolder_ViewBinding implements Unbinder {
  private StoreSearchResultsItemHolder target;

  @UiThread
  public StoreSearchResultsItemHolder_ViewBinding(StoreSearchResultsItemHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view class fails here rather than later in
    // setData.
    target.item_store_search_results_iv = Utils.findRequiredViewAsType(source, R.id.item_store_search_results_iv, "field 'item_store_search_results_iv'", RoundAngleImageView.class);
    target.item_store_search_results_name_tv = Utils.findRequiredViewAsType(source, R.id.item_store_search_results_name_tv, "field 'item_store_search_results_name_tv'", TextView.class);
    target.item_store_search_results_address_tv = Utils.findRequiredViewAsType(source, R.id.item_store_search_results_address_tv, "field 'item_store_search_results_address_tv'", TextView.class);
    target.item_store_search_results_distance_tv = Utils.findRequiredViewAsType(source, R.id.item_store_search_results_distance_tv, "field 'item_store_search_results_distance_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSearchResultsItemHolder target = this.target;
    // Clearing target before the fields marks the bindings as released, so any later unbind call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_store_search_results_iv = null;
    target.item_store_search_results_name_tv = null;
    target.item_store_search_results_address_tv = null;
    target.item_store_search_results_distance_tv = null;
  }
}
