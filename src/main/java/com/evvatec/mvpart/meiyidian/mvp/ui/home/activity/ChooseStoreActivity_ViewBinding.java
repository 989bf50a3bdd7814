/*
 * Looks up the five views of the store-choosing screen by resource id under a root view and stores
 * each one in the matching field of the activity, then clears those fields again in unbind.
 * Binding has to happen after the layout is set, because each lookup requires its view to exist
 * with the stated type.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseStoreActivity_ViewBinding implements Unbinder {
  private ChooseStoreActivity target;

  @UiThread
  public ChooseStoreActivity_ViewBinding(ChooseStoreActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseStoreActivity_ViewBinding(ChooseStoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name only appears in that error text.
    target.choose_store_title_back_img = Utils.findRequiredViewAsType(source, R.id.choose_store_title_back_img, "field 'choose_store_title_back_img'", ImageView.class);
    target.choose_store_search_input_ll = Utils.findRequiredViewAsType(source, R.id.choose_store_search_input_ll, "field 'choose_store_search_input_ll'", LinearLayout.class);
    target.choose_store_search_input_edt = Utils.findRequiredViewAsType(source, R.id.choose_store_search_input_edt, "field 'choose_store_search_input_edt'", TextView.class);
    target.choose_store_srl = Utils.findRequiredViewAsType(source, R.id.choose_store_srl, "field 'choose_store_srl'", SmartRefreshLayout.class);
    target.choose_store_rv = Utils.findRequiredViewAsType(source, R.id.choose_store_rv, "field 'choose_store_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStoreActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose_store_title_back_img = null;
    target.choose_store_search_input_ll = null;
    target.choose_store_search_input_edt = null;
    target.choose_store_srl = null;
    target.choose_store_rv = null;
  }
}
