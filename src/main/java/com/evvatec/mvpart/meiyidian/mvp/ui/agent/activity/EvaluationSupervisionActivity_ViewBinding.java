/*
 * Looks up each view of EvaluationSupervisionActivity by id and stores it in the activity's
 * matching field, then clears those fields again in unbind. The one-argument constructor searches
 * the window's decor view; unbind may run only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluationSupervisionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which then treats null as already unbound.
   */
  private EvaluationSupervisionActivity target;

  @UiThread
  public EvaluationSupervisionActivity_ViewBinding(EvaluationSupervisionActivity target) {
    // The decor view holds the content layout, so the activity must have set its layout before
    // this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationSupervisionActivity_ViewBinding(EvaluationSupervisionActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field in the quoted text if the id is absent
    // from source or the view is not of the given class, e.g. a title_back_img that is not an
    // ImageView.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.evaluation_supervision_srl = Utils.findRequiredViewAsType(source, R.id.evaluation_supervision_srl, "field 'evaluation_supervision_srl'", SmartRefreshLayout.class);
    target.evaluation_supervision_manager_iv = Utils.findRequiredViewAsType(source, R.id.evaluation_supervision_manager_iv, "field 'evaluation_supervision_manager_iv'", CircleImageView.class);
    target.evaluation_business_manager_name_tv = Utils.findRequiredViewAsType(source, R.id.evaluation_business_manager_name_tv, "field 'evaluation_business_manager_name_tv'", TextView.class);
    target.evaluation_business_manager_tv = Utils.findRequiredViewAsType(source, R.id.evaluation_business_manager_tv, "field 'evaluation_business_manager_tv'", TextView.class);
    target.evaluation_supervision_supervision_iv = Utils.findRequiredViewAsType(source, R.id.evaluation_supervision_supervision_iv, "field 'evaluation_supervision_supervision_iv'", CircleImageView.class);
    target.evaluation_supervision_name_tv = Utils.findRequiredViewAsType(source, R.id.evaluation_supervision_name_tv, "field 'evaluation_supervision_name_tv'", TextView.class);
    target.evaluation_supervision_tv = Utils.findRequiredViewAsType(source, R.id.evaluation_supervision_tv, "field 'evaluation_supervision_tv'", TextView.class);
    target.evaluation_supervision_rv = Utils.findRequiredViewAsType(source, R.id.evaluation_supervision_rv, "field 'evaluation_supervision_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationSupervisionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views; code touching these fields
    // after unbind sees null.
    target.title_back_img = null;
    target.title_center_text = null;
    target.evaluation_supervision_srl = null;
    target.evaluation_supervision_manager_iv = null;
    target.evaluation_business_manager_name_tv = null;
    target.evaluation_business_manager_tv = null;
    target.evaluation_supervision_supervision_iv = null;
    target.evaluation_supervision_name_tv = null;
    target.evaluation_supervision_tv = null;
    target.evaluation_supervision_rv = null;
  }
}
