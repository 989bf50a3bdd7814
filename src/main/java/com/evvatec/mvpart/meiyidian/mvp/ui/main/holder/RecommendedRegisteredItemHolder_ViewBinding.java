/*
 * Wires the six annotated fields of RecommendedRegisteredItemHolder to views found by id in the
 * row, and sets them back to null in unbind. The avatar field is a CircleImageView from the
 * hdodenhof library, so the layout must use that class for its lookup to succeed. The other five
 * fields are TextViews. The constructor has to finish before setData runs, because setData reads
 * every one of these fields. unbind can be called only once per binding.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendedRegisteredItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null state to detect a
   * second call.
   */
  private RecommendedRegisteredItemHolder target;

  @UiThread
  public RecommendedRegisteredItemHolder_ViewBinding(RecommendedRegisteredItemHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the field, if the view with this id is not a CircleImageView.
    target.item_recommended_registered_iv = Utils.findRequiredViewAsType(source, R.id.item_recommended_registered_iv, "field 'item_recommended_registered_iv'", CircleImageView.class);
    // This is the marker whose visibility setData changes when the holder's type is "0".
    target.item_recommended_registered_vip_tv = Utils.findRequiredViewAsType(source, R.id.item_recommended_registered_vip_tv, "field 'item_recommended_registered_vip_tv'", TextView.class);
    target.item_recommended_registered_name_tv = Utils.findRequiredViewAsType(source, R.id.item_recommended_registered_name_tv, "field 'item_recommended_registered_name_tv'", TextView.class);
    target.item_recommended_registered_phone_tv = Utils.findRequiredViewAsType(source, R.id.item_recommended_registered_phone_tv, "field 'item_recommended_registered_phone_tv'", TextView.class);
    target.item_recommended_registered_time_tv = Utils.findRequiredViewAsType(source, R.id.item_recommended_registered_time_tv, "field 'item_recommended_registered_time_tv'", TextView.class);
    target.item_recommended_registered_money_tv = Utils.findRequiredViewAsType(source, R.id.item_recommended_registered_money_tv, "field 'item_recommended_registered_money_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedRegisteredItemHolder target = this.target;
    // A second unbind reaches this line with target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views. A setData call after
    // this would throw NullPointerException.
    target.item_recommended_registered_iv = null;
    target.item_recommended_registered_vip_tv = null;
    target.item_recommended_registered_name_tv = null;
    target.item_recommended_registered_phone_tv = null;
    target.item_recommended_registered_time_tv = null;
    target.item_recommended_registered_money_tv = null;
  }
}
