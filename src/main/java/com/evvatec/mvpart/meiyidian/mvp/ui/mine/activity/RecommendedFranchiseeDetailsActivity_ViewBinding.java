/*
 * Fills the activity's seven annotated view fields by looking up their ids in a view tree, and
 * clears them again in unbind. Each lookup requires the id to be present with the stated type; the
 * field string names the field in the error. The target is held only until unbind, so a second
 * unbind throws.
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

public class RecommendedFranchiseeDetailsActivity_ViewBinding implements Unbinder {
  private RecommendedFranchiseeDetailsActivity target;

  @UiThread
  public RecommendedFranchiseeDetailsActivity_ViewBinding(
      RecommendedFranchiseeDetailsActivity target) {
    // Looks up views under the activity window's decor view, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendedFranchiseeDetailsActivity_ViewBinding(
      RecommendedFranchiseeDetailsActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.recommended_franchisee_details_money_tv = Utils.findRequiredViewAsType(source, R.id.recommended_franchisee_details_money_tv, "field 'recommended_franchisee_details_money_tv'", TextView.class);
    target.recommended_franchisee_details_number_tv = Utils.findRequiredViewAsType(source, R.id.recommended_franchisee_details_number_tv, "field 'recommended_franchisee_details_number_tv'", TextView.class);
    target.recommended_franchisee_details_srl = Utils.findRequiredViewAsType(source, R.id.recommended_franchisee_details_srl, "field 'recommended_franchisee_details_srl'", SmartRefreshLayout.class);
    target.recommended_franchisee_details_rv = Utils.findRequiredViewAsType(source, R.id.recommended_franchisee_details_rv, "field 'recommended_franchisee_details_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedFranchiseeDetailsActivity target = this.target;
    // Nulling the target first makes any later unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_text = null;
    target.recommended_franchisee_details_money_tv = null;
    target.recommended_franchisee_details_number_tv = null;
    target.recommended_franchisee_details_srl = null;
    target.recommended_franchisee_details_rv = null;
  }
}
