/*
 * Binds the activity's @BindView fields for ButterKnife. The constructor looks up each view by id
 * under a source view and assigns it to the matching field of the activity. The one-argument form
 * uses the window's decor view as that source. unbind nulls the same fields and can be called only
 * once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class SalesDetailsActivity_ViewBinding implements Unbinder {
  private SalesDetailsActivity target;

  @UiThread
  public SalesDetailsActivity_ViewBinding(SalesDetailsActivity target) {
    // Delegates to the two-argument constructor, searching the whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesDetailsActivity_ViewBinding(SalesDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.sales_details_img_iv = Utils.findRequiredViewAsType(source, R.id.sales_details_img_iv, "field 'sales_details_img_iv'", RoundAngleImageView.class);
    target.sales_details_title_tv = Utils.findRequiredViewAsType(source, R.id.sales_details_title_tv, "field 'sales_details_title_tv'", TextView.class);
    target.sales_details_sale_number_tv = Utils.findRequiredViewAsType(source, R.id.sales_details_sale_number_tv, "field 'sales_details_sale_number_tv'", TextView.class);
    target.sales_details_vip_number_tv = Utils.findRequiredViewAsType(source, R.id.sales_details_vip_number_tv, "field 'sales_details_vip_number_tv'", TextView.class);
    target.sales_details_category_tv = Utils.findRequiredViewAsType(source, R.id.sales_details_category_tv, "field 'sales_details_category_tv'", TextView.class);
    target.content_container = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'content_container'", ExcelPanel.class);
    target.goods_ll = Utils.findRequiredViewAsType(source, R.id.goods_ll, "field 'goods_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesDetailsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target was cleared by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later call reaches the
    // exception above.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.sales_details_img_iv = null;
    target.sales_details_title_tv = null;
    target.sales_details_sale_number_tv = null;
    target.sales_details_vip_number_tv = null;
    target.sales_details_category_tv = null;
    target.content_container = null;
    target.goods_ll = null;
  }
}
