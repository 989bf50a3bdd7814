/*
 * Fills MainActivity's five bottom-bar labels from views found by id and empties them on unbind;
 * MainActivity reads them in initData to build its tab list.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as root, so ids are looked up over the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if a label id is missing or is not a TextView, so all five must exist under the root.
    target.main_home_tv = Utils.findRequiredViewAsType(source, R.id.main_home_tv, "field 'main_home_tv'", TextView.class);
    target.main_find_tv = Utils.findRequiredViewAsType(source, R.id.main_find_tv, "field 'main_find_tv'", TextView.class);
    target.main_vip_tv = Utils.findRequiredViewAsType(source, R.id.main_vip_tv, "field 'main_vip_tv'", TextView.class);
    target.main_shopping_cart_tv = Utils.findRequiredViewAsType(source, R.id.main_shopping_cart_tv, "field 'main_shopping_cart_tv'", TextView.class);
    target.main_mine_tv = Utils.findRequiredViewAsType(source, R.id.main_mine_tv, "field 'main_mine_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws instead of clearing twice.
    this.target = null;

    target.main_home_tv = null;
    target.main_find_tv = null;
    target.main_vip_tv = null;
    target.main_shopping_cart_tv = null;
    target.main_mine_tv = null;
  }
}
