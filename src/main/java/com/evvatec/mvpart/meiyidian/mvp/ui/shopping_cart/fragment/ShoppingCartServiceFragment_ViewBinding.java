/*
 * Connects ShoppingCartServiceFragment to its inflated layout. The constructor looks up each of
 * the nine annotated views by id and assigns it to the matching field, failing if a view is
 * missing or has the wrong type. unbind later sets those same fields back to null, and it may be
 * called only once per binding.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartServiceFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are bound. It is null once unbind has run.
   */
  private ShoppingCartServiceFragment target;

  @UiThread
  public ShoppingCartServiceFragment_ViewBinding(ShoppingCartServiceFragment target, View source) {
    this.target = target;

    target.shopping_cart_service_rv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_rv, "field 'shopping_cart_service_rv'", RecyclerView.class);
    target.shopping_cart_service_buy_now_ll = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_buy_now_ll, "field 'shopping_cart_service_buy_now_ll'", LinearLayout.class);
    target.shopping_cart_service_select_all_check = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_select_all_check, "field 'shopping_cart_service_select_all_check'", CheckBox.class);
    target.shopping_cart_service_buy_rl = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_buy_rl, "field 'shopping_cart_service_buy_rl'", RelativeLayout.class);
    target.shopping_cart_service_del_ll = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_del_ll, "field 'shopping_cart_service_del_ll'", LinearLayout.class);
    target.shopping_cart_service_bottom_ll = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_bottom_ll, "field 'shopping_cart_service_bottom_ll'", LinearLayout.class);
    target.shopping_cart_service_del_rl = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_del_rl, "field 'shopping_cart_service_del_rl'", RelativeLayout.class);
    target.shopping_cart_service_total_price_tv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_total_price_tv, "field 'shopping_cart_service_total_price_tv'", TextView.class);
    target.shopping_cart_service_srl = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_srl, "field 'shopping_cart_service_srl'", SmartRefreshLayout.class);
  }

  /**
   * Clears the stored target first and then nulls every view field on the fragment, so the
   * fragment keeps no references to the destroyed views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartServiceFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopping_cart_service_rv = null;
    target.shopping_cart_service_buy_now_ll = null;
    target.shopping_cart_service_select_all_check = null;
    target.shopping_cart_service_buy_rl = null;
    target.shopping_cart_service_del_ll = null;
    target.shopping_cart_service_bottom_ll = null;
    target.shopping_cart_service_del_rl = null;
    target.shopping_cart_service_total_price_tv = null;
    target.shopping_cart_service_srl = null;
  }
}
