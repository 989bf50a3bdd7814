/*
 * Fills and clears the fragment's RecyclerView field. The constructor looks up
 * R.id.members_sold_number_rv in the source view and assigns it as a RecyclerView, and unbind
 * drops both the field and the stored target.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class MembersSoldNumberFragment_ViewBinding implements Unbinder {
  private MembersSoldNumberFragment target;

  @UiThread
  public MembersSoldNumberFragment_ViewBinding(MembersSoldNumberFragment target, View source) {
    this.target = target;

    target.members_sold_number_rv = Utils.findRequiredViewAsType(source, R.id.members_sold_number_rv, "field 'members_sold_number_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembersSoldNumberFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.members_sold_number_rv = null;
  }
}
