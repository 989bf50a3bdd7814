/*
 * Binds the one time TextView of a ReceivedEvaluationItemHolder from its row view and nulls it on
 * unbind. The constructor must run first, and unbind may be called only once before it throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class ReceivedEvaluationItemHolder_ViewBinding implements Unbinder {
  private ReceivedEvaluationItemHolder target;

  @UiThread
  public ReceivedEvaluationItemHolder_ViewBinding(ReceivedEvaluationItemHolder target, View source) {
    this.target = target;

    // Throws, with the quoted field text in its message, if the id is absent under source or the
    // view is not a TextView.
    target.item_received_evaluation_time_tv = Utils.findRequiredViewAsType(source, R.id.item_received_evaluation_time_tv, "field 'item_received_evaluation_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedEvaluationItemHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_received_evaluation_time_tv = null;
  }
}
