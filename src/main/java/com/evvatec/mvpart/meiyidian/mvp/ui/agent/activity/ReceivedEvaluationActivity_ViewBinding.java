/*
 * A ButterKnife binder for ReceivedEvaluationActivity. On construction it finds each of the
 * activity's six annotated views by id and stores it in the matching field, and unbind sets those
 * fields back to null. The one-argument constructor searches the activity's window; the
 * two-argument one searches any root view it is given. unbind works once, because it clears
 * target, and a second call throws IllegalStateException.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceivedEvaluationActivity_ViewBinding implements Unbinder {
  private ReceivedEvaluationActivity target;

  @UiThread
  public ReceivedEvaluationActivity_ViewBinding(ReceivedEvaluationActivity target) {
    // The window's decor view is used as the root, so every view set by setContentView can be
    // found; the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivedEvaluationActivity_ViewBinding(ReceivedEvaluationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing
    // under source or the view is of another type, so a layout change shows up at bind time rather
    // than later.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.received_evaluation_srl = Utils.findRequiredViewAsType(source, R.id.received_evaluation_srl, "field 'received_evaluation_srl'", SmartRefreshLayout.class);
    target.received_evaluation_number_tv = Utils.findRequiredViewAsType(source, R.id.received_evaluation_number_tv, "field 'received_evaluation_number_tv'", TextView.class);
    target.received_evaluation_description_web = Utils.findRequiredViewAsType(source, R.id.received_evaluation_description_web, "field 'received_evaluation_description_web'", WebView.class);
    target.received_evaluation_rv = Utils.findRequiredViewAsType(source, R.id.received_evaluation_rv, "field 'received_evaluation_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedEvaluationActivity target = this.target;
    // target doubles as the bound flag: null means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.received_evaluation_srl = null;
    target.received_evaluation_number_tv = null;
    target.received_evaluation_description_web = null;
    target.received_evaluation_rv = null;
  }
}
