/*
 * Binds AddVideoActivity's views into its fields and sends clicks on six views to onViewClicked.
 * One of them, title_center_img, has no field and is bound only for its click. Lookups throw if an
 * id is missing or a view's type differs, so the activity's layout must be set before
 * construction. unbind may run once: it clears the seven fields, detaches all six listeners and
 * throws on a second call.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class AddVideoActivity_ViewBinding implements Unbinder {
  private AddVideoActivity target;

  /**
   * One stored view per clickable id, kept so unbind can remove each listener.
   */
  private View view2131298507;

  private View view2131298510;

  private View view2131297453;

  private View view2131297115;

  private View view2131298637;

  private View view2131298509;

  @UiThread
  public AddVideoActivity_ViewBinding(AddVideoActivity target) {
    // Looks views up under the window's decor view, the root of the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVideoActivity_ViewBinding(final AddVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    view2131298507 = view;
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
    // ivVideo is both a field and a click target; the cast requires an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etCategory and etContent are plain fields without listeners. etCategory's view may be any
    // TextView, including an EditText, while etContent must be an EditText.
    target.etCategory = Utils.findRequiredViewAsType(source, R.id.et_category, "field 'etCategory'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.itemFl, "field 'itemFl' and method 'onViewClicked'");
    target.itemFl = Utils.castView(view, R.id.itemFl, "field 'itemFl'", LinearLayout.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131298637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method: this view reaches onViewClicked but is never assigned
    // to the activity.
    view = Utils.findRequiredView(source, R.id.title_center_img, "method 'onViewClicked'");
    view2131298509 = view;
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
    AddVideoActivity target = this.target;
    // Reading and nulling target first makes a second unbind throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.ivVideo = null;
    target.etCategory = null;
    target.etContent = null;
    target.itemFl = null;
    target.tvSubmit = null;

    // Every stored view loses its listener, title_center_img's included, so no anonymous listener
    // keeps the activity reachable.
    view2131298507.setOnClickListener(null);
    view2131298507 = null;
    view2131298510.setOnClickListener(null);
    view2131298510 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131298637.setOnClickListener(null);
    view2131298637 = null;
    view2131298509.setOnClickListener(null);
    view2131298509 = null;
  }
}
