/*
 * Binds MemberPurchaseRecordActivity's title bar, refresh layout and list to its fields, and
 * clears them again. The constructor looks up each view by id under a root view and casts it to
 * the field's type. unbind() nulls each field and the stored target so the activity drops those
 * views.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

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

public class MemberPurchaseRecordActivity_ViewBinding implements Unbinder {
  private MemberPurchaseRecordActivity target;

  @UiThread
  public MemberPurchaseRecordActivity_ViewBinding(MemberPurchaseRecordActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberPurchaseRecordActivity_ViewBinding(MemberPurchaseRecordActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.member_purchase_record_srl = Utils.findRequiredViewAsType(source, R.id.member_purchase_record_srl, "field 'member_purchase_record_srl'", SmartRefreshLayout.class);
    target.member_purchase_record_rv = Utils.findRequiredViewAsType(source, R.id.member_purchase_record_rv, "field 'member_purchase_record_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPurchaseRecordActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.member_purchase_record_srl = null;
    target.member_purchase_record_rv = null;
  }
}
