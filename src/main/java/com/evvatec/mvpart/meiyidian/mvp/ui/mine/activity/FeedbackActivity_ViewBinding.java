/*
 * Wires the feedback screen's back icon, content input, submit button and title text into the
 * activity's fields from a view tree, and nulls them on unbind.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches from the decor view, so the whole hierarchy of the window is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // The order of the lookups has no effect. Each one throws IllegalStateException with its
    // quoted field name if the id is absent or the type differs.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.feedback_content_edt = Utils.findRequiredViewAsType(source, R.id.feedback_content_edt, "field 'feedback_content_edt'", EditText.class);
    target.feedback_submit_tv = Utils.findRequiredViewAsType(source, R.id.feedback_submit_tv, "field 'feedback_submit_tv'", TextView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Guards against a repeated unbind, because target is null once the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.feedback_content_edt = null;
    target.feedback_submit_tv = null;
    target.title_center_text = null;
  }
}
