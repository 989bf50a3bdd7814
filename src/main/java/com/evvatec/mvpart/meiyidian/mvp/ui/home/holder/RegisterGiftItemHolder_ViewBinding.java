/*
 * Wires the eight views of a register-gift item into RegisterGiftItemHolder's package-private
 * fields and clears them again. The constructor resolves each field from source by resource id,
 * with a type check. unbind drops its target first and then nulls every field, so each binding can
 * be released once only.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class RegisterGiftItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and used as the already-released flag.
   */
  private RegisterGiftItemHolder target;

  /**
   * Reads the view hierarchy, so it must run on the UI thread.
   */
  @UiThread
  public RegisterGiftItemHolder_ViewBinding(RegisterGiftItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type, and names
    // the field in the message. A layout change therefore fails here rather than later as a
    // NullPointerException in setData.
    target.item_register_gift_check = Utils.findRequiredViewAsType(source, R.id.item_register_gift_check, "field 'item_register_gift_check'", CheckBox.class);
    target.item_register_gift_iv = Utils.findRequiredViewAsType(source, R.id.item_register_gift_iv, "field 'item_register_gift_iv'", RoundAngleImageView.class);
    target.item_register_gift_name_tv = Utils.findRequiredViewAsType(source, R.id.item_register_gift_name_tv, "field 'item_register_gift_name_tv'", TextView.class);
    target.item_register_gift_specification_ll = Utils.findRequiredViewAsType(source, R.id.item_register_gift_specification_ll, "field 'item_register_gift_specification_ll'", LinearLayout.class);
    target.item_register_gift_specification_tv = Utils.findRequiredViewAsType(source, R.id.item_register_gift_specification_tv, "field 'item_register_gift_specification_tv'", TextView.class);
    target.item_register_gift_price_tv = Utils.findRequiredViewAsType(source, R.id.item_register_gift_price_tv, "field 'item_register_gift_price_tv'", TextView.class);
    // This id uses the classified-goods naming, but the register-gift item layout must still
    // contain it.
    target.item_classified_goods_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_vip_price_tv, "field 'item_classified_goods_vip_price_tv'", TextView.class);
    target.item_register_gift_num_tv = Utils.findRequiredViewAsType(source, R.id.item_register_gift_num_tv, "field 'item_register_gift_num_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterGiftItemHolder target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object keeps no reference to the holder afterwards.
    this.target = null;

    // Nulling the fields lets the views be collected even if the holder object itself stays
    // reachable.
    target.item_register_gift_check = null;
    target.item_register_gift_iv = null;
    target.item_register_gift_name_tv = null;
    target.item_register_gift_specification_ll = null;
    target.item_register_gift_specification_tv = null;
    target.item_register_gift_price_tv = null;
    target.item_classified_goods_vip_price_tv = null;
    target.item_register_gift_num_tv = null;
  }
}
