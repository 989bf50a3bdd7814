/*
 * Connects the fragment's seven @BindView fields to views in the inflated layout and later
 * disconnects them. The constructor looks up each id in source and casts it to the field's type;
 * findRequiredViewAsType throws, naming the quoted field, if an id is missing or the view has
 * another type. unbind clears target first, so a second call throws IllegalStateException, then
 * sets every field to null so the fragment stops holding the views.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductReviewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; it serves as the guard against
   * unbinding twice.
   */
  private ProductReviewFragment target;

  @UiThread
  public ProductReviewFragment_ViewBinding(ProductReviewFragment target, View source) {
    this.target = target;

    target.product_review_number_tv = Utils.findRequiredViewAsType(source, R.id.product_review_number_tv, "field 'product_review_number_tv'", TextView.class);
    target.fragment_product_review_srl = Utils.findRequiredViewAsType(source, R.id.fragment_product_review_srl, "field 'fragment_product_review_srl'", SmartRefreshLayout.class);
    target.fragment_product_review_rv = Utils.findRequiredViewAsType(source, R.id.fragment_product_review_rv, "field 'fragment_product_review_rv'", RecyclerView.class);
    target.product_review_type_rg = Utils.findRequiredViewAsType(source, R.id.product_review_type_rg, "field 'product_review_type_rg'", RadioGroup.class);
    target.product_review_praise_rb = Utils.findRequiredViewAsType(source, R.id.product_review_praise_rb, "field 'product_review_praise_rb'", RadioButton.class);
    target.product_review_average_rb = Utils.findRequiredViewAsType(source, R.id.product_review_average_rb, "field 'product_review_average_rb'", RadioButton.class);
    target.product_review_bad_review_rb = Utils.findRequiredViewAsType(source, R.id.product_review_bad_review_rb, "field 'product_review_bad_review_rb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so its listeners and showMessage must not
    // touch them after unbind.
    target.product_review_number_tv = null;
    target.fragment_product_review_srl = null;
    target.fragment_product_review_rv = null;
    target.product_review_type_rg = null;
    target.product_review_praise_rb = null;
    target.product_review_average_rb = null;
    target.product_review_bad_review_rb = null;
  }
}
