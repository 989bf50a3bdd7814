/*
 * Connects MatchingGoodsActivity's back image, title text and list fields to views in its layout,
 * and clears them again. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType throws if an id is missing or the view has another type. unbind nulls the
 * stored target before clearing the fields, so a second call throws IllegalStateException.
 */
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

public class MatchingGoodsActivity_ViewBinding implements Unbinder {
  private MatchingGoodsActivity target;

  @UiThread
  public MatchingGoodsActivity_ViewBinding(MatchingGoodsActivity target) {
    // The decor view is the root of the activity's whole window, so every id in the set content
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchingGoodsActivity_ViewBinding(MatchingGoodsActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.matching_goods_rv = Utils.findRequiredViewAsType(source, R.id.matching_goods_rv, "field 'matching_goods_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchingGoodsActivity target = this.target;
    // The target reference is nulled as the first step, which makes this check reject any second
    // call to unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.matching_goods_rv = null;
  }
}
