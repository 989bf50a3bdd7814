/*
 * Finds the rounded image view in the item view and stores it in the holder's field, and unbind
 * clears it again. A missing id or wrong view type makes the lookup throw.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class PictureItemHolder_ViewBinding implements Unbinder {
  private PictureItemHolder target;

  @UiThread
  public PictureItemHolder_ViewBinding(PictureItemHolder target, View source) {
    this.target = target;

    target.item_picture_iv = Utils.findRequiredViewAsType(source, R.id.item_picture_iv, "field 'item_picture_iv'", RoundAngleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureItemHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_picture_iv = null;
  }
}
