/*
 * Looks up BannerVideoActivity's three bound view fields by id under a root view and sets them to
 * null again in unbind. The one-argument constructor uses the activity's window decor view as that
 * root.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class BannerVideoActivity_ViewBinding implements Unbinder {
  private BannerVideoActivity target;

  @UiThread
  public BannerVideoActivity_ViewBinding(BannerVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerVideoActivity_ViewBinding(BannerVideoActivity target, View source) {
    this.target = target;

    // Each lookup fails right away if the id is missing or the view has a different class, so a
    // layout mismatch shows up at bind time.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.banner_video_video = Utils.findRequiredViewAsType(source, R.id.banner_video_video, "field 'banner_video_video'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerVideoActivity target = this.target;
    // unbind may run only once; clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.banner_video_video = null;
  }
}
