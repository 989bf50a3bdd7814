/*
 * Connects a ServiceDetailsFragment to the views of its layout and later releases them. The
 * constructor takes the fragment and the root view, finds each view by its R.id, checks it against
 * the expected class and stores it in the matching fragment field. unbind nulls those same fields
 * so the fragment no longer holds the views. The binding must be built after the layout exists and
 * unbound only once, since a second unbind throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.LineBreakLayout;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.Page;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the owner can keep this object and call unbind when the layout goes away.
 */
public class ServiceDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private ServiceDetailsFragment target;

  /**
   * Must run on the main thread. Each lookup goes through Utils.findRequiredViewAsType, which
   * throws if source has no view with that id or the view is not of the given class; the quoted
   * field text only appears in that error message. A failure stops the constructor, so fields
   * bound on earlier lines stay set while later ones stay unset.
   */
  @UiThread
  public ServiceDetailsFragment_ViewBinding(ServiceDetailsFragment target, View source) {
    this.target = target;

    // The class argument on each line must agree with the view class in the layout and with the
    // fragment field's type, or the lookup fails at bind time.
    target.service_details_banner = Utils.findRequiredViewAsType(source, R.id.service_details_banner, "field 'service_details_banner'", ConvenientBanner.class);
    target.service_details_matching_goods_tv = Utils.findRequiredViewAsType(source, R.id.service_details_matching_goods_tv, "field 'service_details_matching_goods_tv'", TextView.class);
    target.service_details_more_reviews_tv = Utils.findRequiredViewAsType(source, R.id.service_details_more_reviews_tv, "field 'service_details_more_reviews_tv'", TextView.class);
    target.service_details_now_page_tv = Utils.findRequiredViewAsType(source, R.id.service_details_now_page_tv, "field 'service_details_now_page_tv'", TextView.class);
    target.service_details_page_num_tv = Utils.findRequiredViewAsType(source, R.id.service_details_page_num_tv, "field 'service_details_page_num_tv'", TextView.class);
    target.service_details_name_tv = Utils.findRequiredViewAsType(source, R.id.service_details_name_tv, "field 'service_details_name_tv'", TextView.class);
    target.service_details_price_tv = Utils.findRequiredViewAsType(source, R.id.service_details_price_tv, "field 'service_details_price_tv'", TextView.class);
    target.service_details_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.service_details_vip_price_tv, "field 'service_details_vip_price_tv'", TextView.class);
    target.service_details_sales_volume_tv = Utils.findRequiredViewAsType(source, R.id.service_details_sales_volume_tv, "field 'service_details_sales_volume_tv'", TextView.class);
    target.service_details_category_tv = Utils.findRequiredViewAsType(source, R.id.service_details_category_tv, "field 'service_details_category_tv'", TextView.class);
    // Specialised views such as ConvenientBanner, RecyclerView, CircleImageView, RatingBar, Page,
    // WebView and LineBreakLayout are bound the same way as the TextViews; only the class argument
    // changes.
    target.service_details_matching_product_rv = Utils.findRequiredViewAsType(source, R.id.service_details_matching_product_rv, "field 'service_details_matching_product_rv'", RecyclerView.class);
    target.service_details_comments_num_tv = Utils.findRequiredViewAsType(source, R.id.service_details_comments_num_tv, "field 'service_details_comments_num_tv'", TextView.class);
    target.service_details_praise_rb = Utils.findRequiredViewAsType(source, R.id.service_details_praise_rb, "field 'service_details_praise_rb'", TextView.class);
    target.service_details_average_rb = Utils.findRequiredViewAsType(source, R.id.service_details_average_rb, "field 'service_details_average_rb'", TextView.class);
    target.service_details_bad_review_rb = Utils.findRequiredViewAsType(source, R.id.service_details_bad_review_rb, "field 'service_details_bad_review_rb'", TextView.class);
    target.service_details_no_comments_tv = Utils.findRequiredViewAsType(source, R.id.service_details_no_comments_tv, "field 'service_details_no_comments_tv'", TextView.class);
    target.service_details_comments_ll = Utils.findRequiredViewAsType(source, R.id.service_details_comments_ll, "field 'service_details_comments_ll'", LinearLayout.class);
    target.service_details_comments_avatar_iv = Utils.findRequiredViewAsType(source, R.id.service_details_comments_avatar_iv, "field 'service_details_comments_avatar_iv'", CircleImageView.class);
    target.service_details_comments_name_tv = Utils.findRequiredViewAsType(source, R.id.service_details_comments_name_tv, "field 'service_details_comments_name_tv'", TextView.class);
    target.service_details_description_tv = Utils.findRequiredViewAsType(source, R.id.service_details_description_tv, "field 'service_details_description_tv'", TextView.class);
    target.service_details_score_rating = Utils.findRequiredViewAsType(source, R.id.service_details_score_rating, "field 'service_details_score_rating'", RatingBar.class);
    target.service_details_comments_time_tv = Utils.findRequiredViewAsType(source, R.id.service_details_comments_time_tv, "field 'service_details_comments_time_tv'", TextView.class);
    target.service_details_comments_content_tv = Utils.findRequiredViewAsType(source, R.id.service_details_comments_content_tv, "field 'service_details_comments_content_tv'", TextView.class);
    target.explain_tv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explain_tv'", TextView.class);
    target.pageOne = Utils.findRequiredViewAsType(source, R.id.pageOne, "field 'pageOne'", Page.class);
    target.service_details_content_wb = Utils.findRequiredViewAsType(source, R.id.service_details_content_wb, "field 'service_details_content_wb'", WebView.class);
    target.service_details_matching_goods_ll = Utils.findRequiredViewAsType(source, R.id.service_details_matching_goods_ll, "field 'service_details_matching_goods_ll'", LinearLayout.class);
    target.lineBreakLayout = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout, "field 'lineBreakLayout'", LineBreakLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // fragment while this binding already counts as unbound.
    ServiceDetailsFragment target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, in the same order; a binding added
    // to one list and not the other would leave a view reference behind after unbind.
    target.service_details_banner = null;
    target.service_details_matching_goods_tv = null;
    target.service_details_more_reviews_tv = null;
    target.service_details_now_page_tv = null;
    target.service_details_page_num_tv = null;
    target.service_details_name_tv = null;
    target.service_details_price_tv = null;
    target.service_details_vip_price_tv = null;
    target.service_details_sales_volume_tv = null;
    target.service_details_category_tv = null;
    target.service_details_matching_product_rv = null;
    target.service_details_comments_num_tv = null;
    target.service_details_praise_rb = null;
    target.service_details_average_rb = null;
    target.service_details_bad_review_rb = null;
    target.service_details_no_comments_tv = null;
    target.service_details_comments_ll = null;
    target.service_details_comments_avatar_iv = null;
    target.service_details_comments_name_tv = null;
    target.service_details_description_tv = null;
    target.service_details_score_rating = null;
    target.service_details_comments_time_tv = null;
    target.service_details_comments_content_tv = null;
    target.explain_tv = null;
    target.pageOne = null;
    target.service_details_content_wb = null;
    target.service_details_matching_goods_ll = null;
    target.lineBreakLayout = null;
  }
}
