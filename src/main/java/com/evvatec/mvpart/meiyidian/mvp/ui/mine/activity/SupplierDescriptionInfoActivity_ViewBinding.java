/*
 * Connects a SupplierDescriptionInfoActivity to its layout. The constructor looks up the title
 * views, eight text inputs and the next-step button under a root view and stores them in the
 * activity's fields. It also routes taps on the back image and on the next-step button to the
 * activity's onViewClicked. unbind reverses this by clearing the fields and detaching both
 * listeners; a second call throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class SupplierDescriptionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private SupplierDescriptionInfoActivity target;

  private View titleBackView;

  private View tvNextStepView;

  @UiThread
  public SupplierDescriptionInfoActivity_ViewBinding(SupplierDescriptionInfoActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierDescriptionInfoActivity_ViewBinding(final SupplierDescriptionInfoActivity target,
                                                     View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error. The view serves as both a field and a click source, so it is looked up once,
    // then cast.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself. It forwards
    // the tapped view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legal_person, "field 'etLegalPerson'", EditText.class);
    target.etLegalPersonCard = Utils.findRequiredViewAsType(source, R.id.et_legal_person_card, "field 'etLegalPersonCard'", EditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhone'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_details_address, "field 'etDetailsAddress'", EditText.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    target.etCompanyIntroduction = Utils.findRequiredViewAsType(source, R.id.et_company_introduction, "field 'etCompanyIntroduction'", EditText.class);
    // The next-step button follows the back image's pattern and shares onViewClicked, which must
    // tell the two apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierDescriptionInfoActivity target = this.target;
    // Reading and nulling target first makes a second unbind fail fast instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.etCompanyName = null;
    target.etLegalPerson = null;
    target.etLegalPersonCard = null;
    target.etCompanyPhone = null;
    target.etCompanyAddress = null;
    target.etDetailsAddress = null;
    target.etInvitationCode = null;
    target.etCompanyIntroduction = null;
    target.tvNextStep = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
