/*
 * Connects the seven @BindView fields of FranchiseeRightsActivity to views in a layout and later
 * clears them. The two-argument constructor looks up each id under a source view and assigns it to
 * the matching field. unbind sets every field to null and drops the target, and it works only
 * once, since a second call throws IllegalStateException.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class FranchiseeRightsActivity_ViewBinding implements Unbinder {
  private FranchiseeRightsActivity target;

  @UiThread
  public FranchiseeRightsActivity_ViewBinding(FranchiseeRightsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FranchiseeRightsActivity_ViewBinding(FranchiseeRightsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view is not
    // of the given class. A layout that no longer matches the fields therefore fails here, at bind
    // time.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.franchisee_rights_pic_iv = Utils.findRequiredViewAsType(source, R.id.franchisee_rights_pic_iv, "field 'franchisee_rights_pic_iv'", ImageView.class);
    target.franchisee_rights_validity_period_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_rights_validity_period_tv, "field 'franchisee_rights_validity_period_tv'", TextView.class);
    target.franchisee_right_content_web = Utils.findRequiredViewAsType(source, R.id.franchisee_right_content_web, "field 'franchisee_right_content_web'", WebView.class);
    target.franchisee_rights_initial_fee_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_rights_initial_fee_tv, "field 'franchisee_rights_initial_fee_tv'", TextView.class);
    target.franchisee_rights_buy_now_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_rights_buy_now_tv, "field 'franchisee_rights_buy_now_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseeRightsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind stop at the check above.
    this.target = null;

    // Drops every view reference so the activity no longer holds on to the views.
    target.title_center_text = null;
    target.title_back_img = null;
    target.franchisee_rights_pic_iv = null;
    target.franchisee_rights_validity_period_tv = null;
    target.franchisee_right_content_web = null;
    target.franchisee_rights_initial_fee_tv = null;
    target.franchisee_rights_buy_now_tv = null;
  }
}
