/*
 * A ButterKnife binder that fills UserChatActivity's user_chat_panel field from its view tree. It
 * clears the field again on unbind. It can unbind only once.
 */
package com.evvatec.mvpart.meiyidian.chat_tx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;

public class UserChatActivity_ViewBinding implements Unbinder {
  private UserChatActivity target;

  @UiThread
  public UserChatActivity_ViewBinding(UserChatActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChatActivity_ViewBinding(UserChatActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a C2CChatPanel.
    target.user_chat_panel = Utils.findRequiredViewAsType(source, R.id.user_chat_panel, "field 'user_chat_panel'", C2CChatPanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserChatActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_chat_panel = null;
  }
}
