/*
 * Finds the four views of WithdrawSuccessActivity under a root view, stores them in its fields,
 * and nulls them in unbind. The one-argument constructor uses the window decor view as the root,
 * so the content view must be set first. Each lookup throws if its id is missing or has the wrong
 * type, and a second unbind throws because the target is already cleared.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class WithdrawSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private WithdrawSuccessActivity target;

  @UiThread
  public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.withdraw_success_return_wallet_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_success_return_wallet_tv, "field 'withdraw_success_return_wallet_tv'", TextView.class);
    target.withdraw_success_details_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_success_details_tv, "field 'withdraw_success_details_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawSuccessActivity target = this.target;
    // Throws on a repeated unbind, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.withdraw_success_return_wallet_tv = null;
    target.withdraw_success_details_tv = null;
  }
}
