/*
 * Stores the invited-users list view found by id in the fragment's field on binding and sets that
 * field back to null on unbind.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class MyInvitedFragment_ViewBinding implements Unbinder {
  private MyInvitedFragment target;

  @UiThread
  public MyInvitedFragment_ViewBinding(MyInvitedFragment target, View source) {
    this.target = target;

    target.my_invited_rv = Utils.findRequiredViewAsType(source, R.id.my_invited_rv, "field 'my_invited_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvitedFragment target = this.target;
    // The first unbind clears target, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_invited_rv = null;
  }
}
