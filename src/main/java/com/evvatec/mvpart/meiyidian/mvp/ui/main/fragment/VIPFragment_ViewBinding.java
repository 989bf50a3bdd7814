/*
 * Binds the views of VIPFragment's layout to its fields and releases them again. The constructor
 * looks up each id in the given root view and assigns the cast result to the matching fragment
 * field. unbind clears the same fields so the fragment no longer holds the view tree.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Lifecycle contract: construct it once with the fragment and its inflated root, then call unbind
 * at most once when the view goes away.
 */
public class VIPFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind; a null value here is how a repeated unbind is detected.
   */
  private VIPFragment target;

  @UiThread
  public VIPFragment_ViewBinding(VIPFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class. The quoted field name appears in that error message.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.vip_rv = Utils.findRequiredViewAsType(source, R.id.vip_rv, "field 'vip_rv'", RecyclerView.class);
    target.titleBgLl = Utils.findRequiredViewAsType(source, R.id.title_bg_ll, "field 'titleBgLl'", LinearLayout.class);
    target.agent_interest_content_web = Utils.findRequiredViewAsType(source, R.id.agent_interest_content_web, "field 'agent_interest_content_web'", WebView.class);
    target.MagicIndicatorVipType = Utils.findRequiredViewAsType(source, R.id.MagicIndicator_vip_type, "field 'MagicIndicatorVipType'", MagicIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.member_benefits_renewal_pay_tv = Utils.findRequiredViewAsType(source, R.id.member_benefits_renewal_pay_tv, "field 'member_benefits_renewal_pay_tv'", TextView.class);
    target.vip_argment_tv = Utils.findRequiredViewAsType(source, R.id.vip_argment_tv, "field 'vip_argment_tv'", TextView.class);
    target.vipArgmentCkb = Utils.findRequiredViewAsType(source, R.id.vip_argment_ckb, "field 'vipArgmentCkb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPFragment target = this.target;
    // A second call on the same instance fails here instead of touching fields of a fragment that
    // may already have a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call hits the check above.
    this.target = null;

    target.title_center_text = null;
    target.vip_rv = null;
    target.titleBgLl = null;
    target.agent_interest_content_web = null;
    target.MagicIndicatorVipType = null;
    target.recyclerView = null;
    target.member_benefits_renewal_pay_tv = null;
    target.vip_argment_tv = null;
    target.vipArgmentCkb = null;
  }
}
