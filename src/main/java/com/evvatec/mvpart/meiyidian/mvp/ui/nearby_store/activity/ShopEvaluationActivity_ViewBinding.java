/*
 * Fills the activity's nine annotated view fields with the views that have the matching ids, and
 * clears them again. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one searches any root view given. Each lookup fails if the id is missing or the
 * view has another class. unbind nulls every field and the target, so a second call throws
 * IllegalStateException.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private ShopEvaluationActivity target;

  @UiThread
  public ShopEvaluationActivity_ViewBinding(ShopEvaluationActivity target) {
    // Passes the decor view on, so the lookups cover the whole window layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEvaluationActivity_ViewBinding(ShopEvaluationActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when this view is missing or has the
    // wrong class.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.shop_evaluation_number_tv = Utils.findRequiredViewAsType(source, R.id.shop_evaluation_number_tv, "field 'shop_evaluation_number_tv'", TextView.class);
    target.shop_evaluation_srl = Utils.findRequiredViewAsType(source, R.id.shop_evaluation_srl, "field 'shop_evaluation_srl'", SmartRefreshLayout.class);
    target.shop_evaluation_rv = Utils.findRequiredViewAsType(source, R.id.shop_evaluation_rv, "field 'shop_evaluation_rv'", RecyclerView.class);
    target.shop_evaluation_type_rg = Utils.findRequiredViewAsType(source, R.id.shop_evaluation_type_rg, "field 'shop_evaluation_type_rg'", RadioGroup.class);
    target.shop_evaluation_praise_rb = Utils.findRequiredViewAsType(source, R.id.shop_evaluation_praise_rb, "field 'shop_evaluation_praise_rb'", RadioButton.class);
    target.shop_evaluation_average_rb = Utils.findRequiredViewAsType(source, R.id.shop_evaluation_average_rb, "field 'shop_evaluation_average_rb'", RadioButton.class);
    target.shop_evaluation_bad_rb = Utils.findRequiredViewAsType(source, R.id.shop_evaluation_bad_rb, "field 'shop_evaluation_bad_rb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that a repeated call fails the check above instead of nulling
    // the fields twice.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.shop_evaluation_number_tv = null;
    target.shop_evaluation_srl = null;
    target.shop_evaluation_rv = null;
    target.shop_evaluation_type_rg = null;
    target.shop_evaluation_praise_rb = null;
    target.shop_evaluation_average_rb = null;
    target.shop_evaluation_bad_rb = null;
  }
}
