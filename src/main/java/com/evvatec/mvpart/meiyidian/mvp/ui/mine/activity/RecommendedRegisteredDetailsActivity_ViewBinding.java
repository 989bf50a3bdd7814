/*
 * Connects the activity's view fields to its layout and releases them. The two-argument
 * constructor finds each of the eight views by id under the given root and casts it to the field's
 * type, and Butter Knife's findRequiredViewAsType throws if a view is missing or has another type.
 * unbind sets the same fields back to null and can run only once. The one-argument constructor
 * uses the window's decor view as the root, so the activity's content view must already be set.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendedRegisteredDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, and a null value marks the bindings as already cleared.
   */
  private RecommendedRegisteredDetailsActivity target;

  @UiThread
  public RecommendedRegisteredDetailsActivity_ViewBinding(
      RecommendedRegisteredDetailsActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendedRegisteredDetailsActivity_ViewBinding(
      RecommendedRegisteredDetailsActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message, to name the field that
    // failed to bind.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.recommended_registered_details_money_tv = Utils.findRequiredViewAsType(source, R.id.recommended_registered_details_money_tv, "field 'recommended_registered_details_money_tv'", TextView.class);
    target.recommended_registered_details_number_tv = Utils.findRequiredViewAsType(source, R.id.recommended_registered_details_number_tv, "field 'recommended_registered_details_number_tv'", TextView.class);
    target.recommended_registered_vip_number_tv = Utils.findRequiredViewAsType(source, R.id.recommended_registered_vip_number_tv, "field 'recommended_registered_vip_number_tv'", TextView.class);
    target.recommended_registered_details_srl = Utils.findRequiredViewAsType(source, R.id.recommended_registered_details_srl, "field 'recommended_registered_details_srl'", SmartRefreshLayout.class);
    target.recommended_registered_details_rv = Utils.findRequiredViewAsType(source, R.id.recommended_registered_details_rv, "field 'recommended_registered_details_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedRegisteredDetailsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this object no longer holds the activity once unbinding
    // is done.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_text = null;
    target.recommended_registered_details_money_tv = null;
    target.recommended_registered_details_number_tv = null;
    target.recommended_registered_vip_number_tv = null;
    target.recommended_registered_details_srl = null;
    target.recommended_registered_details_rv = null;
  }
}
