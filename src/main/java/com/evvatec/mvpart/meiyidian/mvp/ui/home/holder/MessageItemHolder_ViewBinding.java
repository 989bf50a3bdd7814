/*
 * Connects the views of one list row layout to the five fields of a MessageItemHolder, and later
 * releases them. The constructor looks up each view in the given source by id and stores it on the
 * target. unbind clears the target reference and all five fields, and each binding object allows
 * it only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageItemHolder_ViewBinding implements Unbinder {
  private MessageItemHolder target;

  @UiThread
  public MessageItemHolder_ViewBinding(MessageItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is not of the stated class. The quoted field name goes into that message.
    target.item_notice_img_iv = Utils.findRequiredViewAsType(source, R.id.item_notice_img_iv, "field 'item_notice_img_iv'", CircleImageView.class);
    target.item_notice_is_read_view = Utils.findRequiredView(source, R.id.item_notice_is_read_view, "field 'item_notice_is_read_view'");
    target.item_notice_title_tv = Utils.findRequiredViewAsType(source, R.id.item_notice_title_tv, "field 'item_notice_title_tv'", TextView.class);
    target.item_notice_time_tv = Utils.findRequiredViewAsType(source, R.id.item_notice_time_tv, "field 'item_notice_time_tv'", TextView.class);
    target.item_notice_content_tv = Utils.findRequiredViewAsType(source, R.id.item_notice_content_tv, "field 'item_notice_content_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageItemHolder target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_notice_img_iv = null;
    target.item_notice_is_read_view = null;
    target.item_notice_title_tv = null;
    target.item_notice_time_tv = null;
    target.item_notice_content_tv = null;
  }
}
