/*
 * Binds MaterialFindFragment's refresh layout and RecyclerView fields to the views with those ids
 * in the inflated layout, and nulls both fields again on unbind. findRequiredViewAsType throws
 * when an id is absent or the view has a different type, so layout and field types must match.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaterialFindFragment_ViewBinding implements Unbinder {
  private MaterialFindFragment target;

  @UiThread
  public MaterialFindFragment_ViewBinding(MaterialFindFragment target, View source) {
    this.target = target;

    target.fragment_search_material_srl = Utils.findRequiredViewAsType(source, R.id.fragment_search_material_srl, "field 'fragment_search_material_srl'", SmartRefreshLayout.class);
    target.fragment_search_material_rv = Utils.findRequiredViewAsType(source, R.id.fragment_search_material_rv, "field 'fragment_search_material_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialFindFragment target = this.target;
    // Unbinding twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_search_material_srl = null;
    target.fragment_search_material_rv = null;
  }
}
