/*
 * Binds SupplierProfitActivity's back arrow, title and tvService views with ButterKnife; only the
 * back arrow gets a click listener, which calls onViewClicked(View), and unbind clears the three
 * activity fields and that listener.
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

public class SupplierProfitActivity_ViewBinding implements Unbinder {
  private SupplierProfitActivity target;

  private View view2131298507;

  @UiThread
  public SupplierProfitActivity_ViewBinding(SupplierProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierProfitActivity_ViewBinding(final SupplierProfitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    // Kept only so unbind can detach the back arrow's listener.
    view2131298507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    // Display-only; a layout without tv_service makes binding throw.
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierProfitActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.tvService = null;

    view2131298507.setOnClickListener(null);
    view2131298507 = null;
  }
}
