/*
 * Binds the seven views of a member purchase record row to fields of a
 * MemberPurchaseRecordItemHolder, then clears them later. The constructor looks up each view by id
 * under the given source view with Butter Knife's Utils.findRequiredViewAsType and assigns it to
 * the matching holder field. unbind sets the same fields back to null. The holder is kept in
 * target so that unbind can reach it, and unbind may run only once per binding.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class MemberPurchaseRecordItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It becomes null in unbind, which is how a repeated
   * unbind is detected.
   */
  private MemberPurchaseRecordItemHolder target;

  @UiThread
  public MemberPurchaseRecordItemHolder_ViewBinding(MemberPurchaseRecordItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not the
    // requested class. The quoted field name is what its error message reports.
    target.item_member_purchase_record_img_iv = Utils.findRequiredViewAsType(source, R.id.item_member_purchase_record_img_iv, "field 'item_member_purchase_record_img_iv'", RoundAngleImageView.class);
    target.item_member_purchase_record_name_tv = Utils.findRequiredViewAsType(source, R.id.item_member_purchase_record_name_tv, "field 'item_member_purchase_record_name_tv'", TextView.class);
    target.item_member_purchase_record_time_tv = Utils.findRequiredViewAsType(source, R.id.item_member_purchase_record_time_tv, "field 'item_member_purchase_record_time_tv'", TextView.class);
    target.item_member_purchase_record_buy_time_tv = Utils.findRequiredViewAsType(source, R.id.item_member_purchase_record_buy_time_tv, "field 'item_member_purchase_record_buy_time_tv'", TextView.class);
    target.item_member_purchase_record_price_tv = Utils.findRequiredViewAsType(source, R.id.item_member_purchase_record_price_tv, "field 'item_member_purchase_record_price_tv'", TextView.class);
    target.item_member_purchase_record_coupon_tv = Utils.findRequiredViewAsType(source, R.id.item_member_purchase_record_coupon_tv, "field 'item_member_purchase_record_coupon_tv'", TextView.class);
    target.item_member_purchase_record_order_tv = Utils.findRequiredViewAsType(source, R.id.item_member_purchase_record_order_tv, "field 'item_member_purchase_record_order_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPurchaseRecordItemHolder target = this.target;
    // A second unbind finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as used even though the holder is still
    // reachable through the local variable.
    this.target = null;

    // Dropping these references means the holder no longer keeps the row's views alive.
    target.item_member_purchase_record_img_iv = null;
    target.item_member_purchase_record_name_tv = null;
    target.item_member_purchase_record_time_tv = null;
    target.item_member_purchase_record_buy_time_tv = null;
    target.item_member_purchase_record_price_tv = null;
    target.item_member_purchase_record_coupon_tv = null;
    target.item_member_purchase_record_order_tv = null;
  }
}
