/*
 * Looks up nine title-bar views, a RecyclerView and a SmartRefreshLayout of a BankCardActivity by
 * resource id, stores them in that activity's fields, and clears them again on unbind. The
 * constructor does every lookup at once, so a missing or mistyped view in the layout fails at bind
 * time rather than at first use. unbind may be called only once; after it, the activity holds no
 * references to these views.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity only until unbind; a null target marks the binding as cleared.
 */
public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.titleCenterImg = Utils.findRequiredViewAsType(source, R.id.title_center_img, "field 'titleCenterImg'", ImageView.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleLeftText = Utils.findRequiredViewAsType(source, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightIm = Utils.findRequiredViewAsType(source, R.id.title_right_im, "field 'titleRightIm'", ImageView.class);
    target.titleShoppingCartNumTv = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_num_tv, "field 'titleShoppingCartNumTv'", TextView.class);
    target.titleShoppingCartPointRl = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_point_rl, "field 'titleShoppingCartPointRl'", RelativeLayout.class);
    target.titleRight2Im = Utils.findRequiredViewAsType(source, R.id.title_right2_im, "field 'titleRight2Im'", ImageView.class);
    target.myBankcardRv = Utils.findRequiredViewAsType(source, R.id.my_bankcard_rv, "field 'myBankcardRv'", RecyclerView.class);
    target.myBankcardSrl = Utils.findRequiredViewAsType(source, R.id.my_bankcard_srl, "field 'myBankcardSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be freed even if the activity object outlives its window.
    target.titleBackImg = null;
    target.titleCenterImg = null;
    target.titleCenterText = null;
    target.titleLeftText = null;
    target.titleRightText = null;
    target.titleRightIm = null;
    target.titleShoppingCartNumTv = null;
    target.titleShoppingCartPointRl = null;
    target.titleRight2Im = null;
    target.myBankcardRv = null;
    target.myBankcardSrl = null;
  }
}
