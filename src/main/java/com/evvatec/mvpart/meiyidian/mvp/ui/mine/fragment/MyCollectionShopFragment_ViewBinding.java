/*
 * Looks up the collection screen's list, edit bar, select-all check box and delete button by
 * resource id in the inflated layout and stores each in the matching field of the fragment. unbind
 * sets those same four fields back to null. Utils.findRequiredViewAsType fails with an exception
 * naming the field when an id is missing from the layout or the view has another type.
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

public class MyCollectionShopFragment_ViewBinding implements Unbinder {
  private MyCollectionShopFragment target;

  @UiThread
  public MyCollectionShopFragment_ViewBinding(MyCollectionShopFragment target, View source) {
    this.target = target;

    target.fragment_my_collection_shop_rv = Utils.findRequiredViewAsType(source, R.id.fragment_my_collection_shop_rv, "field 'fragment_my_collection_shop_rv'", RecyclerView.class);
    target.fragment_my_collection_shop_edit_ll = Utils.findRequiredViewAsType(source, R.id.fragment_my_collection_shop_edit_ll, "field 'fragment_my_collection_shop_edit_ll'", LinearLayout.class);
    target.my_collection_shop_select_all_check = Utils.findRequiredViewAsType(source, R.id.my_collection_shop_select_all_check, "field 'my_collection_shop_select_all_check'", CheckBox.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionShopFragment target = this.target;
    // Unbinding may happen only once: the first call clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_my_collection_shop_rv = null;
    target.fragment_my_collection_shop_edit_ll = null;
    target.my_collection_shop_select_all_check = null;
    target.delete_tv = null;
  }
}
