/*
 * Attaches the help screen's five views to its fields by id and detaches them on unbind. Lookups
 * start at the given source view, or at the window's decor view when only the activity is passed.
 * Any id that is missing or has the wrong type throws. unbind nulls every field once and throws if
 * it is called again.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error thrown when a lookup fails.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.help_center_question_rv = Utils.findRequiredViewAsType(source, R.id.help_center_question_rv, "field 'help_center_question_rv'", RecyclerView.class);
    target.help_center_dial_number_rl = Utils.findRequiredViewAsType(source, R.id.help_center_dial_number_rl, "field 'help_center_dial_number_rl'", RelativeLayout.class);
    target.help_center_service_center_rl = Utils.findRequiredViewAsType(source, R.id.help_center_service_center_rl, "field 'help_center_service_center_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds the views, so click handlers that touch them would
    // fail.
    target.title_back_img = null;
    target.title_center_text = null;
    target.help_center_question_rv = null;
    target.help_center_dial_number_rl = null;
    target.help_center_service_center_rl = null;
  }
}
