/*
 * Binds TotalProfitActivity's annotated views to the views in a root view and routes four of them
 * to its onViewClicked handler. The constructor finds each id, casts it to the field's type, and
 * stores it; for a clickable view it also keeps a reference and attaches a listener. unbind
 * reverses this: it clears the activity's fields and detaches the listeners, and it may run only
 * once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

/**
 * Kept views are held here only so unbind can remove their click listeners later.
 */
public class TotalProfitActivity_ViewBinding implements Unbinder {
  private TotalProfitActivity target;

  private View titleBackImgView;

  private View titleCenterTextView;

  private View titleRightImView;

  private View activityBgView;

  @UiThread
  public TotalProfitActivity_ViewBinding(TotalProfitActivity target) {
    // Searches the activity's whole window decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalProfitActivity_ViewBinding(final TotalProfitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    // DebouncingOnClickListener drops a repeat click that comes right after another, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_center_text, "field 'titleCenterText' and method 'onViewClicked'");
    target.titleCenterText = Utils.castView(view, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    titleCenterTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so only the typed lookup is needed and no reference is
    // kept.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tv_supplier_today_count = Utils.findRequiredViewAsType(source, R.id.tv_supplier_today_count, "field 'tv_supplier_today_count'", TextView.class);
    target.tv_supplier_today_profit = Utils.findRequiredViewAsType(source, R.id.tv_supplier_today_profit, "field 'tv_supplier_today_profit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_im, "field 'title_right_im' and method 'onViewClicked'");
    target.title_right_im = Utils.castView(view, R.id.title_right_im, "field 'title_right_im'", ImageView.class);
    titleRightImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_shipment_time = Utils.findRequiredViewAsType(source, R.id.ll_shipment_time, "field 'll_shipment_time'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_bg, "field 'activity_bg' and method 'onViewClicked'");
    target.activity_bg = Utils.castView(view, R.id.activity_bg, "field 'activity_bg'", LinearLayout.class);
    activityBgView = view;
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
    TotalProfitActivity target = this.target;
    // Clearing target before the rest turns a second unbind call into this exception rather than a
    // null dereference later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.recycleView = null;
    target.tv_supplier_today_count = null;
    target.tv_supplier_today_profit = null;
    target.title_right_im = null;
    target.ll_shipment_time = null;
    target.activity_bg = null;

    // Detaching the listeners lets the kept views release their link to the activity through the
    // anonymous listener classes.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    titleCenterTextView.setOnClickListener(null);
    titleCenterTextView = null;
    titleRightImView.setOnClickListener(null);
    titleRightImView = null;
    activityBgView.setOnClickListener(null);
    activityBgView = null;
  }
}
