/*
 * Binds the gift screen's title text and RecyclerView by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view. A missing or wrongly typed view
 * throws, and a second unbind throws IllegalStateException.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class GreatGiftActivity_ViewBinding implements Unbinder {
  private GreatGiftActivity target;

  @UiThread
  public GreatGiftActivity_ViewBinding(GreatGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreatGiftActivity_ViewBinding(GreatGiftActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.vip_rv = Utils.findRequiredViewAsType(source, R.id.vip_rv, "field 'vip_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreatGiftActivity target = this.target;
    // Only the first unbind finds a target, and it then clears the target so that repeated calls
    // are detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.vip_rv = null;
  }
}
