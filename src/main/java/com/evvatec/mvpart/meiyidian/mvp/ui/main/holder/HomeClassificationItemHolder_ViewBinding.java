/*
 * Fills the holder's two annotated view fields with views looked up by id in the cell's view, and
 * clears them again in unbind. The constructor must run before setData reads those fields. unbind
 * works once: it nulls target, so a second call throws IllegalStateException.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class HomeClassificationItemHolder_ViewBinding implements Unbinder {
  private HomeClassificationItemHolder target;

  @UiThread
  public HomeClassificationItemHolder_ViewBinding(HomeClassificationItemHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing from the layout or the view is of another type. The
    // quoted field name is the label used in that error.
    target.item_home_classification_iv = Utils.findRequiredViewAsType(source, R.id.item_home_classification_iv, "field 'item_home_classification_iv'", ImageView.class);
    target.item_home_classification_tv = Utils.findRequiredViewAsType(source, R.id.item_home_classification_tv, "field 'item_home_classification_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeClassificationItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above rather than
    // clearing the fields twice.
    this.target = null;

    target.item_home_classification_iv = null;
    target.item_home_classification_tv = null;
  }
}
