/*
 * Finds five views under an item's root view, stores them in the fields of a
 * NewFranchiseeItemHolder, and nulls those fields on unbind. The constructor fills every field
 * before the holder is used. unbind works once: it clears the link to the holder, so a second call
 * finds nothing and throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewFranchiseeItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private NewFranchiseeItemHolder target;

  @UiThread
  public NewFranchiseeItemHolder_ViewBinding(NewFranchiseeItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field text in its message, if the id is not
    // found under source or the view has another type, so binding fails at once rather than
    // leaving a null field.
    target.item_new_franchisee_head_iv = Utils.findRequiredViewAsType(source, R.id.item_new_franchisee_head_iv, "field 'item_new_franchisee_head_iv'", CircleImageView.class);
    target.item_new_franchisee_name_tv = Utils.findRequiredViewAsType(source, R.id.item_new_franchisee_name_tv, "field 'item_new_franchisee_name_tv'", TextView.class);
    target.item_new_franchisee_city_tv = Utils.findRequiredViewAsType(source, R.id.item_new_franchisee_city_tv, "field 'item_new_franchisee_city_tv'", TextView.class);
    target.item_new_franchisee_agent_tv = Utils.findRequiredViewAsType(source, R.id.item_new_franchisee_agent_tv, "field 'item_new_franchisee_agent_tv'", TextView.class);
    target.item_new_franchisee_time_tv = Utils.findRequiredViewAsType(source, R.id.item_new_franchisee_time_tv, "field 'item_new_franchisee_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFranchiseeItemHolder target = this.target;
    // The holder is copied to a local and the field cleared before the views are nulled, so the
    // binding stops holding the holder even though the holder's fields are reset afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view releases the holder's references to the row's views once it is unbound.
    target.item_new_franchisee_head_iv = null;
    target.item_new_franchisee_name_tv = null;
    target.item_new_franchisee_city_tv = null;
    target.item_new_franchisee_agent_tv = null;
    target.item_new_franchisee_time_tv = null;
  }
}
