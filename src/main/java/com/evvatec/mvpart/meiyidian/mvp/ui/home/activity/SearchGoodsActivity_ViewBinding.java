/*
 * Links SearchGoodsActivity's view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor
 * accepts any root view and sets all six fields through findRequiredViewAsType, which fails if a
 * view is missing or has another type. unbind can run only once: it drops the target and sets
 * every bound field to null.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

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

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to detect a second call.
   */
  private SearchGoodsActivity target;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // The decor view is the window's root, so every id in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target, View source) {
    this.target = target;

    target.search_goods_type_tv = Utils.findRequiredViewAsType(source, R.id.search_goods_type_tv, "field 'search_goods_type_tv'", TextView.class);
    target.search_goods_input_edt = Utils.findRequiredViewAsType(source, R.id.search_goods_input_edt, "field 'search_goods_input_edt'", EditText.class);
    target.search_goods_cancel_tv = Utils.findRequiredViewAsType(source, R.id.search_goods_cancel_tv, "field 'search_goods_cancel_tv'", TextView.class);
    target.search_goods_del_all_history_iv = Utils.findRequiredViewAsType(source, R.id.search_goods_del_all_history_iv, "field 'search_goods_del_all_history_iv'", ImageView.class);
    target.search_goods_history_ll = Utils.findRequiredViewAsType(source, R.id.search_goods_history_ll, "field 'search_goods_history_ll'", LinearLayout.class);
    target.search_goods_record_rv = Utils.findRequiredViewAsType(source, R.id.search_goods_record_rv, "field 'search_goods_record_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_goods_type_tv = null;
    target.search_goods_input_edt = null;
    target.search_goods_cancel_tv = null;
    target.search_goods_del_all_history_iv = null;
    target.search_goods_history_ll = null;
    target.search_goods_record_rv = null;
  }
}
