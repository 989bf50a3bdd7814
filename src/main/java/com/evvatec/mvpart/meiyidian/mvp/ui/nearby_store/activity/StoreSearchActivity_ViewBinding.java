/*
 * Connects the six view fields of StoreSearchActivity to its layout: the search input, the cancel
 * label, the clear-input and clear-history icons, the history container and the history list. The
 * constructor finds each view by id and checks its type in the source view. unbind() drops the
 * stored activity and sets every field back to null, which releases the views.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class StoreSearchActivity_ViewBinding implements Unbinder {
  private StoreSearchActivity target;

  @UiThread
  public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
    // With no source view given, the views are looked up in the activity's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSearchActivity_ViewBinding(StoreSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or the view has a different
    // type. The message names the field, for example 'store_search_input_edt'.
    target.store_search_input_edt = Utils.findRequiredViewAsType(source, R.id.store_search_input_edt, "field 'store_search_input_edt'", EditText.class);
    target.store_search_cancel_tv = Utils.findRequiredViewAsType(source, R.id.store_search_cancel_tv, "field 'store_search_cancel_tv'", TextView.class);
    target.store_search_clean_input_iv = Utils.findRequiredViewAsType(source, R.id.store_search_clean_input_iv, "field 'store_search_clean_input_iv'", ImageView.class);
    target.store_search_del_all_history_iv = Utils.findRequiredViewAsType(source, R.id.store_search_del_all_history_iv, "field 'store_search_del_all_history_iv'", ImageView.class);
    target.store_search_history_ll = Utils.findRequiredViewAsType(source, R.id.store_search_history_ll, "field 'store_search_history_ll'", LinearLayout.class);
    target.store_search_record_rv = Utils.findRequiredViewAsType(source, R.id.store_search_record_rv, "field 'store_search_record_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSearchActivity target = this.target;
    // A null target means unbind() has already run, so a second call throws IllegalStateException
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.store_search_input_edt = null;
    target.store_search_cancel_tv = null;
    target.store_search_clean_input_iv = null;
    target.store_search_del_all_history_iv = null;
    target.store_search_history_ll = null;
    target.store_search_record_rv = null;
  }
}
