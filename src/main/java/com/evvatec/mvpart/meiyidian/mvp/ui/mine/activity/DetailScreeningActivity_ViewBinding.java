/*
 * Connects DetailScreeningActivity's view fields to the views in its layout, and later releases
 * them. The one-argument constructor searches the window's decor view; the two-argument one takes
 * any root view and assigns every field by its resource id. unbind may succeed only once: it nulls
 * each field so the activity drops its references to the views.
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
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.LineBreakLayout;

public class DetailScreeningActivity_ViewBinding implements Unbinder {
  private DetailScreeningActivity target;

  @UiThread
  public DetailScreeningActivity_ViewBinding(DetailScreeningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailScreeningActivity_ViewBinding(DetailScreeningActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, so a layout edit that removes or retypes one of these views fails here; the
    // quoted field name appears in that error.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.detail_screening_order_number_edt = Utils.findRequiredViewAsType(source, R.id.detail_screening_order_number_edt, "field 'detail_screening_order_number_edt'", EditText.class);
    target.lineBreakLayout = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout, "field 'lineBreakLayout'", LineBreakLayout.class);
    target.detail_screening_ok_tv = Utils.findRequiredViewAsType(source, R.id.detail_screening_ok_tv, "field 'detail_screening_ok_tv'", TextView.class);
    target.detail_screening_reset_tv = Utils.findRequiredViewAsType(source, R.id.detail_screening_reset_tv, "field 'detail_screening_reset_tv'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailScreeningActivity target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.detail_screening_order_number_edt = null;
    target.lineBreakLayout = null;
    target.detail_screening_ok_tv = null;
    target.detail_screening_reset_tv = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
  }
}
