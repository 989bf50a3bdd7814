/*
 * Binds the chat screen's single C2CChatPanel field by id from the activity window's decor view,
 * and fails if the layout lacks that id or holds another view class there. unbind nulls the field
 * again and may run only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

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
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChatActivity_ViewBinding(UserChatActivity target, View source) {
    this.target = target;

    target.user_chat_panel = Utils.findRequiredViewAsType(source, R.id.user_chat_panel, "field 'user_chat_panel'", C2CChatPanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserChatActivity target = this.target;
    // A second unbind throws since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_chat_panel = null;
  }
}
