/*
 * Binds the five view fields of ClassifiedSearchActivity to views found by id under a root view,
 * and clears them again when unbind is called. The one-argument constructor uses the window's
 * decor view as the root, so it needs the activity's content view to be set already. Each lookup
 * goes through Utils.findRequiredViewAsType, which fails with an exception naming the field if the
 * id is missing or has the wrong view type.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifiedSearchActivity_ViewBinding implements Unbinder {
  private ClassifiedSearchActivity target;

  @UiThread
  public ClassifiedSearchActivity_ViewBinding(ClassifiedSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifiedSearchActivity_ViewBinding(ClassifiedSearchActivity target, View source) {
    this.target = target;

    target.activity_classified_title_back_img = Utils.findRequiredViewAsType(source, R.id.activity_classified_title_back_img, "field 'activity_classified_title_back_img'", ImageView.class);
    target.classified_search_input_edt = Utils.findRequiredViewAsType(source, R.id.classified_search_input_edt, "field 'classified_search_input_edt'", EditText.class);
    target.classified_search_clear_iv = Utils.findRequiredViewAsType(source, R.id.classified_search_clear_iv, "field 'classified_search_clear_iv'", ImageView.class);
    target.activity_classified_srl = Utils.findRequiredViewAsType(source, R.id.activity_classified_srl, "field 'activity_classified_srl'", SmartRefreshLayout.class);
    target.activity_classified_rv = Utils.findRequiredViewAsType(source, R.id.activity_classified_rv, "field 'activity_classified_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifiedSearchActivity target = this.target;
    // Unbinding is allowed only once. A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target and the fields drops this binding's references to the activity and its views.
    this.target = null;

    target.activity_classified_title_back_img = null;
    target.classified_search_input_edt = null;
    target.classified_search_clear_iv = null;
    target.activity_classified_srl = null;
    target.activity_classified_rv = null;
  }
}
