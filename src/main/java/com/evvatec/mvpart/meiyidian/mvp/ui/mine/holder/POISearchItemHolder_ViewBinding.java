/*
 * Finds the two text views of a search-result row in the item view and stores them in the holder's
 * fields, and unbind sets those fields back to null. findRequiredViewAsType throws if a view id is
 * missing or the view has another type, so a wrong layout fails at bind time.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class POISearchItemHolder_ViewBinding implements Unbinder {
  private POISearchItemHolder target;

  @UiThread
  public POISearchItemHolder_ViewBinding(POISearchItemHolder target, View source) {
    this.target = target;

    target.item_poi_search_name_tv = Utils.findRequiredViewAsType(source, R.id.item_poi_search_name_tv, "field 'item_poi_search_name_tv'", TextView.class);
    target.item_poi_search_address_tv = Utils.findRequiredViewAsType(source, R.id.item_poi_search_address_tv, "field 'item_poi_search_address_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    POISearchItemHolder target = this.target;
    // Unbinding works once only; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_poi_search_name_tv = null;
    target.item_poi_search_address_tv = null;
  }
}
