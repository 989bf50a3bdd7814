/*
 * Binds the two title bar views of BecomeFranchiseeActivity into its fields and clears them again
 * on unbind. The one-argument constructor searches under the activity window's decor view, and the
 * two-argument one searches any given root.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class BecomeFranchiseeActivity_ViewBinding implements Unbinder {
  private BecomeFranchiseeActivity target;

  @UiThread
  public BecomeFranchiseeActivity_ViewBinding(BecomeFranchiseeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecomeFranchiseeActivity_ViewBinding(BecomeFranchiseeActivity target, View source) {
    this.target = target;

    // The lookup throws an exception naming the field if the id is absent or the view is not an
    // ImageView.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BecomeFranchiseeActivity target = this.target;
    // Nulling target right after this check means a second unbind throws instead of touching stale
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
  }
}
