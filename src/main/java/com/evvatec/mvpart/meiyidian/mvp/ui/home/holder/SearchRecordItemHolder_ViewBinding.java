/*
 * Finds the name text and delete icon of a search-history row and stores them on a
 * SearchRecordItemHolder; unbind nulls them again. unbind clears its own target reference before
 * anything else, so a second unbind throws IllegalStateException.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class SearchRecordItemHolder_ViewBinding implements Unbinder {
  private SearchRecordItemHolder target;

  @UiThread
  public SearchRecordItemHolder_ViewBinding(SearchRecordItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, and names
    // the field in the message.
    target.item_search_record_name_tv = Utils.findRequiredViewAsType(source, R.id.item_search_record_name_tv, "field 'item_search_record_name_tv'", TextView.class);
    target.item_search_record_del_iv = Utils.findRequiredViewAsType(source, R.id.item_search_record_del_iv, "field 'item_search_record_del_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecordItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind is caught by the null check
    // above.
    this.target = null;

    target.item_search_record_name_tv = null;
    target.item_search_record_del_iv = null;
  }
}
