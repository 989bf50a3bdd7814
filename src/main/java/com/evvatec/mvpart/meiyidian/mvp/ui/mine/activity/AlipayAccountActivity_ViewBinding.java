/*
 * Fills the activity's annotated view fields from a view tree and clears them again. The
 * one-argument constructor searches the window's decor view, so the activity's content must
 * already be set; the two-argument form accepts any root. Each lookup is required and typed, so a
 * missing id or a view of the wrong class fails at bind time instead of leaving a null field.
 * unbind drops the target reference before nulling the fields.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class AlipayAccountActivity_ViewBinding implements Unbinder {
  private AlipayAccountActivity target;

  @UiThread
  public AlipayAccountActivity_ViewBinding(AlipayAccountActivity target) {
    // The decor view holds the whole window, so every id below is searched across the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayAccountActivity_ViewBinding(AlipayAccountActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.alipay_account_name_tv = Utils.findRequiredViewAsType(source, R.id.alipay_account_name_tv, "field 'alipay_account_name_tv'", TextView.class);
    target.alipay_account_account_tv = Utils.findRequiredViewAsType(source, R.id.alipay_account_account_tv, "field 'alipay_account_account_tv'", TextView.class);
    target.alipay_account_change_tv = Utils.findRequiredViewAsType(source, R.id.alipay_account_change_tv, "field 'alipay_account_change_tv'", TextView.class);
    target.alipay_account_msg_ll = Utils.findRequiredViewAsType(source, R.id.alipay_account_msg_ll, "field 'alipay_account_msg_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayAccountActivity target = this.target;
    // Because target is cleared on the first call, a second unbind reaches this null check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.alipay_account_name_tv = null;
    target.alipay_account_account_tv = null;
    target.alipay_account_change_tv = null;
    target.alipay_account_msg_ll = null;
  }
}
