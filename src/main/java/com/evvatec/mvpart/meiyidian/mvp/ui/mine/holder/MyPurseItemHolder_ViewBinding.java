/*
 * Binds and releases the four TextView fields of MyPurseItemHolder. The constructor looks each one
 * up by id in the row view, and unbind nulls them so the holder no longer references those views.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class MyPurseItemHolder_ViewBinding implements Unbinder {
  private MyPurseItemHolder target;

  @UiThread
  public MyPurseItemHolder_ViewBinding(MyPurseItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // and the quoted field name goes into that error.
    target.item_my_purse_title_tv = Utils.findRequiredViewAsType(source, R.id.item_my_purse_title_tv, "field 'item_my_purse_title_tv'", TextView.class);
    target.item_my_purse_order_number_tv = Utils.findRequiredViewAsType(source, R.id.item_my_purse_order_number_tv, "field 'item_my_purse_order_number_tv'", TextView.class);
    target.item_my_purse_time_tv = Utils.findRequiredViewAsType(source, R.id.item_my_purse_time_tv, "field 'item_my_purse_time_tv'", TextView.class);
    target.item_my_purse_money_tv = Utils.findRequiredViewAsType(source, R.id.item_my_purse_money_tv, "field 'item_my_purse_money_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPurseItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws.
    this.target = null;

    target.item_my_purse_title_tv = null;
    target.item_my_purse_order_number_tv = null;
    target.item_my_purse_time_tv = null;
    target.item_my_purse_money_tv = null;
  }
}
