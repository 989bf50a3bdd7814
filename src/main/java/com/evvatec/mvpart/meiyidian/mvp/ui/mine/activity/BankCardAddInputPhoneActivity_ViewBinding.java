/*
 * Binds the views of BankCardAddInputPhoneActivity by id and sends clicks on the back image, the
 * get-code button and the confirm button to the activity's onViewClicked. All lookups happen in
 * the constructor, so a missing or mistyped view fails at once rather than at first use. unbind,
 * allowed once, nulls every field and detaches the three listeners, so nothing left in the view
 * tree points back at the activity.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class BankCardAddInputPhoneActivity_ViewBinding implements Unbinder {
  private BankCardAddInputPhoneActivity target;

  /**
   * These three references survive the nulling of the activity's fields in unbind, which still
   * needs them to clear the listeners.
   */
  private View titleBackImgView;
  private View bankCardAddGetCheckCodeView;
  private View bankCardAddComfirmView;

  @UiThread
  public BankCardAddInputPhoneActivity_ViewBinding(BankCardAddInputPhoneActivity target) {
    // Using the decor view as the root lets lookups reach any view of the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardAddInputPhoneActivity_ViewBinding(final BankCardAddInputPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // The message text names both the field and the click method, so the error for a missing view
    // shows which binding needed it.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    // Each click goes through a debouncing listener that ignores further clicks until the UI
    // thread has run its queue once, filtering out near-simultaneous duplicates before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    // The form's EditText fields are plain typed lookups: they take input but have no click
    // binding.
    target.bankCardAddBankname = Utils.findRequiredViewAsType(source, R.id.bank_card_add_bankname, "field 'bankCardAddBankname'", EditText.class);
    target.bankCardAddBanktype = Utils.findRequiredViewAsType(source, R.id.bank_card_add_banktype, "field 'bankCardAddBanktype'", EditText.class);
    target.bankCardAddPhonenum = Utils.findRequiredViewAsType(source, R.id.bank_card_add_phonenum, "field 'bankCardAddPhonenum'", EditText.class);
    target.bankCardAddCheckCode = Utils.findRequiredViewAsType(source, R.id.bank_card_add_checkCode, "field 'bankCardAddCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_card_add_getCheckCode, "field 'bankCardAddGetCheckCode' and method 'onViewClicked'");
    target.bankCardAddGetCheckCode = Utils.castView(view, R.id.bank_card_add_getCheckCode, "field 'bankCardAddGetCheckCode'", TextView.class);
    bankCardAddGetCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_card_add_comfirm, "field 'bankCardAddComfirm' and method 'onViewClicked'");
    target.bankCardAddComfirm = Utils.castView(view, R.id.bank_card_add_comfirm, "field 'bankCardAddComfirm'", TextView.class);
    bankCardAddComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code row container is bound last, and only as a field.
    target.bankCardAddCheckCodeRl = Utils.findRequiredViewAsType(source, R.id.bank_card_add_checkCode_rl, "field 'bankCardAddCheckCodeRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAddInputPhoneActivity target = this.target;
    // Clearing target first makes any second call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.bankCardAddBankname = null;
    target.bankCardAddBanktype = null;
    target.bankCardAddPhonenum = null;
    target.bankCardAddCheckCode = null;
    target.bankCardAddGetCheckCode = null;
    target.bankCardAddComfirm = null;
    target.bankCardAddCheckCodeRl = null;

    // Detaching the listeners before dropping the references releases the anonymous classes that
    // capture the activity.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    bankCardAddGetCheckCodeView.setOnClickListener(null);
    bankCardAddGetCheckCodeView = null;
    bankCardAddComfirmView.setOnClickListener(null);
    bankCardAddComfirmView = null;
  }
}
