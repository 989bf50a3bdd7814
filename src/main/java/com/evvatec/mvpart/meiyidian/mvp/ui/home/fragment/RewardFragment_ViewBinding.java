/*
 * Binds RewardFragment's refresh layout and swipe list fields to views found by id in the inflated
 * layout, and clears both fields again on unbind.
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

public class RewardFragment_ViewBinding implements Unbinder {
  private RewardFragment target;

  @UiThread
  public RewardFragment_ViewBinding(RewardFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout or the view has another type.
    target.reward_srl = Utils.findRequiredViewAsType(source, R.id.reward_srl, "field 'reward_srl'", SmartRefreshLayout.class);
    target.reward_rv = Utils.findRequiredViewAsType(source, R.id.reward_rv, "field 'reward_rv'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardFragment target = this.target;
    // Unbinding is allowed only once, because target is nulled here and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reward_srl = null;
    target.reward_rv = null;
  }
}
