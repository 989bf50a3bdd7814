/*
 * Connects `SellDetailActivity`'s fields to views in its layout and attaches click listeners to
 * its two title views. Each listener forwards to `onViewClicked`. The clickable views are also
 * stored in their own fields so that `unbind` can detach their listeners after the activity's
 * fields are nulled. The one-argument constructor searches the window's decor view, so it needs
 * the layout to be set first.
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

public class SellDetailActivity_ViewBinding implements Unbinder {
  private SellDetailActivity target;

  /**
   * Kept so that `unbind` can remove this view's listener even after `target.titleBackImg` has
   * been nulled; the next field plays the same role for the title text.
   */
  private View view2131298507;

  private View view2131298510;

  @UiThread
  public SellDetailActivity_ViewBinding(SellDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellDetailActivity_ViewBinding(final SellDetailActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` followed by `castView` splits the lookup from the type check, so the same
    // `View` can be cast into the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    view2131298507 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the click to
    // `onViewClicked` on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_center_text, "field 'titleCenterText' and method 'onViewClicked'");
    target.titleCenterText = Utils.castView(view, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    view2131298510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellDetailActivity target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.recycleView = null;

    // Clearing the listeners means the views stop calling into the released activity through
    // `target`.
    view2131298507.setOnClickListener(null);
    view2131298507 = null;
    view2131298510.setOnClickListener(null);
    view2131298510 = null;
  }
}
