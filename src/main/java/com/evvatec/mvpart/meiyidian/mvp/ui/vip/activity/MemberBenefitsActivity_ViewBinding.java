/*
 * Connects each widget field of MemberBenefitsActivity to its view in the activity's layout, and
 * later releases those views. The one-argument constructor passes the window's decor view to the
 * two-argument constructor. That constructor looks up every id under the given root with
 * Utils.findRequiredViewAsType and stores the cast view on the target. unbind nulls the same
 * fields and also clears its own target reference, so each binding can be released only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MemberBenefitsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private MemberBenefitsActivity target;

  @UiThread
  public MemberBenefitsActivity_ViewBinding(MemberBenefitsActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // are found. The content view must already be set when this runs, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberBenefitsActivity_ViewBinding(MemberBenefitsActivity target, View source) {
    // The target is stored before the lookups so that unbind knows which activity's fields to
    // clear.
    this.target = target;

    // Each lookup finds one id under source and casts it to the given class. The quoted text only
    // names the field in the IllegalStateException that ButterKnife throws when the id is absent
    // or the view has another type, so a wrong class fails here at bind time.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.member_benefits_name_tv = Utils.findRequiredViewAsType(source, R.id.member_benefits_name_tv, "field 'member_benefits_name_tv'", TextView.class);
    // The layout must hold a RoundAngleImageView at this id, or the cast check rejects it.
    target.member_benefits_img_iv = Utils.findRequiredViewAsType(source, R.id.member_benefits_img_iv, "field 'member_benefits_img_iv'", RoundAngleImageView.class);
    target.member_benefits_tips_tv = Utils.findRequiredViewAsType(source, R.id.member_benefits_tips_tv, "field 'member_benefits_tips_tv'", TextView.class);
    target.member_benefits_details_web = Utils.findRequiredViewAsType(source, R.id.member_benefits_details_web, "field 'member_benefits_details_web'", TextView.class);
    target.member_benefits_price_tv = Utils.findRequiredViewAsType(source, R.id.member_benefits_price_tv, "field 'member_benefits_price_tv'", TextView.class);
    target.member_benefits_pay_ll = Utils.findRequiredViewAsType(source, R.id.member_benefits_pay_ll, "field 'member_benefits_pay_ll'", LinearLayout.class);
    target.member_benefits_buy_rl = Utils.findRequiredViewAsType(source, R.id.member_benefits_buy_rl, "field 'member_benefits_buy_rl'", RelativeLayout.class);
    target.member_benefits_renewal_ll = Utils.findRequiredViewAsType(source, R.id.member_benefits_renewal_ll, "field 'member_benefits_renewal_ll'", LinearLayout.class);
    target.member_benefits_renewal_fee_tv = Utils.findRequiredViewAsType(source, R.id.member_benefits_renewal_fee_tv, "field 'member_benefits_renewal_fee_tv'", TextView.class);
    target.member_benefits_renewal_pay_tv = Utils.findRequiredViewAsType(source, R.id.member_benefits_renewal_pay_tv, "field 'member_benefits_renewal_pay_tv'", TextView.class);
    target.member_benefits_time_tv = Utils.findRequiredViewAsType(source, R.id.member_benefits_time_tv, "field 'member_benefits_time_tv'", TextView.class);
    // The one-month, six-month and one-year options each bind an image and a container in pairs.
    // Adding another period means adding both lines here and both nulls in unbind.
    target.ivOneMonth = Utils.findRequiredViewAsType(source, R.id.iv_one_month, "field 'ivOneMonth'", RoundedImageView.class);
    target.llOneMonth = Utils.findRequiredViewAsType(source, R.id.ll_one_month, "field 'llOneMonth'", LinearLayout.class);
    target.ivSixMonth = Utils.findRequiredViewAsType(source, R.id.iv_six_month, "field 'ivSixMonth'", RoundedImageView.class);
    target.llSixMonth = Utils.findRequiredViewAsType(source, R.id.ll_six_month, "field 'llSixMonth'", LinearLayout.class);
    target.ivOneYear = Utils.findRequiredViewAsType(source, R.id.iv_one_year, "field 'ivOneYear'", RoundedImageView.class);
    target.llOneYear = Utils.findRequiredViewAsType(source, R.id.ll_one_year, "field 'llOneYear'", LinearLayout.class);
    // The field name and the id differ here, so renaming either one means editing this line.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.pastdueTime = Utils.findRequiredViewAsType(source, R.id.pastdueTime, "field 'pastdueTime'", TextView.class);
    // This is the only WebView bound on the screen.
    target.agent_interest_content_web = Utils.findRequiredViewAsType(source, R.id.agent_interest_content_web, "field 'agent_interest_content_web'", WebView.class);
    target.memberAgreementCheck = Utils.findRequiredViewAsType(source, R.id.member_agreement_check, "field 'memberAgreementCheck'", CheckBox.class);
    target.memberAgreementTv = Utils.findRequiredViewAsType(source, R.id.member_agreement_tv, "field 'memberAgreementTv'", TextView.class);
    target.memberAgreementLl = Utils.findRequiredViewAsType(source, R.id.member_agreement_ll, "field 'memberAgreementLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberBenefitsActivity target = this.target;
    // Clearing the target before the fields makes a repeated unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor. A field bound there but not nulled here would keep
    // its view reachable from the activity after unbind.
    target.title_center_text = null;
    target.title_back_img = null;
    target.member_benefits_name_tv = null;
    target.member_benefits_img_iv = null;
    target.member_benefits_tips_tv = null;
    target.member_benefits_details_web = null;
    target.member_benefits_price_tv = null;
    target.member_benefits_pay_ll = null;
    target.member_benefits_buy_rl = null;
    target.member_benefits_renewal_ll = null;
    target.member_benefits_renewal_fee_tv = null;
    target.member_benefits_renewal_pay_tv = null;
    target.member_benefits_time_tv = null;
    target.ivOneMonth = null;
    target.llOneMonth = null;
    target.ivSixMonth = null;
    target.llSixMonth = null;
    target.ivOneYear = null;
    target.llOneYear = null;
    target.recyclerView = null;
    target.pastdueTime = null;
    target.agent_interest_content_web = null;
    target.memberAgreementCheck = null;
    target.memberAgreementTv = null;
    target.memberAgreementLl = null;
  }
}
