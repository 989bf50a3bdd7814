/*
 * Connects the seven widget fields of MemberPurchaseNoCommodityActivity to views and releases them
 * again. The constructor looks up each id under the given root, which by default is the window's
 * decor view, and assigns the cast view. unbind nulls the same fields and works only once per
 * binding.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity;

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

public class MemberPurchaseNoCommodityActivity_ViewBinding implements Unbinder {
  private MemberPurchaseNoCommodityActivity target;

  @UiThread
  public MemberPurchaseNoCommodityActivity_ViewBinding(MemberPurchaseNoCommodityActivity target) {
    // The activity's content view must already be set so the decor view contains these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberPurchaseNoCommodityActivity_ViewBinding(MemberPurchaseNoCommodityActivity target, View source) {
    this.target = target;

    // Each class given here must match the type of the matching @BindView field in the activity,
    // such as RelativeLayout for no_commodity_confirm_purchase_rl. A mismatch makes ButterKnife
    // throw IllegalStateException during binding.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.member_purchase_no_commodity_price_tv = Utils.findRequiredViewAsType(source, R.id.member_purchase_no_commodity_price_tv, "field 'member_purchase_no_commodity_price_tv'", TextView.class);
    target.member_purchase_no_commodity_coupon_ll = Utils.findRequiredViewAsType(source, R.id.member_purchase_no_commodity_coupon_ll, "field 'member_purchase_no_commodity_coupon_ll'", LinearLayout.class);
    target.member_purchase_no_commodity_coupon_tv = Utils.findRequiredViewAsType(source, R.id.member_purchase_no_commodity_coupon_tv, "field 'member_purchase_no_commodity_coupon_tv'", TextView.class);
    target.member_purchase_no_commodity_payment_tv = Utils.findRequiredViewAsType(source, R.id.member_purchase_no_commodity_payment_tv, "field 'member_purchase_no_commodity_payment_tv'", TextView.class);
    target.no_commodity_confirm_purchase_rl = Utils.findRequiredViewAsType(source, R.id.no_commodity_confirm_purchase_rl, "field 'no_commodity_confirm_purchase_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPurchaseNoCommodityActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These must be the same seven fields assigned in the constructor, or a view stays referenced
    // after unbind.
    target.title_back_img = null;
    target.title_center_text = null;
    target.member_purchase_no_commodity_price_tv = null;
    target.member_purchase_no_commodity_coupon_ll = null;
    target.member_purchase_no_commodity_coupon_tv = null;
    target.member_purchase_no_commodity_payment_tv = null;
    target.no_commodity_confirm_purchase_rl = null;
  }
}
