/*
 * Binds the title bar, the refresh layout, the two header texts and the record list of
 * TodayIncomeActivity's layout to the activity's fields. unbind nulls them again. Each lookup
 * searches under a root view, by default the window's decor view, and throws through butterknife
 * Utils if a view is absent or of another type. A binding can be unbound only once; a second
 * unbind throws IllegalStateException.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodayIncomeActivity_ViewBinding implements Unbinder {
  private TodayIncomeActivity target;

  @UiThread
  public TodayIncomeActivity_ViewBinding(TodayIncomeActivity target) {
    // The decor view covers the whole window, so this form only works after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayIncomeActivity_ViewBinding(TodayIncomeActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    // today_income_srl must be a SmartRefreshLayout, because the activity reads its state and
    // registers swipe listeners on it.
    target.today_income_srl = Utils.findRequiredViewAsType(source, R.id.today_income_srl, "field 'today_income_srl'", SmartRefreshLayout.class);
    target.today_income_day_total_tv = Utils.findRequiredViewAsType(source, R.id.today_income_day_total_tv, "field 'today_income_day_total_tv'", TextView.class);
    target.today_income_day_number_tv = Utils.findRequiredViewAsType(source, R.id.today_income_day_number_tv, "field 'today_income_day_number_tv'", TextView.class);
    target.today_income_rv = Utils.findRequiredViewAsType(source, R.id.today_income_rv, "field 'today_income_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later swipe or message callback that
    // touches them would hit null fields.
    target.title_back_img = null;
    target.title_center_text = null;
    target.today_income_srl = null;
    target.today_income_day_total_tv = null;
    target.today_income_day_number_tv = null;
    target.today_income_rv = null;
  }
}
