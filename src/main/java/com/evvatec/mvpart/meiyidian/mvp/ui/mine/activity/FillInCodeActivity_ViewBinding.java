/*
 * Connects each @BindView field of FillInCodeActivity to its view and later disconnects them. The
 * constructor looks up every id under a root view, checks its type and stores it in the activity's
 * field. unbind nulls all nine fields and can succeed only once. The fields are usable only
 * between construction, which needs the layout already set, and unbind.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FillInCodeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; becoming null is what marks the bindings as cleared.
   */
  private FillInCodeActivity target;

  @UiThread
  public FillInCodeActivity_ViewBinding(FillInCodeActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillInCodeActivity_ViewBinding(FillInCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that uses the quoted field description if the
    // id is absent or the view has another type, so a layout change breaks binding at once.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.fill_in_code_input_code_ll = Utils.findRequiredViewAsType(source, R.id.fill_in_code_input_code_ll, "field 'fill_in_code_input_code_ll'", LinearLayout.class);
    target.fill_in_code_input_edt = Utils.findRequiredViewAsType(source, R.id.fill_in_code_input_edt, "field 'fill_in_code_input_edt'", EditText.class);
    target.fill_in_code_submit_tv = Utils.findRequiredViewAsType(source, R.id.fill_in_code_submit_tv, "field 'fill_in_code_submit_tv'", TextView.class);
    target.fill_in_code_msg_ll = Utils.findRequiredViewAsType(source, R.id.fill_in_code_msg_ll, "field 'fill_in_code_msg_ll'", LinearLayout.class);
    // The avatar is bound as a CircleImageView, so the layout must declare that widget type for
    // this id.
    target.fill_in_code_avatar_iv = Utils.findRequiredViewAsType(source, R.id.fill_in_code_avatar_iv, "field 'fill_in_code_avatar_iv'", CircleImageView.class);
    target.fill_in_code_name_tv = Utils.findRequiredViewAsType(source, R.id.fill_in_code_name_tv, "field 'fill_in_code_name_tv'", TextView.class);
    target.fill_in_code_code_tv = Utils.findRequiredViewAsType(source, R.id.fill_in_code_code_tv, "field 'fill_in_code_code_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before clearing, so a second unbind hits the null
    // check and throws IllegalStateException.
    FillInCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.title_center_text = null;
    target.title_back_img = null;
    target.fill_in_code_input_code_ll = null;
    target.fill_in_code_input_edt = null;
    target.fill_in_code_submit_tv = null;
    target.fill_in_code_msg_ll = null;
    target.fill_in_code_avatar_iv = null;
    target.fill_in_code_name_tv = null;
    target.fill_in_code_code_tv = null;
  }
}
