/*
 * ButterKnife view binding for NewSearchActivity. The constructor looks up each @BindView field by
 * id in the source view and assigns it, and unbind sets those fields back to null. The
 * one-argument constructor uses the activity's decor view as the source, so it must run after the
 * content view is set. findRequiredViewAsType throws when a view is missing or has the wrong type,
 * so the layout must contain all eight ids. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class NewSearchActivity_ViewBinding implements Unbinder {
  private NewSearchActivity target;

  @UiThread
  public NewSearchActivity_ViewBinding(NewSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSearchActivity_ViewBinding(NewSearchActivity target, View source) {
    this.target = target;

    // Each description string names the field in the error thrown if its lookup fails.
    target.search_goods_type_tv = Utils.findRequiredViewAsType(source, R.id.search_goods_type_tv, "field 'search_goods_type_tv'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.icClose = Utils.findRequiredViewAsType(source, R.id.icClose, "field 'icClose'", ImageView.class);
    target.search_goods_input_edt = Utils.findRequiredViewAsType(source, R.id.search_goods_input_edt, "field 'search_goods_input_edt'", EditText.class);
    target.search_goods_cancel_tv = Utils.findRequiredViewAsType(source, R.id.search_goods_cancel_tv, "field 'search_goods_cancel_tv'", TextView.class);
    target.search_goods_del_all_history_iv = Utils.findRequiredViewAsType(source, R.id.search_goods_del_all_history_iv, "field 'search_goods_del_all_history_iv'", ImageView.class);
    target.search_goods_history_ll = Utils.findRequiredViewAsType(source, R.id.search_goods_history_ll, "field 'search_goods_history_ll'", LinearLayout.class);
    target.search_goods_record_rv = Utils.findRequiredViewAsType(source, R.id.search_goods_record_rv, "field 'search_goods_record_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.search_goods_type_tv = null;
    target.title_back_img = null;
    target.icClose = null;
    target.search_goods_input_edt = null;
    target.search_goods_cancel_tv = null;
    target.search_goods_del_all_history_iv = null;
    target.search_goods_history_ll = null;
    target.search_goods_record_rv = null;
  }
}
