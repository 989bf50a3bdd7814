/*
 * Connects the three view fields of ChooseCombinationItemHolder to the views inside an inflated
 * row, and later clears them. The constructor finds each view by id in the source view and casts
 * it to the field's type. unbind drops the holder reference and nulls the fields, and it can run
 * only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class ChooseCombinationItemHolder_ViewBinding implements Unbinder {
  private ChooseCombinationItemHolder target;

  @UiThread
  public ChooseCombinationItemHolder_ViewBinding(ChooseCombinationItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so layout and field types must stay in step.
    target.item_choose_combination_name_check = Utils.findRequiredViewAsType(source, R.id.item_choose_combination_name_check, "field 'item_choose_combination_name_check'", CheckBox.class);
    target.item_choose_combination_more_tv = Utils.findRequiredViewAsType(source, R.id.item_choose_combination_more_tv, "field 'item_choose_combination_more_tv'", TextView.class);
    target.item_choose_combination_rv = Utils.findRequiredViewAsType(source, R.id.item_choose_combination_rv, "field 'item_choose_combination_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCombinationItemHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_choose_combination_name_check = null;
    target.item_choose_combination_more_tv = null;
    target.item_choose_combination_rv = null;
  }
}
