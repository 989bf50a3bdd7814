/*
 * Looks up the search-material screen's back image, type and input labels, refresh layout and list
 * by id, and stores them in the activity's fields. unbind nulls the same five fields again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument form
 * lets a caller supply another root. Utils.findRequiredViewAsType fails when an id is absent or
 * names a different view class, so the layout must define all five ids.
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

public class SearchMaterialActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and becomes null afterwards to mark the bindings as
   * cleared.
   */
  private SearchMaterialActivity target;

  @UiThread
  public SearchMaterialActivity_ViewBinding(SearchMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMaterialActivity_ViewBinding(SearchMaterialActivity target, View source) {
    this.target = target;

    target.search_material_title_back_img = Utils.findRequiredViewAsType(source, R.id.search_material_title_back_img, "field 'search_material_title_back_img'", ImageView.class);
    target.search_material_type_tv = Utils.findRequiredViewAsType(source, R.id.search_material_type_tv, "field 'search_material_type_tv'", TextView.class);
    target.search_material_input_tv = Utils.findRequiredViewAsType(source, R.id.search_material_input_tv, "field 'search_material_input_tv'", TextView.class);
    target.search_material_srl = Utils.findRequiredViewAsType(source, R.id.search_material_srl, "field 'search_material_srl'", SmartRefreshLayout.class);
    target.search_material_rv = Utils.findRequiredViewAsType(source, R.id.search_material_rv, "field 'search_material_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMaterialActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_material_title_back_img = null;
    target.search_material_type_tv = null;
    target.search_material_input_tv = null;
    target.search_material_srl = null;
    target.search_material_rv = null;
  }
}
