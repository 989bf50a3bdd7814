/*
 * Binds the five views of a bank card row, namely the icon, name, type, number and background
 * layout, to fields of a MyBankCardHolder, and nulls them in unbind. Lookups go through
 * Utils.findRequiredViewAsType on the source view, so a missing or mistyped view fails at bind
 * time.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class MyBankCardHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. A null value means unbind has already run.
   */
  private MyBankCardHolder target;

  @UiThread
  public MyBankCardHolder_ViewBinding(MyBankCardHolder target, View source) {
    this.target = target;

    target.myBankCardIconImg = Utils.findRequiredViewAsType(source, R.id.my_bank_card_icon_img, "field 'myBankCardIconImg'", ImageView.class);
    target.myBankCardNameTv = Utils.findRequiredViewAsType(source, R.id.my_bank_card_name_tv, "field 'myBankCardNameTv'", TextView.class);
    target.myBankCardTypeTv = Utils.findRequiredViewAsType(source, R.id.my_bank_card_type_tv, "field 'myBankCardTypeTv'", TextView.class);
    target.myBankCardNumTv = Utils.findRequiredViewAsType(source, R.id.my_bank_card_num_tv, "field 'myBankCardNumTv'", TextView.class);
    // The background container must be a RelativeLayout in the layout.
    target.myBankCardBgRl = Utils.findRequiredViewAsType(source, R.id.my_bank_card_bg_rl, "field 'myBankCardBgRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardHolder target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBankCardIconImg = null;
    target.myBankCardNameTv = null;
    target.myBankCardTypeTv = null;
    target.myBankCardNumTv = null;
    target.myBankCardBgRl = null;
  }
}
