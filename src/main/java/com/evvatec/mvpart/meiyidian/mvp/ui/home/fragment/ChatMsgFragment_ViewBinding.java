/*
 * Binds ChatMsgFragment's refresh layout and swipe RecyclerView fields to the views with those ids
 * in the inflated layout, and nulls both fields again on unbind. findRequiredViewAsType throws if
 * an id is missing or the view has another type.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ChatMsgFragment_ViewBinding implements Unbinder {
  private ChatMsgFragment target;

  @UiThread
  public ChatMsgFragment_ViewBinding(ChatMsgFragment target, View source) {
    this.target = target;

    target.char_msg_srl = Utils.findRequiredViewAsType(source, R.id.char_msg_srl, "field 'char_msg_srl'", SmartRefreshLayout.class);
    target.char_msg_rv = Utils.findRequiredViewAsType(source, R.id.char_msg_rv, "field 'char_msg_rv'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMsgFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.char_msg_srl = null;
    target.char_msg_rv = null;
  }
}
