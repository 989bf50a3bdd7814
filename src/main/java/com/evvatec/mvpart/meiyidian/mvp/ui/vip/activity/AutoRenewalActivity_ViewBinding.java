/*
 * Binds the views of AutoRenewalActivity for ButterKnife. The constructor looks up each annotated
 * id in a source view, checks that the view has the declared type and assigns it to the activity
 * field. The five clickable views also get a DebouncingOnClickListener that forwards to
 * onViewClicked. They are kept in private fields so unbind can detach those listeners. unbind
 * nulls every field it assigned and may run only once per binding.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

/**
 * Implements Unbinder so whoever holds the binding can release the views by calling unbind.
 */
public class AutoRenewalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AutoRenewalActivity target;

  /**
   * Own references to the clickable views, because unbind clears the activity's fields before it
   * removes the listeners.
   */
  private View viewTitleBackImg;
  private View viewAutoPayType;
  private View viewAutoPayComfirm;
  private View viewAutoPayCancle;
  private View viewAutoPayUserAgreement;

  @UiThread
  public AutoRenewalActivity_ViewBinding(AutoRenewalActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoRenewalActivity_ViewBinding(final AutoRenewalActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    // castView checks that the view is an ImageView before it is assigned.
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    viewTitleBackImg = view;
    // Repeated taps in quick succession are filtered out before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are found and cast in a single call.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleShoppingCartNumTv = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_num_tv, "field 'titleShoppingCartNumTv'", TextView.class);
    target.titleShoppingCartPointRl = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_point_rl, "field 'titleShoppingCartPointRl'", RelativeLayout.class);
    target.titleRight2Im = Utils.findRequiredViewAsType(source, R.id.title_right2_im, "field 'titleRight2Im'", ImageView.class);
    target.titleBgLl = Utils.findRequiredViewAsType(source, R.id.title_bg_ll, "field 'titleBgLl'", LinearLayout.class);
    target.autoPayShop = Utils.findRequiredViewAsType(source, R.id.auto_pay_shop, "field 'autoPayShop'", TextView.class);
    target.autoPayScene = Utils.findRequiredViewAsType(source, R.id.auto_pay_scene, "field 'autoPayScene'", TextView.class);
    target.autoPayTypeName = Utils.findRequiredViewAsType(source, R.id.auto_pay_type_name, "field 'autoPayTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auto_pay_type, "field 'autoPayType' and method 'onViewClicked'");
    target.autoPayType = Utils.castView(view, R.id.auto_pay_type, "field 'autoPayType'", RelativeLayout.class);
    viewAutoPayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_pay_comfirm, "field 'autoPayComfirm' and method 'onViewClicked'");
    target.autoPayComfirm = Utils.castView(view, R.id.auto_pay_comfirm, "field 'autoPayComfirm'", TextView.class);
    viewAutoPayComfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_pay_cancle, "field 'autoPayCancle' and method 'onViewClicked'");
    target.autoPayCancle = Utils.castView(view, R.id.auto_pay_cancle, "field 'autoPayCancle'", TextView.class);
    viewAutoPayCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no listener; onViewClicked only reads whether it is checked.
    target.autoPayUserAgreementCb = Utils.findRequiredViewAsType(source, R.id.auto_pay_user_agreement_cb, "field 'autoPayUserAgreementCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.auto_pay_user_agreement, "field 'autoPayUserAgreement' and method 'onViewClicked'");
    target.autoPayUserAgreement = Utils.castView(view, R.id.auto_pay_user_agreement, "field 'autoPayUserAgreement'", TextView.class);
    viewAutoPayUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.autoPayUserAgreementLl = Utils.findRequiredViewAsType(source, R.id.auto_pay_user_agreement_ll, "field 'autoPayUserAgreementLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoRenewalActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind on this binding throws.
    this.target = null;

    // Drops the activity's view references so it no longer holds the bound views.
    target.titleBackImg = null;
    target.titleCenterText = null;
    target.titleShoppingCartNumTv = null;
    target.titleShoppingCartPointRl = null;
    target.titleRight2Im = null;
    target.titleBgLl = null;
    target.autoPayShop = null;
    target.autoPayScene = null;
    target.autoPayTypeName = null;
    target.autoPayType = null;
    target.autoPayComfirm = null;
    target.autoPayCancle = null;
    target.autoPayUserAgreementCb = null;
    target.autoPayUserAgreement = null;
    target.autoPayUserAgreementLl = null;

    // Detaching the listeners stops them from calling onViewClicked on the activity after
    // unbinding.
    viewTitleBackImg.setOnClickListener(null);
    viewTitleBackImg = null;
    viewAutoPayType.setOnClickListener(null);
    viewAutoPayType = null;
    viewAutoPayComfirm.setOnClickListener(null);
    viewAutoPayComfirm = null;
    viewAutoPayCancle.setOnClickListener(null);
    viewAutoPayCancle = null;
    viewAutoPayUserAgreement.setOnClickListener(null);
    viewAutoPayUserAgreement = null;
  }
}
