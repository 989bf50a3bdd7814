package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.message_details_title_tv = Utils.findRequiredViewAsType(source, R.id.message_details_title_tv, "field 'message_details_title_tv'", TextView.class);
    target.message_details_time_tv = Utils.findRequiredViewAsType(source, R.id.message_details_time_tv, "field 'message_details_time_tv'", TextView.class);
    target.message_details_image_iv = Utils.findRequiredViewAsType(source, R.id.message_details_image_iv, "field 'message_details_image_iv'", RoundAngleImageView.class);
    target.message_details_content_web = Utils.findRequiredViewAsType(source, R.id.message_details_content_web, "field 'message_details_content_web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.message_details_title_tv = null;
    target.message_details_time_tv = null;
    target.message_details_image_iv = null;
    target.message_details_content_web = null;
  }
}
