/*
 * Connects each view field of a ProductDetailsFragment to a view found by id under the given root
 * view, and clears those fields again in unbind. The constructor does every lookup at once, so all
 * the fragment's fields are set as soon as it returns. unbind nulls each field so the fragment
 * stops holding the views; it works once, and a second call throws.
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
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.PageContainer;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment between construction and unbind; a null target marks the bindings as already
 * cleared.
 */
public class ProductDetailsFragment_ViewBinding implements Unbinder {
  private ProductDetailsFragment target;

  @UiThread
  public ProductDetailsFragment_ViewBinding(ProductDetailsFragment target, View source) {
    // The target is stored first so unbind can later reach the fragment whose fields it must
    // clear.
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class; a missing view
    // or a wrong type throws an IllegalStateException that names the field from the quoted text,
    // so a layout lacking any of these ids fails here rather than on first use.
    target.product_details_banner = Utils.findRequiredViewAsType(source, R.id.product_details_banner, "field 'product_details_banner'", ConvenientBanner.class);
    target.fragment_product_details_now_page_tv = Utils.findRequiredViewAsType(source, R.id.fragment_product_details_now_page_tv, "field 'fragment_product_details_now_page_tv'", TextView.class);
    target.fragment_product_details_page_num_tv = Utils.findRequiredViewAsType(source, R.id.fragment_product_details_page_num_tv, "field 'fragment_product_details_page_num_tv'", TextView.class);
    target.product_details_name_tv = Utils.findRequiredViewAsType(source, R.id.product_details_name_tv, "field 'product_details_name_tv'", TextView.class);
    target.product_details_price_tv = Utils.findRequiredViewAsType(source, R.id.product_details_price_tv, "field 'product_details_price_tv'", TextView.class);
    target.product_details_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.product_details_vip_price_tv, "field 'product_details_vip_price_tv'", TextView.class);
    target.product_details_sales_volume_tv = Utils.findRequiredViewAsType(source, R.id.product_details_sales_volume_tv, "field 'product_details_sales_volume_tv'", TextView.class);
    target.product_details_category_tv = Utils.findRequiredViewAsType(source, R.id.product_details_category_tv, "field 'product_details_category_tv'", TextView.class);
    target.product_details_matching_product_rv = Utils.findRequiredViewAsType(source, R.id.product_details_matching_product_rv, "field 'product_details_matching_product_rv'", RecyclerView.class);
    target.product_details_matching_goods_tv = Utils.findRequiredViewAsType(source, R.id.product_details_matching_goods_tv, "field 'product_details_matching_goods_tv'", TextView.class);
    target.product_details_comments_num_tv = Utils.findRequiredViewAsType(source, R.id.product_details_comments_num_tv, "field 'product_details_comments_num_tv'", TextView.class);
    target.product_details_more_reviews_tv = Utils.findRequiredViewAsType(source, R.id.product_details_more_reviews_tv, "field 'product_details_more_reviews_tv'", TextView.class);
    // This field and the next two end in _rb but are bound as TextView, so the layout must declare
    // TextView-compatible views for them and code using them gets a TextView.
    target.product_details_praise_rb = Utils.findRequiredViewAsType(source, R.id.product_details_praise_rb, "field 'product_details_praise_rb'", TextView.class);
    target.product_details_average_rb = Utils.findRequiredViewAsType(source, R.id.product_details_average_rb, "field 'product_details_average_rb'", TextView.class);
    target.product_details_bad_review_rb = Utils.findRequiredViewAsType(source, R.id.product_details_bad_review_rb, "field 'product_details_bad_review_rb'", TextView.class);
    target.product_details_no_comments_tv = Utils.findRequiredViewAsType(source, R.id.product_details_no_comments_tv, "field 'product_details_no_comments_tv'", TextView.class);
    target.product_details_comments_ll = Utils.findRequiredViewAsType(source, R.id.product_details_comments_ll, "field 'product_details_comments_ll'", LinearLayout.class);
    target.product_details_comments_avatar_iv = Utils.findRequiredViewAsType(source, R.id.product_details_comments_avatar_iv, "field 'product_details_comments_avatar_iv'", CircleImageView.class);
    target.product_details_comments_name_tv = Utils.findRequiredViewAsType(source, R.id.product_details_comments_name_tv, "field 'product_details_comments_name_tv'", TextView.class);
    // Unlike the three fields ending in _rb above, this one is bound as a RatingBar.
    target.product_details_score_rating = Utils.findRequiredViewAsType(source, R.id.product_details_score_rating, "field 'product_details_score_rating'", RatingBar.class);
    target.product_details_comments_time_tv = Utils.findRequiredViewAsType(source, R.id.product_details_comments_time_tv, "field 'product_details_comments_time_tv'", TextView.class);
    target.product_details_comments_content_tv = Utils.findRequiredViewAsType(source, R.id.product_details_comments_content_tv, "field 'product_details_comments_content_tv'", TextView.class);
    // These two use the project's own Page and PageContainer classes, so the views with these ids
    // must be of those types or the cast fails.
    target.pageOne = Utils.findRequiredViewAsType(source, R.id.pageOne, "field 'pageOne'", Page.class);
    target.product_details_page_container = Utils.findRequiredViewAsType(source, R.id.product_details_page_container, "field 'product_details_page_container'", PageContainer.class);
    // Bound as a WebView; unbind below only drops this reference and makes no call on the WebView.
    target.product_details_content_wb = Utils.findRequiredViewAsType(source, R.id.product_details_content_wb, "field 'product_details_content_wb'", WebView.class);
    target.explain_tv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explain_tv'", TextView.class);
    target.lineBreakLayout = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout, "field 'lineBreakLayout'", LineBreakLayout.class);
    target.product_details_matching_goods_ll = Utils.findRequiredViewAsType(source, R.id.product_details_matching_goods_ll, "field 'product_details_matching_goods_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling this.target before clearing fields makes a repeated unbind
    // find null and throw instead of clearing again.
    ProductDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding its view tree after unbinding; the
    // fragment must not read any of these fields again until a new binding sets them.
    target.product_details_banner = null;
    target.fragment_product_details_now_page_tv = null;
    target.fragment_product_details_page_num_tv = null;
    target.product_details_name_tv = null;
    target.product_details_price_tv = null;
    target.product_details_vip_price_tv = null;
    target.product_details_sales_volume_tv = null;
    target.product_details_category_tv = null;
    target.product_details_matching_product_rv = null;
    target.product_details_matching_goods_tv = null;
    target.product_details_comments_num_tv = null;
    target.product_details_more_reviews_tv = null;
    target.product_details_praise_rb = null;
    target.product_details_average_rb = null;
    target.product_details_bad_review_rb = null;
    target.product_details_no_comments_tv = null;
    target.product_details_comments_ll = null;
    target.product_details_comments_avatar_iv = null;
    target.product_details_comments_name_tv = null;
    target.product_details_score_rating = null;
    target.product_details_comments_time_tv = null;
    target.product_details_comments_content_tv = null;
    target.pageOne = null;
    target.product_details_page_container = null;
    target.product_details_content_wb = null;
    target.explain_tv = null;
    target.lineBreakLayout = null;
    // The fields are cleared in the same order they are bound; a field added to the constructor
    // needs a matching line here or it stays set after unbind.
    target.product_details_matching_goods_ll = null;
  }
}
