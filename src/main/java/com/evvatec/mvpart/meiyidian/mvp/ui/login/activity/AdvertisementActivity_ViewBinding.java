/*
 * Binds the banner and skip text of AdvertisementActivity to its fields and nulls them in unbind.
 * The one-argument constructor searches the window's whole decor view. unbind works once and
 * throws if it is called again.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evvatec.mvpart.meiyidian.R;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    // The decor view is the root of the window, so the content view must already be set. Otherwise
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target, View source) {
    this.target = target;

    target.advertisement_banner = Utils.findRequiredViewAsType(source, R.id.advertisement_banner, "field 'advertisement_banner'", ConvenientBanner.class);
    target.advertisement_jump_over_tv = Utils.findRequiredViewAsType(source, R.id.advertisement_jump_over_tv, "field 'advertisement_jump_over_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advertisement_banner = null;
    target.advertisement_jump_over_tv = null;
  }
}
