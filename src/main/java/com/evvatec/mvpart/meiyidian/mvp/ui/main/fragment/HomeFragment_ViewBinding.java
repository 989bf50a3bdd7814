/*
 * Connects HomeFragment to its layout. For each of twenty-one ids, the constructor looks the view
 * up in source, checks it against the expected widget type and stores it in the matching fragment
 * field. The fields cover the refresh layout, banner, marquee, four lists and various text, image
 * and container views. No click listeners are attached here, so unbind only has to null those
 * twenty-one fields and drop the fragment reference. It may run once.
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
import com.dreamlive.upmarqueeview.UPMarqueeView;
import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup both finds the view and checks its class. A missing id or a view of another type
    // throws with the quoted field name in the message, so the layout must provide every id in
    // this list with the declared type.
    target.fragment_home_srl = Utils.findRequiredViewAsType(source, R.id.fragment_home_srl, "field 'fragment_home_srl'", SmartRefreshLayout.class);
    target.title_right_rl = Utils.findRequiredViewAsType(source, R.id.title_right_rl, "field 'title_right_rl'", RelativeLayout.class);
    target.home_search_ll = Utils.findRequiredViewAsType(source, R.id.home_search_ll, "field 'home_search_ll'", LinearLayout.class);
    target.home_no_banner_iv = Utils.findRequiredViewAsType(source, R.id.home_no_banner_iv, "field 'home_no_banner_iv'", ImageView.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ConvenientBanner.class);
    // This field and three others (recommended, fuli and store) are RecyclerViews, each bound the
    // same way.
    target.home_classification_rv = Utils.findRequiredViewAsType(source, R.id.home_classification_rv, "field 'home_classification_rv'", RecyclerView.class);
    target.fragment_home_page_ad = Utils.findRequiredViewAsType(source, R.id.fragment_home_page_ad, "field 'fragment_home_page_ad'", UPMarqueeView.class);
    target.recommended_product_rv = Utils.findRequiredViewAsType(source, R.id.recommended_product_rv, "field 'recommended_product_rv'", RecyclerView.class);
    target.fuli_product_rv = Utils.findRequiredViewAsType(source, R.id.fuli_product_rv, "field 'fuli_product_rv'", RecyclerView.class);
    target.store_product_rv = Utils.findRequiredViewAsType(source, R.id.store_product_rv, "field 'store_product_rv'", RecyclerView.class);
    target.no_recommended_product_tv = Utils.findRequiredViewAsType(source, R.id.no_recommended_product_tv, "field 'no_recommended_product_tv'", TextView.class);
    target.no_store_tv = Utils.findRequiredViewAsType(source, R.id.no_store_tv, "field 'no_store_tv'", TextView.class);
    target.home_positioning_tv = Utils.findRequiredViewAsType(source, R.id.home_positioning_tv, "field 'home_positioning_tv'", TextView.class);
    target.home_page_announcement_tv = Utils.findRequiredViewAsType(source, R.id.home_page_announcement_tv, "field 'home_page_announcement_tv'", TextView.class);
    target.home_store_more = Utils.findRequiredViewAsType(source, R.id.home_store_more, "field 'home_store_more'", TextView.class);
    target.home_recommended_product_ll = Utils.findRequiredViewAsType(source, R.id.home_recommended_product_ll, "field 'home_recommended_product_ll'", LinearLayout.class);
    target.button_find = Utils.findRequiredViewAsType(source, R.id.button_find, "field 'button_find'", ImageView.class);
    target.iv_fuli_goods = Utils.findRequiredViewAsType(source, R.id.iv_fuli_goods, "field 'iv_fuli_goods'", ImageView.class);
    target.ll_fuli_goods = Utils.findRequiredViewAsType(source, R.id.ll_fuli_goods, "field 'll_fuli_goods'", LinearLayout.class);
    target.ll_goto_vip = Utils.findRequiredViewAsType(source, R.id.ll_goto_vip, "field 'll_goto_vip'", LinearLayout.class);
    // Last of the twenty-one fields; unbind nulls exactly the same set.
    target.title_right_red_point_iv = Utils.findRequiredViewAsType(source, R.id.title_right_red_point_iv, "field 'title_right_red_point_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that afterwards this binding no longer references the fragment.
    this.target = null;

    // Nulling every bound field lets the views of a destroyed layout be released even while the
    // fragment instance lives on; no listeners were attached, so nothing else needs undoing.
    target.fragment_home_srl = null;
    target.title_right_rl = null;
    target.home_search_ll = null;
    target.home_no_banner_iv = null;
    target.home_banner = null;
    target.home_classification_rv = null;
    target.fragment_home_page_ad = null;
    target.recommended_product_rv = null;
    target.fuli_product_rv = null;
    target.store_product_rv = null;
    target.no_recommended_product_tv = null;
    target.no_store_tv = null;
    target.home_positioning_tv = null;
    target.home_page_announcement_tv = null;
    target.home_store_more = null;
    target.home_recommended_product_ll = null;
    target.button_find = null;
    target.iv_fuli_goods = null;
    target.ll_fuli_goods = null;
    target.ll_goto_vip = null;
    target.title_right_red_point_iv = null;
  }
}
