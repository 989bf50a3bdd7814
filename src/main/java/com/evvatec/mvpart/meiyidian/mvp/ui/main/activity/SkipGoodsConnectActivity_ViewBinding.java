package com.evvatec.mvpart.meiyidian.mvp.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class SkipGoodsConnectActivity_ViewBinding implements Unbinder {
  private SkipGoodsConnectActivity target;

  private View titleBackImgView;

  @UiThread
  public SkipGoodsConnectActivity_ViewBinding(SkipGoodsConnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkipGoodsConnectActivity_ViewBinding(final SkipGoodsConnectActivity target, View source) {
    this.target = target;

    View view;
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'title_back_img' and method 'onClick'");
    target.title_back_img = Utils.castView(view, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    // The view is kept so unbind can remove its click listener.
    titleBackImgView = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkipGoodsConnectActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.title_back_img = null;
    target.title_center_text = null;

    // Clears the listener so the view stops referring to the destroyed activity through the
    // anonymous class.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
  }
}
