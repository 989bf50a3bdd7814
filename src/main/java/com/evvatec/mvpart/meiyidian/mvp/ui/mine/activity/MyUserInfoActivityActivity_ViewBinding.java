/*
 * Binds the views of a user profile screen into the activity's fields. Clicks on four views
 * (user_edit, hu_guanzhu, buttonSx and the title back icon) go to the activity's onViewClicked,
 * each through a DebouncingOnClickListener. The clickable views are also kept in this object's own
 * fields so that unbind can remove their listeners. The back icon is kept only there, since it is
 * not assigned to the activity. unbind clears the activity's fields, then the listeners, and may
 * run once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyUserInfoActivityActivity_ViewBinding implements Unbinder {
  private MyUserInfoActivityActivity target;

  /**
   * These four fields keep the clicked views after the activity's fields are cleared, so their
   * listeners can still be detached in unbind.
   */
  private View userEditView;

  private View huGuanzhuView;

  /**
   * Holds the buttonSx view for listener removal.
   */
  private View view2131296461;

  /**
   * Holds the title back icon view, which only this object references.
   */
  private View view2131298507;

  @UiThread
  public MyUserInfoActivityActivity_ViewBinding(MyUserInfoActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUserInfoActivityActivity_ViewBinding(final MyUserInfoActivityActivity target, View source) {
    this.target = target;

    View view;
    target.imgAvater = Utils.findRequiredViewAsType(source, R.id.imgAvater, "field 'imgAvater'", CircleImageView.class);
    // findRequiredView only checks that the id exists; castView then checks the type, so a view
    // that is found but has the wrong class still fails.
    view = Utils.findRequiredView(source, R.id.user_edit, "field 'user_edit' and method 'onViewClicked'");
    target.user_edit = Utils.castView(view, R.id.user_edit, "field 'user_edit'", TextView.class);
    userEditView = view;
    // A click disables every debounced listener until a posted re-enable step runs, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final in the constructor so that these anonymous listeners can call it, and
        // they keep the activity reachable until unbind removes them.
        target.onViewClicked(p0);
      }
    });
    target.itemHeader = Utils.findRequiredViewAsType(source, R.id.itemHeader, "field 'itemHeader'", LinearLayout.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tvAdress, "field 'tvAdress'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvFs = Utils.findRequiredViewAsType(source, R.id.tvFs, "field 'tvFs'", TextView.class);
    target.tvGz = Utils.findRequiredViewAsType(source, R.id.tvGz, "field 'tvGz'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hu_guanzhu, "field 'hu_guanzhu' and method 'onViewClicked'");
    target.hu_guanzhu = Utils.castView(view, R.id.hu_guanzhu, "field 'hu_guanzhu'", ImageView.class);
    huGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSx, "field 'buttonSx' and method 'onViewClicked'");
    target.buttonSx = Utils.castView(view, R.id.buttonSx, "field 'buttonSx'", TextView.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    // Only the view is found here, with no cast, because no field receives it; the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.title_back_img, "method 'onViewClicked'");
    view2131298507 = view;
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
    MyUserInfoActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvater = null;
    target.user_edit = null;
    target.itemHeader = null;
    target.user_name = null;
    target.tvAdress = null;
    target.tablayout = null;
    target.viewPager = null;
    target.tvFs = null;
    target.tvGz = null;
    target.tvZan = null;
    target.hu_guanzhu = null;
    target.buttonSx = null;
    target.tvSex = null;

    // Removing each listener drops the anonymous class that holds the activity.
    userEditView.setOnClickListener(null);
    userEditView = null;
    huGuanzhuView.setOnClickListener(null);
    huGuanzhuView = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131298507.setOnClickListener(null);
    view2131298507 = null;
  }
}
