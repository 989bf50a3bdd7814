/*
 * Binds the four views of an invited user row (circular avatar, name, phone and code) to fields of
 * a MyInvitedItemHolder and clears them in unbind. Utils.findRequiredViewAsType fetches each view
 * from the source view and checks its class.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInvitedItemHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings are gone.
   */
  private MyInvitedItemHolder target;

  @UiThread
  public MyInvitedItemHolder_ViewBinding(MyInvitedItemHolder target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView, or this lookup throws.
    target.item_my_invited_avatar_iv = Utils.findRequiredViewAsType(source, R.id.item_my_invited_avatar_iv, "field 'item_my_invited_avatar_iv'", CircleImageView.class);
    target.item_my_invited_name_tv = Utils.findRequiredViewAsType(source, R.id.item_my_invited_name_tv, "field 'item_my_invited_name_tv'", TextView.class);
    target.item_my_invited_phone_tv = Utils.findRequiredViewAsType(source, R.id.item_my_invited_phone_tv, "field 'item_my_invited_phone_tv'", TextView.class);
    target.item_my_invited_code_tv = Utils.findRequiredViewAsType(source, R.id.item_my_invited_code_tv, "field 'item_my_invited_code_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvitedItemHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these releases the row views, so the holder must not bind data afterwards.
    target.item_my_invited_avatar_iv = null;
    target.item_my_invited_name_tv = null;
    target.item_my_invited_phone_tv = null;
    target.item_my_invited_code_tv = null;
  }
}
