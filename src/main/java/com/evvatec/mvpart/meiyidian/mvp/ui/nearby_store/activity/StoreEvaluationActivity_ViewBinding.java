/*
 * Connects the three view fields of StoreEvaluationActivity to its layout: the constructor looks
 * each one up by id and type in the source view, and unbind() clears them again so the activity's
 * views can be released.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class StoreEvaluationActivity_ViewBinding implements Unbinder {
  private StoreEvaluationActivity target;

  @UiThread
  public StoreEvaluationActivity_ViewBinding(StoreEvaluationActivity target) {
    // With no source view given, lookups run against the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreEvaluationActivity_ViewBinding(StoreEvaluationActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.store_evaluation_rv = Utils.findRequiredViewAsType(source, R.id.store_evaluation_rv, "field 'store_evaluation_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEvaluationActivity target = this.target;
    // A binding can be cleared only once. A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.store_evaluation_rv = null;
  }
}
