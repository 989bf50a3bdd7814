/*
 * Connects the activity's nine view fields to views found by id and releases them again. The
 * two-argument constructor looks up each id under source, checks its type and stores the view in
 * the matching field. The one-argument form searches the window's decor view, so the layout must
 * already be set. unbind clears every field and the stored target, and it can run only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class FranchiseesSettledActivity_ViewBinding implements Unbinder {
  private FranchiseesSettledActivity target;

  @UiThread
  public FranchiseesSettledActivity_ViewBinding(FranchiseesSettledActivity target) {
    // The decor view is the root of the window, so every view in the content layout can be found
    // below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FranchiseesSettledActivity_ViewBinding(FranchiseesSettledActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or has another type,
    // so a layout that lacks any of these views cannot be bound.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.franchisees_settled_franchisee_type_tv = Utils.findRequiredViewAsType(source, R.id.franchisees_settled_franchisee_type_tv, "field 'franchisees_settled_franchisee_type_tv'", TextView.class);
    target.franchisees_settled_content_web = Utils.findRequiredViewAsType(source, R.id.franchisees_settled_content_web, "field 'franchisees_settled_content_web'", WebView.class);
    target.franchisees_settled_price_tv = Utils.findRequiredViewAsType(source, R.id.franchisees_settled_price_tv, "field 'franchisees_settled_price_tv'", TextView.class);
    target.franchisees_settled_buy_now_tv = Utils.findRequiredViewAsType(source, R.id.franchisees_settled_buy_now_tv, "field 'franchisees_settled_buy_now_tv'", TextView.class);
    target.franchisees_settled_tips_tv = Utils.findRequiredViewAsType(source, R.id.franchisees_settled_tips_tv, "field 'franchisees_settled_tips_tv'", TextView.class);
    target.franchisees_settled_img_iv = Utils.findRequiredViewAsType(source, R.id.franchisees_settled_img_iv, "field 'franchisees_settled_img_iv'", ImageView.class);
    target.orderYearRg = Utils.findRequiredViewAsType(source, R.id.order_year_rg, "field 'orderYearRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseesSettledActivity target = this.target;
    // Clearing target before the fields makes a second call throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so any later use of them
    // throws NullPointerException.
    target.title_center_text = null;
    target.title_back_img = null;
    target.franchisees_settled_franchisee_type_tv = null;
    target.franchisees_settled_content_web = null;
    target.franchisees_settled_price_tv = null;
    target.franchisees_settled_buy_now_tv = null;
    target.franchisees_settled_tips_tv = null;
    target.franchisees_settled_img_iv = null;
    target.orderYearRg = null;
  }
}
