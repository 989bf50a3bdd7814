package com.evvatec.mvpart.meiyidian.mvp.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of NearByStoreActivity by id and clears them again on unbind.
 */
public class NearByStoreActivity_ViewBinding implements Unbinder {
  private NearByStoreActivity target;

  @UiThread
  public NearByStoreActivity_ViewBinding(NearByStoreActivity target) {
    // Binding without an explicit root searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearByStoreActivity_ViewBinding(NearByStoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so layout and fields must stay in sync.
    target.nearby_store_no_banner_iv = Utils.findRequiredViewAsType(source, R.id.nearby_store_no_banner_iv, "field 'nearby_store_no_banner_iv'", ImageView.class);
    target.nearby_store_banner = Utils.findRequiredViewAsType(source, R.id.nearby_store_banner, "field 'nearby_store_banner'", ConvenientBanner.class);
    target.fragment_nearby_store_search_ll = Utils.findRequiredViewAsType(source, R.id.fragment_nearby_store_search_ll, "field 'fragment_nearby_store_search_ll'", ImageView.class);
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", ImageView.class);
    target.nearby_store_srl = Utils.findRequiredViewAsType(source, R.id.nearby_store_srl, "field 'nearby_store_srl'", SmartRefreshLayout.class);
    target.nearby_store_rv = Utils.findRequiredViewAsType(source, R.id.nearby_store_rv, "field 'nearby_store_rv'", RecyclerView.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    target.title_right_rl = Utils.findRequiredViewAsType(source, R.id.title_right_rl, "field 'title_right_rl'", RelativeLayout.class);
    target.title_right_red_point_iv = Utils.findRequiredViewAsType(source, R.id.title_right_red_point_iv, "field 'title_right_red_point_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByStoreActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind fail fast instead of clearing the fields
    // twice.
    this.target = null;

    target.nearby_store_no_banner_iv = null;
    target.nearby_store_banner = null;
    target.fragment_nearby_store_search_ll = null;
    target.top_bg = null;
    target.nearby_store_srl = null;
    target.nearby_store_rv = null;
    target.location_tv = null;
    target.title_right_rl = null;
    target.title_right_red_point_iv = null;
  }
}
