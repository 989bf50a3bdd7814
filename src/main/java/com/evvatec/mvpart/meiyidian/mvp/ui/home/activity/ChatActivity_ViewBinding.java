/*
 * Looks up ChatActivity's nine bound view fields by id under a root view and sets them to null
 * again in unbind. The lookups cover the page title bar, the input box, the message list, the tips
 * group and the voice-recording overlay.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.tencent.qcloud.uikit.business.chat.view.ChatBottomInputGroup;
import com.tencent.qcloud.uikit.business.chat.view.ChatListView;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // With no root given, the activity's window decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails right away when an id is absent or its view has another class,
    // so a layout change that drops or retypes one of these views fails at bind time rather than
    // as a null later.
    target.chat_page_title = Utils.findRequiredViewAsType(source, R.id.chat_page_title, "field 'chat_page_title'", PageTitleBar.class);
    target.chat_bottom_box = Utils.findRequiredViewAsType(source, R.id.chat_bottom_box, "field 'chat_bottom_box'", ChatBottomInputGroup.class);
    target.chat_list = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chat_list'", ChatListView.class);
    target.chat_tips_group = Utils.findRequiredViewAsType(source, R.id.chat_tips_group, "field 'chat_tips_group'", LinearLayout.class);
    target.chat_tips_content = Utils.findRequiredViewAsType(source, R.id.chat_tips_content, "field 'chat_tips_content'", TextView.class);
    target.chat_tips_handle = Utils.findRequiredViewAsType(source, R.id.chat_tips_handle, "field 'chat_tips_handle'", TextView.class);
    target.voice_recording_view = Utils.findRequiredViewAsType(source, R.id.voice_recording_view, "field 'voice_recording_view'", RelativeLayout.class);
    target.recording_icon = Utils.findRequiredViewAsType(source, R.id.recording_icon, "field 'recording_icon'", ImageView.class);
    target.recording_tips = Utils.findRequiredViewAsType(source, R.id.recording_tips, "field 'recording_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // Setting target to null first marks the binding as cleared, so calling unbind a second time
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity no longer refers to these views once it is
    // unbound.
    target.chat_page_title = null;
    target.chat_bottom_box = null;
    target.chat_list = null;
    target.chat_tips_group = null;
    target.chat_tips_content = null;
    target.chat_tips_handle = null;
    target.voice_recording_view = null;
    target.recording_icon = null;
    target.recording_tips = null;
  }
}
