/*
 * A ButterKnife binder for ResponsibleAreaActivity. It finds the activity's four annotated views
 * by id and stores them in its fields, and unbind sets them back to null. It uses the same two
 * constructors and the same once-only unbind rule as the binder for ReceivedEvaluationActivity.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class ResponsibleAreaActivity_ViewBinding implements Unbinder {
  private ResponsibleAreaActivity target;

  @UiThread
  public ResponsibleAreaActivity_ViewBinding(ResponsibleAreaActivity target) {
    // Searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResponsibleAreaActivity_ViewBinding(ResponsibleAreaActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.responsible_area_number_tv = Utils.findRequiredViewAsType(source, R.id.responsible_area_number_tv, "field 'responsible_area_number_tv'", TextView.class);
    target.responsible_area_rv = Utils.findRequiredViewAsType(source, R.id.responsible_area_rv, "field 'responsible_area_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResponsibleAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are set to null, so a repeat unbind stops at the check
    // above with IllegalStateException.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.responsible_area_number_tv = null;
    target.responsible_area_rv = null;
  }
}
