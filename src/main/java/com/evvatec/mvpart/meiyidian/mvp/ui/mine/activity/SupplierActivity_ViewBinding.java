/*
 * Binds the supplier screen's views to the fields of SupplierActivity and sends taps on six of
 * them to its onViewClicked. Construction from the activity searches its decor view, and the
 * two-argument form searches a given root. Each view must exist with the expected type, or the
 * lookup throws. The tappable views are kept here so that unbind can remove their listeners after
 * it nulls the activity's fields. unbind may be called only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SupplierActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private SupplierActivity target;

  /**
   * These six View fields keep the views that got click listeners: back arrow, add-info,
   * shipment-account and the three profit rows.
   */
  private View view2131298507;

  private View view2131297515;

  private View view2131297498;

  private View view2131297517;

  private View view2131297518;

  private View view2131297519;

  @UiThread
  public SupplierActivity_ViewBinding(SupplierActivity target) {
    // The decor view covers the activity's whole content, so every bound id is searched under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierActivity_ViewBinding(final SupplierActivity target, View source) {
    this.target = target;

    View view;
    // Each tappable view is found as a View, cast for the field, stored here, and then given a
    // debouncing listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    view2131298507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and type-checked in one step and are not stored in this class.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.ivSupplierLogo = Utils.findRequiredViewAsType(source, R.id.iv_supplier_logo, "field 'ivSupplierLogo'", RoundedImageView.class);
    target.tvSupplierNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_supplier_no_info, "field 'tvSupplierNoInfo'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvSupplierAddress = Utils.findRequiredViewAsType(source, R.id.tv_supplier_address, "field 'tvSupplierAddress'", TextView.class);
    target.tvSupplierTel = Utils.findRequiredViewAsType(source, R.id.tv_supplier_tel, "field 'tvSupplierTel'", TextView.class);
    target.llSupplierIsInfo = Utils.findRequiredViewAsType(source, R.id.ll_supplier_is_info, "field 'llSupplierIsInfo'", LinearLayout.class);
    // The add-info row is tappable; onViewClicked ignores it, and the other rows except back,
    // while supplierBean is still null.
    view = Utils.findRequiredView(source, R.id.ll_supplier_add_info, "field 'llSupplierAddInfo' and method 'onViewClicked'");
    target.llSupplierAddInfo = Utils.castView(view, R.id.ll_supplier_add_info, "field 'llSupplierAddInfo'", LinearLayout.class);
    view2131297515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tvTodayMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // The id constant here is spelled with a capital S, matching the constant the activity uses in
    // @BindView and @OnClick.
    view = Utils.findRequiredView(source, R.id.ll_Shipment_account, "field 'llShipmentAccount' and method 'onViewClicked'");
    target.llShipmentAccount = Utils.castView(view, R.id.ll_Shipment_account, "field 'llShipmentAccount'", LinearLayout.class);
    view2131297498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supplier_profit, "field 'llSupplierProfit' and method 'onViewClicked'");
    target.llSupplierProfit = Utils.castView(view, R.id.ll_supplier_profit, "field 'llSupplierProfit'", LinearLayout.class);
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_profit, "field 'llTodayProfit' and method 'onViewClicked'");
    target.llTodayProfit = Utils.castView(view, R.id.ll_today_profit, "field 'llTodayProfit'", LinearLayout.class);
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total_profit, "field 'llTotalProfit' and method 'onViewClicked'");
    target.llTotalProfit = Utils.castView(view, R.id.ll_total_profit, "field 'llTotalProfit'", LinearLayout.class);
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_cover and titleBgLl are bound last and have no click handler.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.titleBgLl = Utils.findRequiredViewAsType(source, R.id.title_bg_ll, "field 'titleBgLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all eighteen bound fields drops the activity's references to the view tree.
    target.titleBackImg = null;
    target.titleCenterText = null;
    target.ivSupplierLogo = null;
    target.tvSupplierNoInfo = null;
    target.tvSupplierName = null;
    target.tvSupplierAddress = null;
    target.tvSupplierTel = null;
    target.llSupplierIsInfo = null;
    target.llSupplierAddInfo = null;
    target.tvTodayMoney = null;
    target.tvTotalMoney = null;
    target.tvAccount = null;
    target.llShipmentAccount = null;
    target.llSupplierProfit = null;
    target.llTodayProfit = null;
    target.llTotalProfit = null;
    target.iv_cover = null;
    target.titleBgLl = null;

    // Each listener captures the activity, so it is cleared from its view before the stored view
    // reference is dropped.
    view2131298507.setOnClickListener(null);
    view2131298507 = null;
    view2131297515.setOnClickListener(null);
    view2131297515 = null;
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
  }
}
