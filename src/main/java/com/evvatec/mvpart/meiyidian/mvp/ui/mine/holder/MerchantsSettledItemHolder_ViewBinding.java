/*
 * Binds six views of a merchant grade row (labels, price, content, a button, an image and tips) to
 * fields of a MerchantsSettledItemHolder, and releases them in unbind. Each lookup goes through
 * Utils.findRequiredViewAsType against the source view. Each binding serves one holder and allows
 * one unbind.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class MerchantsSettledItemHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder, nulled by unbind to mark the binding as used.
   */
  private MerchantsSettledItemHolder target;

  @UiThread
  public MerchantsSettledItemHolder_ViewBinding(MerchantsSettledItemHolder target,
      View source) {
    this.target = target;

    target.item_merchants_settled_type_tv = Utils.findRequiredViewAsType(source, R.id.item_merchants_settled_type_tv, "field 'item_merchants_settled_type_tv'", TextView.class);
    target.item_merchants_settled_price_tv = Utils.findRequiredViewAsType(source, R.id.item_merchants_settled_price_tv, "field 'item_merchants_settled_price_tv'", TextView.class);
    target.item_merchants_settled_content_tv = Utils.findRequiredViewAsType(source, R.id.item_merchants_settled_content_tv, "field 'item_merchants_settled_content_tv'", TextView.class);
    // The button is looked up as a Button, so a layout that gives this id to another view type
    // fails here.
    target.item_merchants_settled_normal_btn = Utils.findRequiredViewAsType(source, R.id.item_merchants_settled_normal_btn, "field 'item_merchants_settled_normal_btn'", Button.class);
    target.item_merchants_settled_iv = Utils.findRequiredViewAsType(source, R.id.item_merchants_settled_iv, "field 'item_merchants_settled_iv'", RoundAngleImageView.class);
    target.item_merchants_settled_tips_tv = Utils.findRequiredViewAsType(source, R.id.item_merchants_settled_tips_tv, "field 'item_merchants_settled_tips_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantsSettledItemHolder target = this.target;
    // Calling unbind twice throws rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so setData must not run on this holder again.
    target.item_merchants_settled_type_tv = null;
    target.item_merchants_settled_price_tv = null;
    target.item_merchants_settled_content_tv = null;
    target.item_merchants_settled_normal_btn = null;
    target.item_merchants_settled_iv = null;
    target.item_merchants_settled_tips_tv = null;
  }
}
