/*
 * Binds the four views that CouponNewActivity uses (title arrow, title text, list and confirm
 * text) into its fields, and nulls them on unbind. The one-argument constructor looks them up
 * under the activity window's decor view.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class CouponNewActivity_ViewBinding implements Unbinder {
  private CouponNewActivity target;

  @UiThread
  public CouponNewActivity_ViewBinding(CouponNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponNewActivity_ViewBinding(CouponNewActivity target, View source) {
    this.target = target;

    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain a RecyclerView with this id.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.coupon_unused_ok_tv = Utils.findRequiredViewAsType(source, R.id.coupon_unused_ok_tv, "field 'coupon_unused_ok_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponNewActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of writing to
    // fields of an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.recycleView = null;
    target.coupon_unused_ok_tv = null;
  }
}
