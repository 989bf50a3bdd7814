/*
 * Binds the thirteen views of the classified goods screen to the activity's fields by id and type,
 * and nulls them all again in unbind. The activity's setup code reads these fields, so binding
 * must finish before that code runs. Code that touches the fields after unbind finds null.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifiedGoodsActivity_ViewBinding implements Unbinder {
  private ClassifiedGoodsActivity target;

  @UiThread
  public ClassifiedGoodsActivity_ViewBinding(ClassifiedGoodsActivity target) {
    // Uses the window's decor view as the root, so every id in the content layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifiedGoodsActivity_ViewBinding(ClassifiedGoodsActivity target, View source) {
    this.target = target;

    target.classified_goods_head_iv = Utils.findRequiredViewAsType(source, R.id.classified_goods_head_iv, "field 'classified_goods_head_iv'", ImageView.class);
    target.classified_goods_title_back_img = Utils.findRequiredViewAsType(source, R.id.classified_goods_title_back_img, "field 'classified_goods_title_back_img'", ImageView.class);
    target.classified_goods_title_center_text = Utils.findRequiredViewAsType(source, R.id.classified_goods_title_center_text, "field 'classified_goods_title_center_text'", TextView.class);
    target.classified_goods_search_iv = Utils.findRequiredViewAsType(source, R.id.classified_goods_search_iv, "field 'classified_goods_search_iv'", ImageView.class);
    // Bound as a CheckBox because the activity reacts to its checked state, not only to clicks.
    target.classified_goods_price_check = Utils.findRequiredViewAsType(source, R.id.classified_goods_price_check, "field 'classified_goods_price_check'", CheckBox.class);
    target.classified_goods_sales_volume_tv = Utils.findRequiredViewAsType(source, R.id.classified_goods_sales_volume_tv, "field 'classified_goods_sales_volume_tv'", TextView.class);
    target.classified_goods_score_tv = Utils.findRequiredViewAsType(source, R.id.classified_goods_score_tv, "field 'classified_goods_score_tv'", TextView.class);
    // Also a CheckBox; the activity uses its checked state to pick between list and grid.
    target.classified_goods_display_method_check = Utils.findRequiredViewAsType(source, R.id.classified_goods_display_method_check, "field 'classified_goods_display_method_check'", CheckBox.class);
    target.classified_goods_bg = Utils.findRequiredViewAsType(source, R.id.classified_goods_bg, "field 'classified_goods_bg'", LinearLayout.class);
    target.classified_goods_list_rv = Utils.findRequiredViewAsType(source, R.id.classified_goods_list_rv, "field 'classified_goods_list_rv'", RecyclerView.class);
    target.classified_goods_grid_rv = Utils.findRequiredViewAsType(source, R.id.classified_goods_grid_rv, "field 'classified_goods_grid_rv'", RecyclerView.class);
    target.classified_goods_srl = Utils.findRequiredViewAsType(source, R.id.classified_goods_srl, "field 'classified_goods_srl'", SmartRefreshLayout.class);
    target.classified_no_product_tv = Utils.findRequiredViewAsType(source, R.id.classified_no_product_tv, "field 'classified_no_product_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifiedGoodsActivity target = this.target;
    // A null target means the bindings were already cleared, so repeating unbind is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, so the views are no longer reachable
    // through the activity after unbind.
    target.classified_goods_head_iv = null;
    target.classified_goods_title_back_img = null;
    target.classified_goods_title_center_text = null;
    target.classified_goods_search_iv = null;
    target.classified_goods_price_check = null;
    target.classified_goods_sales_volume_tv = null;
    target.classified_goods_score_tv = null;
    target.classified_goods_display_method_check = null;
    target.classified_goods_bg = null;
    target.classified_goods_list_rv = null;
    target.classified_goods_grid_rv = null;
    target.classified_goods_srl = null;
    target.classified_no_product_tv = null;
  }
}
