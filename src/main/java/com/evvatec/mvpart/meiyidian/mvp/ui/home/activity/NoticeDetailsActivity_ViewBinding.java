/*
 * Fills the notice details activity's five view fields from its layout and sets them back to null
 * in unbind(). The binding holds the activity only until unbind(), which may run once; a second
 * call throws.
 */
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

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
  private NoticeDetailsActivity target;

  @UiThread
  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, citing the quoted field text, if the id
    // is missing or the view has another type, so a layout mismatch fails at bind time.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.notice_details_title_tv = Utils.findRequiredViewAsType(source, R.id.notice_details_title_tv, "field 'notice_details_title_tv'", TextView.class);
    target.notice_details_time_tv = Utils.findRequiredViewAsType(source, R.id.notice_details_time_tv, "field 'notice_details_time_tv'", TextView.class);
    target.notice_details_image_iv = Utils.findRequiredViewAsType(source, R.id.notice_details_image_iv, "field 'notice_details_image_iv'", RoundAngleImageView.class);
    target.notice_details_content_web = Utils.findRequiredViewAsType(source, R.id.notice_details_content_web, "field 'notice_details_content_web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to the bound views.
    target.title_back_img = null;
    target.notice_details_title_tv = null;
    target.notice_details_time_tv = null;
    target.notice_details_image_iv = null;
    target.notice_details_content_web = null;
  }
}
