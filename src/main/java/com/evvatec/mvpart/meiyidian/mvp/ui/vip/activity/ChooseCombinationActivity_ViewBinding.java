/*
 * Wires the activity's four view fields to their views by id from the layout, and nulls them again
 * on unbind.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class ChooseCombinationActivity_ViewBinding implements Unbinder {
  private ChooseCombinationActivity target;

  @UiThread
  public ChooseCombinationActivity_ViewBinding(ChooseCombinationActivity target) {
    // With no root given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCombinationActivity_ViewBinding(ChooseCombinationActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has the wrong type; the
    // quoted text names the field in that error.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.choose_combination_rv = Utils.findRequiredViewAsType(source, R.id.choose_combination_rv, "field 'choose_combination_rv'", RecyclerView.class);
    target.choose_combination_ok_btn = Utils.findRequiredViewAsType(source, R.id.choose_combination_ok_btn, "field 'choose_combination_ok_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCombinationActivity target = this.target;
    // Target is cleared below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.title_center_text = null;
    target.title_back_img = null;
    target.choose_combination_rv = null;
    target.choose_combination_ok_btn = null;
  }
}
