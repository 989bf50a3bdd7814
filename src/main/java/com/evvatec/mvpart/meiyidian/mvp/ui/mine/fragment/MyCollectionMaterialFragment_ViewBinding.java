/*
 * Connects MyCollectionMaterialFragment to its inflated layout. The constructor finds the
 * collection RecyclerView, the edit bar LinearLayout, the select-all CheckBox and the delete
 * Button in source by id. It stores each one in the matching fragment field and fails if any view
 * is missing or has another type. unbind nulls all four fields so the fragment keeps no views
 * after teardown.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class MyCollectionMaterialFragment_ViewBinding implements Unbinder {
  private MyCollectionMaterialFragment target;

  @UiThread
  public MyCollectionMaterialFragment_ViewBinding(MyCollectionMaterialFragment target,
      View source) {
    this.target = target;

    target.fragment_my_collection_material_rv = Utils.findRequiredViewAsType(source, R.id.fragment_my_collection_material_rv, "field 'fragment_my_collection_material_rv'", RecyclerView.class);
    target.fragment_my_collection_material_edit_ll = Utils.findRequiredViewAsType(source, R.id.fragment_my_collection_material_edit_ll, "field 'fragment_my_collection_material_edit_ll'", LinearLayout.class);
    target.my_collection_shop_select_all_check = Utils.findRequiredViewAsType(source, R.id.my_collection_shop_select_all_check, "field 'my_collection_shop_select_all_check'", CheckBox.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionMaterialFragment target = this.target;
    // target is nulled first, so a second call to unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_my_collection_material_rv = null;
    target.fragment_my_collection_material_edit_ll = null;
    target.my_collection_shop_select_all_check = null;
    target.delete_tv = null;
  }
}
