/*
 * Assigns VIPItemHolder's six annotated fields from views found by id in the card, and nulls them
 * in unbind. The button and image are looked up as Button and ImageView, so the layout must use
 * compatible classes. unbind works once; a second call throws IllegalStateException.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class VIPItemHolder_ViewBinding implements Unbinder {
  private VIPItemHolder target;

  @UiThread
  public VIPItemHolder_ViewBinding(VIPItemHolder target, View source) {
    this.target = target;

    target.item_vip_name_tv = Utils.findRequiredViewAsType(source, R.id.item_vip_name_tv, "field 'item_vip_name_tv'", TextView.class);
    target.item_vip_tips_tv = Utils.findRequiredViewAsType(source, R.id.item_vip_tips_tv, "field 'item_vip_tips_tv'", TextView.class);
    target.item_vip_benefits_tv = Utils.findRequiredViewAsType(source, R.id.item_vip_benefits_tv, "field 'item_vip_benefits_tv'", TextView.class);
    target.item_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_vip_price_tv, "field 'item_vip_price_tv'", TextView.class);
    // The buy button is the view that setData gives its click listener.
    target.item_vip_buy_btn = Utils.findRequiredViewAsType(source, R.id.item_vip_buy_btn, "field 'item_vip_buy_btn'", Button.class);
    target.iv_vip_image = Utils.findRequiredViewAsType(source, R.id.iv_vip_image, "field 'iv_vip_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail the null check above.
    this.target = null;

    // After unbind, the holder's fields are null. A setData call then would throw
    // NullPointerException.
    target.item_vip_name_tv = null;
    target.item_vip_tips_tv = null;
    target.item_vip_benefits_tv = null;
    target.item_vip_price_tv = null;
    target.item_vip_buy_btn = null;
    target.iv_vip_image = null;
  }
}
