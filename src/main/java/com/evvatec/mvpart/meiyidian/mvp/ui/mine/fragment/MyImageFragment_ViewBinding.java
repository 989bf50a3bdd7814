/*
 * Stores the image list view found by id in the fragment's field on binding and sets that field
 * back to null on unbind.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class MyImageFragment_ViewBinding implements Unbinder {
  private MyImageFragment target;

  @UiThread
  public MyImageFragment_ViewBinding(MyImageFragment target, View source) {
    this.target = target;

    target.recycle_image = Utils.findRequiredViewAsType(source, R.id.recycle_image, "field 'recycle_image'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyImageFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_image = null;
  }
}
