/*
 * Resolves the single title TextView of a FaqItemHolder row by resource id and assigns it to the
 * holder. unbind nulls both that field and the holder reference, and a second unbind throws
 * IllegalStateException.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class FaqItemHolder_ViewBinding implements Unbinder {
  private FaqItemHolder target;

  @UiThread
  public FaqItemHolder_ViewBinding(FaqItemHolder target, View source) {
    this.target = target;

    // Throws at construction if the layout has no TextView with this id.
    target.item_faq_title_tv = Utils.findRequiredViewAsType(source, R.id.item_faq_title_tv, "field 'item_faq_title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_faq_title_tv = null;
  }
}
