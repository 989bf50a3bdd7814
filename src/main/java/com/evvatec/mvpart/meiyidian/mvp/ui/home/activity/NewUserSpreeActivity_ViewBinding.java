/*
 * ButterKnife view binding for NewUserSpreeActivity. The constructor finds each @BindView field by
 * id in the source view and assigns it, and unbind nulls them again. The one-argument form uses
 * the activity's decor view, so it needs the content view already set. A missing view or one of
 * the wrong type makes findRequiredViewAsType throw, so all seven ids must exist in the layout.
 * unbind works once; after that the null target makes it throw IllegalStateException.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class NewUserSpreeActivity_ViewBinding implements Unbinder {
  private NewUserSpreeActivity target;

  @UiThread
  public NewUserSpreeActivity_ViewBinding(NewUserSpreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserSpreeActivity_ViewBinding(NewUserSpreeActivity target, View source) {
    this.target = target;

    // The description string is used in the error message if this lookup fails.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.new_user_spree_rule_tv = Utils.findRequiredViewAsType(source, R.id.new_user_spree_rule_tv, "field 'new_user_spree_rule_tv'", TextView.class);
    target.new_user_spree_rv = Utils.findRequiredViewAsType(source, R.id.new_user_spree_rv, "field 'new_user_spree_rv'", RecyclerView.class);
    target.new_user_spree_selector_check = Utils.findRequiredViewAsType(source, R.id.new_user_spree_selector_check, "field 'new_user_spree_selector_check'", CheckBox.class);
    target.new_user_spree_price_tv = Utils.findRequiredViewAsType(source, R.id.new_user_spree_price_tv, "field 'new_user_spree_price_tv'", TextView.class);
    target.new_user_spree_buy_now_btn = Utils.findRequiredViewAsType(source, R.id.new_user_spree_buy_now_btn, "field 'new_user_spree_buy_now_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserSpreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what turns a second unbind into the IllegalStateException above.
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.new_user_spree_rule_tv = null;
    target.new_user_spree_rv = null;
    target.new_user_spree_selector_check = null;
    target.new_user_spree_price_tv = null;
    target.new_user_spree_buy_now_btn = null;
  }
}
