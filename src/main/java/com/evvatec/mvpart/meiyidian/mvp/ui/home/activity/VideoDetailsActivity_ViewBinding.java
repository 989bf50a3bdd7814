/*
 * Binds each view field of VideoDetailsActivity to the view with the matching id, and clears those
 * fields again on unbind. The one-argument constructor searches the activity window's whole decor
 * view; the two-argument one searches the root it is given. The binding holds the activity until
 * unbind, which may run only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The target is kept so that unbind can clear the same fields it set.
   */
  private VideoDetailsActivity target;

  @UiThread
  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, and the quoted field name appears in the error. A layout change that drops or retypes
    // one of these ids therefore fails here, at bind time, and not at first use.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.video_details_video = Utils.findRequiredViewAsType(source, R.id.video_details_video, "field 'video_details_video'", StandardGSYVideoPlayer.class);
    target.video_details_title_tv = Utils.findRequiredViewAsType(source, R.id.video_details_title_tv, "field 'video_details_title_tv'", TextView.class);
    target.video_details_time_tv = Utils.findRequiredViewAsType(source, R.id.video_details_time_tv, "field 'video_details_time_tv'", TextView.class);
    target.item_search_material_like_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_ll, "field 'item_search_material_like_ll'", LinearLayout.class);
    target.item_search_material_collection_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_ll, "field 'item_search_material_collection_ll'", LinearLayout.class);
    target.item_search_material_like_iv = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_iv, "field 'item_search_material_like_iv'", ImageView.class);
    target.item_search_material_collection_iv = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_iv, "field 'item_search_material_collection_iv'", ImageView.class);
    target.item_search_material_like_tv = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_tv, "field 'item_search_material_like_tv'", TextView.class);
    target.item_search_material_collection_tv = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_tv, "field 'item_search_material_collection_tv'", TextView.class);
    target.transmit_tv = Utils.findRequiredViewAsType(source, R.id.transmit_tv, "field 'transmit_tv'", TextView.class);
    target.item_search_material_di_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_di_ll, "field 'item_search_material_di_ll'", LinearLayout.class);
    target.transmit_ll = Utils.findRequiredViewAsType(source, R.id.transmit_ll, "field 'transmit_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailsActivity target = this.target;
    // A second unbind call fails here. target is cleared before the fields, so the binding stops
    // holding the activity even if a later line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the activity from holding its old views. Code that runs after this
    // sees null, which onPause and onDestroy check for video_details_video.
    target.title_back_img = null;
    target.video_details_video = null;
    target.video_details_title_tv = null;
    target.video_details_time_tv = null;
    target.item_search_material_like_ll = null;
    target.item_search_material_collection_ll = null;
    target.item_search_material_like_iv = null;
    target.item_search_material_collection_iv = null;
    target.item_search_material_like_tv = null;
    target.item_search_material_collection_tv = null;
    target.transmit_tv = null;
    target.item_search_material_di_ll = null;
    target.transmit_ll = null;
  }
}
