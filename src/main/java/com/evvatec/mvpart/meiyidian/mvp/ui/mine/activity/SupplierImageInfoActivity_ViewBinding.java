/*
 * Binds the views of SupplierImageInfoActivity with ButterKnife and routes their clicks back to
 * it. The constructor looks up each view by id in the source tree, stores it in the activity's
 * fields, and keeps a private reference to every clickable one. unbind later nulls the activity's
 * fields and detaches those listeners. The back arrow, company image, both person-card choosers,
 * business image and done button all call the same onViewClicked(View), so the activity tells them
 * apart by the view it is passed.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SupplierImageInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SupplierImageInfoActivity target;

  /**
   * Kept only so unbind can remove the title_back_img click listener.
   */
  private View view2131298507;

  /**
   * Like the field above, each of these holds one clickable view so unbind can detach its
   * listener.
   */
  private View ivCompanyImageView;

  private View ivPersonCardChoose1View;

  private View ivPersonCardChoose2View;

  private View ivBusinessImageView;

  private View tvDoneView;

  @UiThread
  public SupplierImageInfoActivity_ViewBinding(SupplierImageInfoActivity target) {
    // With only the activity given, the search root is its window's decor view, so every id below
    // must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierImageInfoActivity_ViewBinding(final SupplierImageInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted field and method if the id is absent,
    // so a layout missing any of these views fails at binding rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    // castView checks the found view against the declared type, here ImageView, and fails with the
    // same description on a mismatch.
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    view2131298507 = view;
    // DebouncingOnClickListener drops further clicks on any bound view until its flag is reset on
    // the next main-thread pass, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as this title and the two card-show images get no listener and so no
    // private reference.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_company_image, "field 'ivCompanyImage' and method 'onViewClicked'");
    target.ivCompanyImage = Utils.castView(view, R.id.iv_company_image, "field 'ivCompanyImage'", RoundedImageView.class);
    ivCompanyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_card_choose1, "field 'ivPersonCardChoose1' and method 'onViewClicked'");
    target.ivPersonCardChoose1 = Utils.castView(view, R.id.iv_person_card_choose1, "field 'ivPersonCardChoose1'", RoundedImageView.class);
    ivPersonCardChoose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPersonCardShow1 = Utils.findRequiredViewAsType(source, R.id.iv_person_card_show1, "field 'ivPersonCardShow1'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_person_card_choose2, "field 'ivPersonCardChoose2' and method 'onViewClicked'");
    target.ivPersonCardChoose2 = Utils.castView(view, R.id.iv_person_card_choose2, "field 'ivPersonCardChoose2'", RoundedImageView.class);
    ivPersonCardChoose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPersonCardShow2 = Utils.findRequiredViewAsType(source, R.id.iv_person_card_show2, "field 'ivPersonCardShow2'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_business_image, "field 'ivBusinessImage' and method 'onViewClicked'");
    target.ivBusinessImage = Utils.castView(view, R.id.iv_business_image, "field 'ivBusinessImage'", RoundedImageView.class);
    ivBusinessImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierImageInfoActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared so the guard above trips on any later call.
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.ivCompanyImage = null;
    target.ivPersonCardChoose1 = null;
    target.ivPersonCardShow1 = null;
    target.ivPersonCardChoose2 = null;
    target.ivPersonCardShow2 = null;
    target.ivBusinessImage = null;
    target.tvDone = null;

    // Removing the listeners drops the anonymous classes, which capture target, so the views stop
    // holding a reference to the activity.
    view2131298507.setOnClickListener(null);
    view2131298507 = null;
    ivCompanyImageView.setOnClickListener(null);
    ivCompanyImageView = null;
    ivPersonCardChoose1View.setOnClickListener(null);
    ivPersonCardChoose1View = null;
    ivPersonCardChoose2View.setOnClickListener(null);
    ivPersonCardChoose2View = null;
    ivBusinessImageView.setOnClickListener(null);
    ivBusinessImageView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
