/*
 * Finds the search-results screen's back and clear images, type and input labels, refresh layout
 * and list by id, and stores them in the activity's fields. unbind nulls the same six fields. The
 * one-argument constructor uses the activity window's decor view as the search root. Each lookup
 * fails if its id is missing or names another view class, so the results layout must define all
 * six ids.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, so a second call can be detected.
   */
  private SearchResultsActivity target;

  @UiThread
  public SearchResultsActivity_ViewBinding(SearchResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultsActivity_ViewBinding(SearchResultsActivity target, View source) {
    this.target = target;

    target.search_results_title_back_img = Utils.findRequiredViewAsType(source, R.id.search_results_title_back_img, "field 'search_results_title_back_img'", ImageView.class);
    target.search_results_cha_iv = Utils.findRequiredViewAsType(source, R.id.search_results_cha_iv, "field 'search_results_cha_iv'", ImageView.class);
    target.search_results_type_tv = Utils.findRequiredViewAsType(source, R.id.search_results_type_tv, "field 'search_results_type_tv'", TextView.class);
    target.search_results_input_tv = Utils.findRequiredViewAsType(source, R.id.search_results_input_tv, "field 'search_results_input_tv'", TextView.class);
    target.search_results_srl = Utils.findRequiredViewAsType(source, R.id.search_results_srl, "field 'search_results_srl'", SmartRefreshLayout.class);
    target.search_results_rv = Utils.findRequiredViewAsType(source, R.id.search_results_rv, "field 'search_results_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsActivity target = this.target;
    // Unbinding twice throws IllegalStateException rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_results_title_back_img = null;
    target.search_results_cha_iv = null;
    target.search_results_type_tv = null;
    target.search_results_input_tv = null;
    target.search_results_srl = null;
    target.search_results_rv = null;
  }
}
