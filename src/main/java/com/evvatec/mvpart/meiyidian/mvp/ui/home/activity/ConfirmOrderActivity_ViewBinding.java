/*
 * ButterKnife-style binder that fills the view fields of a ConfirmOrderActivity from an inflated
 * layout and later nulls them again. Construction looks up every bound view by its resource id and
 * assigns it straight to the activity's field, so those fields are usable as soon as the
 * constructor returns. unbind() reverses this, and it may be called only once per binder, because
 * the second call finds the stored target already cleared.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

/**
 * Holds the one activity it bound, so that unbind() knows which object's fields to clear.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards, which is how a repeated unbind is
   * detected.
   */
  private ConfirmOrderActivity target;

  /**
   * Binds against the activity's whole window by using its decor view as the search root, so the
   * layout must already be set on the window before this runs.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the real work for both constructors; source is the root under which every id is looked
   * up.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class, so a layout change that drops or retypes a view fails here at bind time rather than
    // later at first use.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.confirm_order_delivery_method_check = Utils.findRequiredViewAsType(source, R.id.confirm_order_delivery_method_check, "field 'confirm_order_delivery_method_check'", CheckBox.class);
    target.confirm_order_store_rl = Utils.findRequiredViewAsType(source, R.id.confirm_order_store_rl, "field 'confirm_order_store_rl'", RelativeLayout.class);
    target.confirm_order_choose_store_ll = Utils.findRequiredViewAsType(source, R.id.confirm_order_choose_store_ll, "field 'confirm_order_choose_store_ll'", LinearLayout.class);
    target.confirm_order_store_ll = Utils.findRequiredViewAsType(source, R.id.confirm_order_store_ll, "field 'confirm_order_store_ll'", LinearLayout.class);
    target.confirm_order_address_rl = Utils.findRequiredViewAsType(source, R.id.confirm_order_address_rl, "field 'confirm_order_address_rl'", RelativeLayout.class);
    target.confirm_order_choose_address_ll = Utils.findRequiredViewAsType(source, R.id.confirm_order_choose_address_ll, "field 'confirm_order_choose_address_ll'", LinearLayout.class);
    target.confirm_order_shipping_rl = Utils.findRequiredViewAsType(source, R.id.confirm_order_shipping_rl, "field 'confirm_order_shipping_rl'", RelativeLayout.class);
    target.confirm_order_address_ll = Utils.findRequiredViewAsType(source, R.id.confirm_order_address_ll, "field 'confirm_order_address_ll'", LinearLayout.class);
    target.confirm_order_rv = Utils.findRequiredViewAsType(source, R.id.confirm_order_rv, "field 'confirm_order_rv'", RecyclerView.class);
    target.confirm_order_coupon_rl = Utils.findRequiredViewAsType(source, R.id.confirm_order_coupon_rl, "field 'confirm_order_coupon_rl'", RelativeLayout.class);
    target.confirm_order_ok_rl = Utils.findRequiredViewAsType(source, R.id.confirm_order_ok_rl, "field 'confirm_order_ok_rl'", RelativeLayout.class);
    // Bound as a plain View with no type check, so any widget type with this id is accepted.
    target.confirm_order_matte = Utils.findRequiredView(source, R.id.confirm_order_matte, "field 'confirm_order_matte'");
    target.confirm_order_price_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_price_tv, "field 'confirm_order_price_tv'", TextView.class);
    target.confirm_order_shipping_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_shipping_tv, "field 'confirm_order_shipping_tv'", TextView.class);
    target.confirm_order_coupon_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_coupon_tv, "field 'confirm_order_coupon_tv'", TextView.class);
    target.confirm_order_number_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_number_tv, "field 'confirm_order_number_tv'", TextView.class);
    target.confirm_order_total_price_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_total_price_tv, "field 'confirm_order_total_price_tv'", TextView.class);
    target.confirm_order_store_store_name_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_store_store_name_tv, "field 'confirm_order_store_store_name_tv'", TextView.class);
    target.confirm_order_store_store_address_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_store_store_address_tv, "field 'confirm_order_store_store_address_tv'", TextView.class);
    target.confirm_order_store_address_name_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_store_address_name_tv, "field 'confirm_order_store_address_name_tv'", TextView.class);
    target.confirm_order_store_address_phone_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_store_address_phone_tv, "field 'confirm_order_store_address_phone_tv'", TextView.class);
    target.confirm_order_store_address_details_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_store_address_details_tv, "field 'confirm_order_store_address_details_tv'", TextView.class);
    target.confirm_order_service_tips_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_service_tips_tv, "field 'confirm_order_service_tips_tv'", TextView.class);
    target.confirm_order_vip_order_ll = Utils.findRequiredViewAsType(source, R.id.confirm_order_vip_order_ll, "field 'confirm_order_vip_order_ll'", LinearLayout.class);
    target.confirm_order_chose_product_ll = Utils.findRequiredViewAsType(source, R.id.confirm_order_chose_product_ll, "field 'confirm_order_chose_product_ll'", LinearLayout.class);
    target.confirm_order_choose_ll = Utils.findRequiredViewAsType(source, R.id.confirm_order_choose_ll, "field 'confirm_order_choose_ll'", LinearLayout.class);
    target.confirm_order_tip_rl = Utils.findRequiredViewAsType(source, R.id.confirm_order_tip_rl, "field 'confirm_order_tip_rl'", RelativeLayout.class);
    target.confirm_order_tips_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_tips_tv, "field 'confirm_order_tips_tv'", TextView.class);
    target.confirm_order_ok_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_ok_tv, "field 'confirm_order_ok_tv'", TextView.class);
    target.member_purchase_auto_pay_agreement = Utils.findRequiredViewAsType(source, R.id.member_purchase_auto_pay_agreement, "field 'member_purchase_auto_pay_agreement'", TextView.class);
    // Unlike the other fields, this one has a camel-case name that does not match its snake-case
    // id, which is why the error description names the field rather than the id.
    target.confirmOrderDeliveryMethodRg = Utils.findRequiredViewAsType(source, R.id.confirm_order_delivery_method_rg, "field 'confirmOrderDeliveryMethodRg'", RadioGroup.class);
  }

  /**
   * Callers must invoke this at most once, and subclasses that override it must call super, as the
   * CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second call finds the target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binder no longer holds the activity, even
    // though it still clears that activity's fields through the local copy.
    this.target = null;

    // Every field set in the constructor is nulled here, so after unbind the activity keeps no
    // references to its views; a field added to the constructor needs a matching line here.
    target.title_center_text = null;
    target.title_back_img = null;
    target.confirm_order_delivery_method_check = null;
    target.confirm_order_store_rl = null;
    target.confirm_order_choose_store_ll = null;
    target.confirm_order_store_ll = null;
    target.confirm_order_address_rl = null;
    target.confirm_order_choose_address_ll = null;
    target.confirm_order_shipping_rl = null;
    target.confirm_order_address_ll = null;
    target.confirm_order_rv = null;
    target.confirm_order_coupon_rl = null;
    target.confirm_order_ok_rl = null;
    target.confirm_order_matte = null;
    target.confirm_order_price_tv = null;
    target.confirm_order_shipping_tv = null;
    target.confirm_order_coupon_tv = null;
    target.confirm_order_number_tv = null;
    target.confirm_order_total_price_tv = null;
    target.confirm_order_store_store_name_tv = null;
    target.confirm_order_store_store_address_tv = null;
    target.confirm_order_store_address_name_tv = null;
    target.confirm_order_store_address_phone_tv = null;
    target.confirm_order_store_address_details_tv = null;
    target.confirm_order_service_tips_tv = null;
    target.confirm_order_vip_order_ll = null;
    target.confirm_order_chose_product_ll = null;
    target.confirm_order_choose_ll = null;
    target.confirm_order_tip_rl = null;
    target.confirm_order_tips_tv = null;
    target.confirm_order_ok_tv = null;
    target.member_purchase_auto_pay_agreement = null;
    target.confirmOrderDeliveryMethodRg = null;
  }
}
