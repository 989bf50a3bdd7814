/*
 * Assigns each MembersSoldNumberActivity view field from the layout by id and clears them again on
 * unbind. The one-argument constructor searches from the activity window's decor view; the
 * two-argument one searches from any given root. Each field is found with findRequiredViewAsType,
 * and the field name string identifies the field when the view cannot be found or cast.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MembersSoldNumberActivity_ViewBinding implements Unbinder {
    private MembersSoldNumberActivity target;

    @UiThread
    public MembersSoldNumberActivity_ViewBinding(MembersSoldNumberActivity target) {
        // The decor view is the top of the window's view tree, which covers the activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MembersSoldNumberActivity_ViewBinding(MembersSoldNumberActivity target, View source) {
        this.target = target;

        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.members_sold_number_mi = Utils.findRequiredViewAsType(source, R.id.members_sold_number_mi, "field 'members_sold_number_mi'", MagicIndicator.class);
        target.members_sold_number_vp = Utils.findRequiredViewAsType(source, R.id.members_sold_number_vp, "field 'members_sold_number_vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MembersSoldNumberActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_back_img = null;
        target.title_center_text = null;
        target.members_sold_number_mi = null;
        target.members_sold_number_vp = null;
    }
}
