/*
 * Binds the CheckBox, arrow ImageView and nested RecyclerView of a ResponsibleAreaItemHolder from
 * its row view, and nulls them on unbind. All three must be found before setData uses them. unbind
 * succeeds once and throws on a repeat call.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class ResponsibleAreaItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; cleared by unbind to mark the binding as finished.
   */
  private ResponsibleAreaItemHolder target;

  @UiThread
  public ResponsibleAreaItemHolder_ViewBinding(ResponsibleAreaItemHolder target, View source) {
    this.target = target;

    target.item_responsible_area_check = Utils.findRequiredViewAsType(source, R.id.item_responsible_area_check, "field 'item_responsible_area_check'", CheckBox.class);
    target.item_responsible_area_iv = Utils.findRequiredViewAsType(source, R.id.item_responsible_area_iv, "field 'item_responsible_area_iv'", ImageView.class);
    // The found view must be a RecyclerView, or the lookup throws with the quoted field text in
    // its message.
    target.item_responsible_area_rv = Utils.findRequiredViewAsType(source, R.id.item_responsible_area_rv, "field 'item_responsible_area_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResponsibleAreaItemHolder target = this.target;
    // Throws when unbind runs a second time, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The three view fields are nulled after target is cleared, so the holder holds no views once
    // unbound.
    target.item_responsible_area_check = null;
    target.item_responsible_area_iv = null;
    target.item_responsible_area_rv = null;
  }
}
