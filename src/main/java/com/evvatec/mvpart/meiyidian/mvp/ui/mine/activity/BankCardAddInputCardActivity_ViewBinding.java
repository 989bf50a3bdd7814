/*
 * Binds the views of BankCardAddInputCardActivity from its layout and routes clicks on the back
 * image and the next button to the activity's onViewClicked. Lookups happen in the constructor, so
 * a missing view fails immediately. unbind nulls the activity's fields, detaches both click
 * listeners, and may run only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class BankCardAddInputCardActivity_ViewBinding implements Unbinder {
  private BankCardAddInputCardActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach these views to remove their
   * listeners after the fields are nulled.
   */
  private View titleBackImgView;
  private View bankCardAddNextView;

  @UiThread
  public BankCardAddInputCardActivity_ViewBinding(BankCardAddInputCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardAddInputCardActivity_ViewBinding(final BankCardAddInputCardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used instead of a single typed lookup because the untyped
    // view is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    // The debouncing listener ignores further clicks until the UI thread has run its queue once
    // after the first, which filters out near-simultaneous duplicate clicks on either button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_card_add_next, "field 'bankCardAddNext' and method 'onViewClicked'");
    target.bankCardAddNext = Utils.castView(view, R.id.bank_card_add_next, "field 'bankCardAddNext'", TextView.class);
    bankCardAddNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankCardAddName = Utils.findRequiredViewAsType(source, R.id.bank_card_add_name, "field 'bankCardAddName'", EditText.class);
    target.bankCardAddCardid = Utils.findRequiredViewAsType(source, R.id.bank_card_add_cardid, "field 'bankCardAddCardid'", EditText.class);
    target.bankCardAddIdcard = Utils.findRequiredViewAsType(source, R.id.bank_card_add_idcard, "field 'bankCardAddIdcard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAddInputCardActivity target = this.target;
    // Throws on a second call, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.bankCardAddNext = null;
    target.bankCardAddName = null;
    target.bankCardAddCardid = null;
    target.bankCardAddIdcard = null;

    // Removing the listeners stops the anonymous classes, which capture the activity, from keeping
    // it reachable through the views.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    bankCardAddNextView.setOnClickListener(null);
    bankCardAddNextView = null;
  }
}
