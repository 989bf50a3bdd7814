/*
 * Finds the picture view and its delete button in the item view and stores them in the holder's
 * fields; unbind sets both back to null. A missing id or a view of another type makes the lookup
 * throw at bind time.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class PictureSelectorItemHolder_ViewBinding implements Unbinder {
  private PictureSelectorItemHolder target;

  @UiThread
  public PictureSelectorItemHolder_ViewBinding(PictureSelectorItemHolder target, View source) {
    this.target = target;

    target.select_picture_iv = Utils.findRequiredViewAsType(source, R.id.select_picture_iv, "field 'select_picture_iv'", RoundAngleImageView.class);
    // The delete button is looked up as a plain ImageView, matching the field type.
    target.select_picture_delete_iv = Utils.findRequiredViewAsType(source, R.id.select_picture_delete_iv, "field 'select_picture_delete_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureSelectorItemHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_picture_iv = null;
    target.select_picture_delete_iv = null;
  }
}
