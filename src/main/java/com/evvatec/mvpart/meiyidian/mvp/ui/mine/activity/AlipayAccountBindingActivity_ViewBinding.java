/*
 * Connects the activity's annotated view fields to views found by id, and clears them on unbind.
 * The single-argument constructor uses the window's decor view as the search root and delegates to
 * the two-argument form. Lookups are required and typed, so an id missing from the layout or bound
 * to the wrong widget class fails during binding rather than later. unbind nulls the stored target
 * first, then each field.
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

public class AlipayAccountBindingActivity_ViewBinding implements Unbinder {
  private AlipayAccountBindingActivity target;

  @UiThread
  public AlipayAccountBindingActivity_ViewBinding(AlipayAccountBindingActivity target) {
    // The activity's content view must be set before this runs, since the lookups search under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayAccountBindingActivity_ViewBinding(AlipayAccountBindingActivity target,
      View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.get_code_tv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    target.code_edt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'code_edt'", EditText.class);
    target.name_edt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'name_edt'", EditText.class);
    target.alipay_edt = Utils.findRequiredViewAsType(source, R.id.alipay_edt, "field 'alipay_edt'", EditText.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayAccountBindingActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.phone_tv = null;
    target.get_code_tv = null;
    target.code_edt = null;
    target.name_edt = null;
    target.alipay_edt = null;
    target.submit_tv = null;
  }
}
