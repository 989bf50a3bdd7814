/*
 * Binds the fragment's eight layout views to its fields by id, and clears them all again on
 * unbind.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyStoreFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set in the constructor and nulled by unbind, which is how a second
   * unbind is detected.
   */
  private NearbyStoreFragment target;

  @UiThread
  public NearbyStoreFragment_ViewBinding(NearbyStoreFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has another type.
    target.nearby_store_no_banner_iv = Utils.findRequiredViewAsType(source, R.id.nearby_store_no_banner_iv, "field 'nearby_store_no_banner_iv'", ImageView.class);
    target.nearby_store_banner = Utils.findRequiredViewAsType(source, R.id.nearby_store_banner, "field 'nearby_store_banner'", ConvenientBanner.class);
    target.fragment_nearby_store_search_ll = Utils.findRequiredViewAsType(source, R.id.fragment_nearby_store_search_ll, "field 'fragment_nearby_store_search_ll'", LinearLayout.class);
    target.nearby_store_srl = Utils.findRequiredViewAsType(source, R.id.nearby_store_srl, "field 'nearby_store_srl'", SmartRefreshLayout.class);
    target.nearby_store_rv = Utils.findRequiredViewAsType(source, R.id.nearby_store_rv, "field 'nearby_store_rv'", RecyclerView.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    target.title_right_rl = Utils.findRequiredViewAsType(source, R.id.title_right_rl, "field 'title_right_rl'", RelativeLayout.class);
    target.title_right_red_point_iv = Utils.findRequiredViewAsType(source, R.id.title_right_red_point_iv, "field 'title_right_red_point_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyStoreFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's hold on the views; any later use of them in the
    // fragment finds null.
    target.nearby_store_no_banner_iv = null;
    target.nearby_store_banner = null;
    target.fragment_nearby_store_search_ll = null;
    target.nearby_store_srl = null;
    target.nearby_store_rv = null;
    target.location_tv = null;
    target.title_right_rl = null;
    target.title_right_red_point_iv = null;
  }
}
