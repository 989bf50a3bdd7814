/*
 * Binds the recommended product screen's five views (two images, a SmartRefreshLayout, a
 * RecyclerView and the empty-state text) to RecommendedProductActivity's fields, and sets them
 * back to null in unbind(), which may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendedProductActivity_ViewBinding implements Unbinder {
  private RecommendedProductActivity target;

  @UiThread
  public RecommendedProductActivity_ViewBinding(RecommendedProductActivity target) {
    // Binds from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendedProductActivity_ViewBinding(RecommendedProductActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException with the quoted field text if an id is missing or the view is
    // of another class, so all five fields are non-null once construction finishes.
    target.recommended_product_title_back_img = Utils.findRequiredViewAsType(source, R.id.recommended_product_title_back_img, "field 'recommended_product_title_back_img'", ImageView.class);
    target.recommended_product_search_iv = Utils.findRequiredViewAsType(source, R.id.recommended_product_search_iv, "field 'recommended_product_search_iv'", ImageView.class);
    target.recommended_product_srl = Utils.findRequiredViewAsType(source, R.id.recommended_product_srl, "field 'recommended_product_srl'", SmartRefreshLayout.class);
    target.recommended_product_rv = Utils.findRequiredViewAsType(source, R.id.recommended_product_rv, "field 'recommended_product_rv'", RecyclerView.class);
    target.recommended_no_product_tv = Utils.findRequiredViewAsType(source, R.id.recommended_no_product_tv, "field 'recommended_no_product_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedProductActivity target = this.target;
    // A second unbind() throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so its handlers must not use them after
    // unbinding.
    target.recommended_product_title_back_img = null;
    target.recommended_product_search_iv = null;
    target.recommended_product_srl = null;
    target.recommended_product_rv = null;
    target.recommended_no_product_tv = null;
  }
}
