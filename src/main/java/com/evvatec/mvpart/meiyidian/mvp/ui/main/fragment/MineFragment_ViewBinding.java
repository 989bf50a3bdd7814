/*
 * Butter Knife binding for MineFragment. The constructor finds each required view by id in the
 * inflated layout and stores it in the matching fragment field, checking that it has the expected
 * widget type. unbind sets every one of those fields back to null and drops the binding's
 * reference to the fragment, and it may be called only once per binding.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from the layout; the quoted
    // field text names the field in that error.
    target.mine_user_avatar_iv = Utils.findRequiredViewAsType(source, R.id.mine_user_avatar_iv, "field 'mine_user_avatar_iv'", ImageView.class);
    target.mine_user_name_tv = Utils.findRequiredViewAsType(source, R.id.mine_user_name_tv, "field 'mine_user_name_tv'", TextView.class);
    target.mine_user_identity_tv = Utils.findRequiredViewAsType(source, R.id.mine_user_identity_tv, "field 'mine_user_identity_tv'", TextView.class);
    // The declared class is checked against the layout's view: here the view must be a
    // LinearLayout, whatever the field's suffix suggests.
    target.mine_my_purse_rl = Utils.findRequiredViewAsType(source, R.id.mine_my_purse_rl, "field 'mine_my_purse_rl'", LinearLayout.class);
    target.mine_coupon_rl = Utils.findRequiredViewAsType(source, R.id.mine_coupon_rl, "field 'mine_coupon_rl'", LinearLayout.class);
    target.mine_revenue_statistics_ll = Utils.findRequiredViewAsType(source, R.id.mine_revenue_statistics_ll, "field 'mine_revenue_statistics_ll'", LinearLayout.class);
    target.mine_merchants_settled_ll = Utils.findRequiredViewAsType(source, R.id.mine_merchants_settled_ll, "field 'mine_merchants_settled_ll'", LinearLayout.class);
    target.mine_address_ll = Utils.findRequiredViewAsType(source, R.id.mine_address_ll, "field 'mine_address_ll'", LinearLayout.class);
    // Bound as an ImageView, so the layout element with this id must be an ImageView or a
    // subclass.
    target.mine_setting_center_ll = Utils.findRequiredViewAsType(source, R.id.mine_setting_center_ll, "field 'mine_setting_center_ll'", ImageView.class);
    target.mine_invitation_code_ll = Utils.findRequiredViewAsType(source, R.id.mine_invitation_code_ll, "field 'mine_invitation_code_ll'", LinearLayout.class);
    target.mine_invitation_code_tv = Utils.findRequiredViewAsType(source, R.id.mine_invitation_code_tv, "field 'mine_invitation_code_tv'", TextView.class);
    target.mine_my_collection_ll = Utils.findRequiredViewAsType(source, R.id.mine_my_collection_ll, "field 'mine_my_collection_ll'", LinearLayout.class);
    target.mine_my_collection_product_ll = Utils.findRequiredViewAsType(source, R.id.mine_my_collection_product_ll, "field 'mine_my_collection_product_ll'", LinearLayout.class);
    target.mine_my_collection_store_ll = Utils.findRequiredViewAsType(source, R.id.mine_my_collection_store_ll, "field 'mine_my_collection_store_ll'", LinearLayout.class);
    // Bound as a RelativeLayout, so changing this element's type in the layout also requires
    // changing it here and in the fragment field.
    target.mine_product_order_rl = Utils.findRequiredViewAsType(source, R.id.mine_product_order_rl, "field 'mine_product_order_rl'", RelativeLayout.class);
    target.mine_service_order_ll = Utils.findRequiredViewAsType(source, R.id.mine_service_order_ll, "field 'mine_service_order_ll'", RelativeLayout.class);
    // These two title-bar views come from the same layout, so they are looked up in the same
    // source view as the rest.
    target.title_right_rl = Utils.findRequiredViewAsType(source, R.id.title_right_rl, "field 'title_right_rl'", RelativeLayout.class);
    target.title_right_red_point_iv = Utils.findRequiredViewAsType(source, R.id.title_right_red_point_iv, "field 'title_right_red_point_iv'", ImageView.class);
    // From here on the fields use camelCase names, but they are resolved the same way by their
    // snake_case resource ids.
    target.mineVipOpen = Utils.findRequiredViewAsType(source, R.id.mine_vip_open, "field 'mineVipOpen'", TextView.class);
    target.mineProductOrderPay = Utils.findRequiredViewAsType(source, R.id.mine_product_order_pay, "field 'mineProductOrderPay'", LinearLayout.class);
    target.mineProductOrderPush = Utils.findRequiredViewAsType(source, R.id.mine_product_order_push, "field 'mineProductOrderPush'", LinearLayout.class);
    target.mineProductOrderPull = Utils.findRequiredViewAsType(source, R.id.mine_product_order_pull, "field 'mineProductOrderPull'", LinearLayout.class);
    target.mineProductOrderRecommend = Utils.findRequiredViewAsType(source, R.id.mine_product_order_recommend, "field 'mineProductOrderRecommend'", LinearLayout.class);
    target.mineServiceOrderPay = Utils.findRequiredViewAsType(source, R.id.mine_service_order_pay, "field 'mineServiceOrderPay'", LinearLayout.class);
    target.mineServiceOrderUse = Utils.findRequiredViewAsType(source, R.id.mine_service_order_use, "field 'mineServiceOrderUse'", LinearLayout.class);
    target.mineServiceOrderComplete = Utils.findRequiredViewAsType(source, R.id.mine_service_order_complete, "field 'mineServiceOrderComplete'", LinearLayout.class);
    // The user type image, name and background are separate fields, each looked up independently
    // by its own id.
    target.userTypeImg = Utils.findRequiredViewAsType(source, R.id.user_type_img, "field 'userTypeImg'", ImageView.class);
    target.userTypeName = Utils.findRequiredViewAsType(source, R.id.user_type_name, "field 'userTypeName'", TextView.class);
    target.userTypeBg = Utils.findRequiredViewAsType(source, R.id.user_type_bg, "field 'userTypeBg'", LinearLayout.class);
    target.mineMyPurseTv = Utils.findRequiredViewAsType(source, R.id.mine_my_purse_tv, "field 'mineMyPurseTv'", TextView.class);
    target.mineCouponTv = Utils.findRequiredViewAsType(source, R.id.mine_coupon_tv, "field 'mineCouponTv'", TextView.class);
    target.mineMyCollectionStoreTv = Utils.findRequiredViewAsType(source, R.id.mine_my_collection_store_tv, "field 'mineMyCollectionStoreTv'", TextView.class);
    // This is the last lookup; every field assigned in this constructor is cleared again in
    // unbind.
    target.mineMyCollectionProductTv = Utils.findRequiredViewAsType(source, R.id.mine_my_collection_product_tv, "field 'mineMyCollectionProductTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local so that the fields can still be cleared after this.target
    // is set to null.
    MineFragment target = this.target;
    // Guards against a second unbind, which would otherwise reset fields on a fragment that is no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment must not touch these views until a new binding assigns them
    // again.
    target.mine_user_avatar_iv = null;
    target.mine_user_name_tv = null;
    target.mine_user_identity_tv = null;
    target.mine_my_purse_rl = null;
    target.mine_coupon_rl = null;
    target.mine_revenue_statistics_ll = null;
    target.mine_merchants_settled_ll = null;
    target.mine_address_ll = null;
    target.mine_setting_center_ll = null;
    target.mine_invitation_code_ll = null;
    target.mine_invitation_code_tv = null;
    target.mine_my_collection_ll = null;
    target.mine_my_collection_product_ll = null;
    target.mine_my_collection_store_ll = null;
    target.mine_product_order_rl = null;
    target.mine_service_order_ll = null;
    target.title_right_rl = null;
    target.title_right_red_point_iv = null;
    target.mineVipOpen = null;
    target.mineProductOrderPay = null;
    target.mineProductOrderPush = null;
    target.mineProductOrderPull = null;
    target.mineProductOrderRecommend = null;
    target.mineServiceOrderPay = null;
    target.mineServiceOrderUse = null;
    target.mineServiceOrderComplete = null;
    target.userTypeImg = null;
    target.userTypeName = null;
    target.userTypeBg = null;
    target.mineMyPurseTv = null;
    target.mineCouponTv = null;
    target.mineMyCollectionStoreTv = null;
    // Clearing this last field completes the release of every view bound in the constructor.
    target.mineMyCollectionProductTv = null;
  }
}
