/*
 * Binds AddImageActivity's views from a root view into its fields and routes clicks on four of
 * them (back image, title text, itemFl and submit) to the activity's onViewClicked. The activity's
 * layout must be in place before construction, because each lookup throws when the id is missing
 * or the view has another type. unbind reverses everything once: it clears the activity's fields
 * and detaches the click listeners, and a second call throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class AddImageActivity_ViewBinding implements Unbinder {
  private AddImageActivity target;

  /**
   * Clickable views are also stored here, not only on the activity, so unbind can still detach
   * their listeners after clearing the activity's fields.
   */
  private View view2131298507;

  private View view2131298510;

  private View view2131297115;

  private View view2131298637;

  @UiThread
  public AddImageActivity_ViewBinding(AddImageActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's whole window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddImageActivity_ViewBinding(final AddImageActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the id is absent; castView
    // then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    view2131298507 = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread runs the
    // re-enable it posts after the first click, so a double tap reaches onViewClicked once. The
    // clicked view is passed on so onViewClicked can tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_center_text, "field 'titleCenterText' and method 'onViewClicked'");
    target.titleCenterText = Utils.castView(view, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    view2131298510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept in this
    // class.
    target.titleRight2Im = Utils.findRequiredViewAsType(source, R.id.title_right2_im, "field 'titleRight2Im'", ImageView.class);
    target.titleShoppingCartPointRl = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_point_rl, "field 'titleShoppingCartPointRl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etCatedory = Utils.findRequiredViewAsType(source, R.id.et_catedory, "field 'etCatedory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemFl, "field 'itemFl' and method 'onViewClicked'");
    target.itemFl = Utils.castView(view, R.id.itemFl, "field 'itemFl'", LinearLayout.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131298637 = view;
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
    AddImageActivity target = this.target;
    // target doubles as the bound flag. It is read and nulled before anything else, so a repeated
    // unbind fails fast instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.titleBackImg = null;
    target.titleCenterText = null;
    target.titleRight2Im = null;
    target.titleShoppingCartPointRl = null;
    target.recyclerView = null;
    target.etTitle = null;
    target.etCatedory = null;
    target.itemFl = null;
    target.etContent = null;
    target.tvSubmit = null;

    // Each listener captures target, so detaching it keeps the view from holding the activity.
    // This needs the stored view fields, because the activity's fields are already null.
    view2131298507.setOnClickListener(null);
    view2131298507 = null;
    view2131298510.setOnClickListener(null);
    view2131298510 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131298637.setOnClickListener(null);
    view2131298637 = null;
  }
}
