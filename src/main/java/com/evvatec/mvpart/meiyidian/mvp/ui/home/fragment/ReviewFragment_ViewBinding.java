/*
 * Sets ReviewFragment's refresh layout and list fields from views with matching ids under the
 * given root, and nulls them on unbind.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ReviewFragment_ViewBinding implements Unbinder {
  private ReviewFragment target;

  @UiThread
  public ReviewFragment_ViewBinding(ReviewFragment target, View source) {
    this.target = target;

    // Throws if the id is not found under source or the view is not of the named class.
    target.review_srl = Utils.findRequiredViewAsType(source, R.id.review_srl, "field 'review_srl'", SmartRefreshLayout.class);
    target.review_rv = Utils.findRequiredViewAsType(source, R.id.review_rv, "field 'review_rv'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewFragment target = this.target;
    // Guards against a repeat unbind, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.review_srl = null;
    target.review_rv = null;
  }
}
