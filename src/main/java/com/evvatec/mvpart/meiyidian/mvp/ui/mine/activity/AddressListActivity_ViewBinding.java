/*
 * Finds the address list screen's back icon, title text, RecyclerView and add button in a view
 * tree and assigns them to the activity's fields. unbind nulls them again and throws if it is
 * called a second time.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // The decor view is the root of the whole window, so every view in the activity layout is
    // within reach.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    // Throws IllegalStateException naming this field if the layout has no view with this id or the
    // view is not a RecyclerView.
    target.address_list_rv = Utils.findRequiredViewAsType(source, R.id.address_list_rv, "field 'address_list_rv'", RecyclerView.class);
    target.address_list_add_tv = Utils.findRequiredViewAsType(source, R.id.address_list_add_tv, "field 'address_list_add_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.address_list_rv = null;
    target.address_list_add_tv = null;
  }
}
