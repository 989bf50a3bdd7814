/*
 * Connects the views of one announcement row layout to the five fields of a NoticeItemHolder, and
 * later releases them. The constructor finds each view in source by id and assigns it to the
 * target's field. unbind nulls the target reference and every field, and it may run only once per
 * binding object.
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

public class NoticeItemHolder_ViewBinding implements Unbinder {
  private NoticeItemHolder target;

  @UiThread
  public NoticeItemHolder_ViewBinding(NoticeItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is of another class. The quoted field name is used in that message.
    target.item_notice_img_iv = Utils.findRequiredViewAsType(source, R.id.item_notice_img_iv, "field 'item_notice_img_iv'", CircleImageView.class);
    target.item_notice_is_read_view = Utils.findRequiredView(source, R.id.item_notice_is_read_view, "field 'item_notice_is_read_view'");
    target.item_notice_title_tv = Utils.findRequiredViewAsType(source, R.id.item_notice_title_tv, "field 'item_notice_title_tv'", TextView.class);
    target.item_notice_time_tv = Utils.findRequiredViewAsType(source, R.id.item_notice_time_tv, "field 'item_notice_time_tv'", TextView.class);
    target.item_notice_content_tv = Utils.findRequiredViewAsType(source, R.id.item_notice_content_tv, "field 'item_notice_content_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeItemHolder target = this.target;
    // Calling unbind twice reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_notice_img_iv = null;
    target.item_notice_is_read_view = null;
    target.item_notice_title_tv = null;
    target.item_notice_time_tv = null;
    target.item_notice_content_tv = null;
  }
}
