/*
 * Binds the circular avatar and four TextViews of a TodayIncomeItemHolder from its row view, and
 * nulls them on unbind. Each lookup throws if the id is absent or the view has another type, so
 * all fields are set before setData runs. unbind succeeds once and throws on a repeat.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TodayIncomeItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; cleared by unbind to mark the binding finished.
   */
  private TodayIncomeItemHolder target;

  @UiThread
  public TodayIncomeItemHolder_ViewBinding(TodayIncomeItemHolder target, View source) {
    this.target = target;

    // Must resolve to a CircleImageView, because setData loads the avatar into it.
    target.item_today_income_iv = Utils.findRequiredViewAsType(source, R.id.item_today_income_iv, "field 'item_today_income_iv'", CircleImageView.class);
    target.item_today_income_money_tv = Utils.findRequiredViewAsType(source, R.id.item_today_income_money_tv, "field 'item_today_income_money_tv'", TextView.class);
    target.item_today_income_explain_tv = Utils.findRequiredViewAsType(source, R.id.item_today_income_explain_tv, "field 'item_today_income_explain_tv'", TextView.class);
    // The company TextView is bound even though setData always hides it, so the layout must still
    // contain this id.
    target.item_today_income_company_tv = Utils.findRequiredViewAsType(source, R.id.item_today_income_company_tv, "field 'item_today_income_company_tv'", TextView.class);
    target.item_today_income_time_tv = Utils.findRequiredViewAsType(source, R.id.item_today_income_time_tv, "field 'item_today_income_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayIncomeItemHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference so the holder keeps no views once unbound.
    target.item_today_income_iv = null;
    target.item_today_income_money_tv = null;
    target.item_today_income_explain_tv = null;
    target.item_today_income_company_tv = null;
    target.item_today_income_time_tv = null;
  }
}
