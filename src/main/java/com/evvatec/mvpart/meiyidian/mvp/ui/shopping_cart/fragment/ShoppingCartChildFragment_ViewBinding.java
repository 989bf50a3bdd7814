/*
 * Butter Knife binding for the cart fragment. The constructor finds each of the nine annotated
 * views by id in the inflated layout and assigns it to the matching fragment field, and unbind
 * later sets all nine fields back to null. The target reference is the only state, and it also
 * guards against unbinding twice.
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

public class ShoppingCartChildFragment_ViewBinding implements Unbinder {
  private ShoppingCartChildFragment target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws an exception naming the field if the id
   * is missing from the layout or the view has a different type. A layout change that drops or
   * retypes one of these views therefore fails here.
   */
  @UiThread
  public ShoppingCartChildFragment_ViewBinding(ShoppingCartChildFragment target, View source) {
    this.target = target;

    target.shopping_cart_child_rv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_rv, "field 'shopping_cart_child_rv'", RecyclerView.class);
    target.shopping_cart_child_buy_now_ll = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_buy_now_ll, "field 'shopping_cart_child_buy_now_ll'", LinearLayout.class);
    target.shopping_cart_child_select_all_check = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_select_all_check, "field 'shopping_cart_child_select_all_check'", CheckBox.class);
    target.shopping_cart_child_buy_rl = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_buy_rl, "field 'shopping_cart_child_buy_rl'", RelativeLayout.class);
    target.shopping_cart_child_del_ll = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_del_ll, "field 'shopping_cart_child_del_ll'", LinearLayout.class);
    target.shopping_cart_child_bottom_ll = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_bottom_ll, "field 'shopping_cart_child_bottom_ll'", LinearLayout.class);
    target.shopping_cart_child_del_rl = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_del_rl, "field 'shopping_cart_child_del_rl'", RelativeLayout.class);
    target.shopping_cart_child_total_price_tv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_total_price_tv, "field 'shopping_cart_child_total_price_tv'", TextView.class);
    target.shopping_cart_child_srl = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_srl, "field 'shopping_cart_child_srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind call throw
    // IllegalStateException instead of running again.
    ShoppingCartChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree; any later
    // access to these views fails with a NullPointerException.
    target.shopping_cart_child_rv = null;
    target.shopping_cart_child_buy_now_ll = null;
    target.shopping_cart_child_select_all_check = null;
    target.shopping_cart_child_buy_rl = null;
    target.shopping_cart_child_del_ll = null;
    target.shopping_cart_child_bottom_ll = null;
    target.shopping_cart_child_del_rl = null;
    target.shopping_cart_child_total_price_tv = null;
    target.shopping_cart_child_srl = null;
  }
}
