package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class MoreCategoriesActivity_ViewBinding implements Unbinder {
  private MoreCategoriesActivity target;

  @UiThread
  public MoreCategoriesActivity_ViewBinding(MoreCategoriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreCategoriesActivity_ViewBinding(MoreCategoriesActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.more_categories_rv = Utils.findRequiredViewAsType(source, R.id.more_categories_rv, "field 'more_categories_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreCategoriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.more_categories_rv = null;
  }
}
