/*
 * Connects a TodayProfitActivity to its layout. The constructor fills the title image and text,
 * the RecyclerView and the two total fields from a root view, and routes taps on the back image
 * and the title text to onViewClicked. unbind clears those fields and detaches both listeners, and
 * it throws if it runs a second time.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class TodayProfitActivity_ViewBinding implements Unbinder {
  private TodayProfitActivity target;

  private View titleBackView;

  private View titleCenterTextView;

  @UiThread
  public TodayProfitActivity_ViewBinding(TodayProfitActivity target) {
    // The decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayProfitActivity_ViewBinding(final TodayProfitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is both a field and a click source, so, like the back image, it gets a stored
    // view and a listener.
    view = Utils.findRequiredView(source, R.id.title_center_text, "field 'titleCenterText' and method 'onViewClicked'");
    target.titleCenterText = Utils.castView(view, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    titleCenterTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without handlers are only assigned. findRequiredViewAsType throws if the id is missing
    // or if the view is not of the given class.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tv_supplier_today_count = Utils.findRequiredViewAsType(source, R.id.tv_supplier_today_count, "field 'tv_supplier_today_count'", TextView.class);
    target.tv_supplier_today_profit = Utils.findRequiredViewAsType(source, R.id.tv_supplier_today_profit, "field 'tv_supplier_today_profit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayProfitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.recycleView = null;
    target.tv_supplier_today_count = null;
    target.tv_supplier_today_profit = null;

    // The two stored views exist so that their listeners, which capture target, can be removed
    // here.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleCenterTextView.setOnClickListener(null);
    titleCenterTextView = null;
  }
}
