/*
 * Wires the fragment's four annotated view fields to views in its inflated layout by id, and
 * clears them again on unbind.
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

public class MyCollectionProductFragment_ViewBinding implements Unbinder {
  private MyCollectionProductFragment target;

  @UiThread
  public MyCollectionProductFragment_ViewBinding(MyCollectionProductFragment target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given view type. The quoted field name goes
    // into the error raised when it does not.
    target.fragment_my_collection_product_rv = Utils.findRequiredViewAsType(source, R.id.fragment_my_collection_product_rv, "field 'fragment_my_collection_product_rv'", RecyclerView.class);
    target.fragment_my_collection_product_edit_ll = Utils.findRequiredViewAsType(source, R.id.fragment_my_collection_product_edit_ll, "field 'fragment_my_collection_product_edit_ll'", LinearLayout.class);
    target.my_collection_product_select_all_check = Utils.findRequiredViewAsType(source, R.id.my_collection_product_select_all_check, "field 'my_collection_product_select_all_check'", CheckBox.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionProductFragment target = this.target;
    // A second unbind fails at once. target is nulled before the fields are cleared, so this
    // binding stops holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the released views.
    target.fragment_my_collection_product_rv = null;
    target.fragment_my_collection_product_edit_ll = null;
    target.my_collection_product_select_all_check = null;
    target.delete_tv = null;
  }
}
