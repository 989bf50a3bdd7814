/*
 * Connects the title bar, the two label texts and the content WebView of
 * SupervisoryInterestActivity to its @BindView fields, and clears them on unbind. Construction
 * looks up each required id under the root view and stores the cast view in the activity's field.
 * unbind drops the activity reference first, so only the first call clears the fields, and a
 * second call throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class SupervisoryInterestActivity_ViewBinding implements Unbinder {
  private SupervisoryInterestActivity target;

  @UiThread
  public SupervisoryInterestActivity_ViewBinding(SupervisoryInterestActivity target) {
    // The layout must already be set, since the lookup root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupervisoryInterestActivity_ViewBinding(SupervisoryInterestActivity target, View source) {
    this.target = target;

    // If any id is missing or has a different view type, a required lookup throws
    // IllegalStateException naming the quoted field.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.supervisory_interest_type_tv = Utils.findRequiredViewAsType(source, R.id.supervisory_interest_type_tv, "field 'supervisory_interest_type_tv'", TextView.class);
    target.supervisory_interest_tips_tv = Utils.findRequiredViewAsType(source, R.id.supervisory_interest_tips_tv, "field 'supervisory_interest_tips_tv'", TextView.class);
    target.supervisory_interest_content_web = Utils.findRequiredViewAsType(source, R.id.supervisory_interest_content_web, "field 'supervisory_interest_content_web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupervisoryInterestActivity target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.supervisory_interest_type_tv = null;
    target.supervisory_interest_tips_tv = null;
    target.supervisory_interest_content_web = null;
  }
}
