/*
 * Binds an activity's views to the activity's fields and routes taps on four of those views to the
 * activity's onViewClicked. The constructor does all binding at once, and unbind reverses it. The
 * object keeps its target only between the two calls, so each instance can be unbound once. Of the
 * bound views, exactly four get listeners: buttonSx, buttonInfo, tvGz and tvFs. The binding also
 * keeps its own reference to each of them, so unbind can detach those listeners as well as
 * clearing the target's fields.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.makeramen.roundedimageview.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null state to tell that it has
     * already run.
     */
    private FindUserInfoActivity target;

    /**
     * Each of these four fields holds one clicked view so unbind can remove its listener; each is
     * set exactly once, in the two-argument constructor.
     */
    private View view2131296461;
    private View view2131296459;
    private View view2131298574;
    private View view2131298573;

    @UiThread
    public FindUserInfoActivity_ViewBinding(FindUserInfoActivity target) {
        // With no source given, lookups search the whole window through its decor view, so the
        // layout must already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindUserInfoActivity_ViewBinding(FindUserInfoActivity target, View source) {
        // Stored first so unbind can later find the activity whose fields it must clear.
        this.target = target;

        // Every lookup is required, so a missing id fails here rather than leaving a null field.
        // The quoted text names the field in the resulting error.
        target.materialFindMi = Utils.findRequiredViewAsType(source, R.id.material_find_mi, "field 'materialFindMi'", MagicIndicator.class);
        target.materialFindVp = Utils.findRequiredViewAsType(source, R.id.material_find_vp, "field 'materialFindVp'", ViewPager.class);
        target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
        target.titleCenterImg = Utils.findRequiredViewAsType(source, R.id.title_center_img, "field 'titleCenterImg'", ImageView.class);
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.titleLeftText = Utils.findRequiredViewAsType(source, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
        target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        target.titleRightIm = Utils.findRequiredViewAsType(source, R.id.title_right_im, "field 'titleRightIm'", ImageView.class);
        target.titleShoppingCartNumTv = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_num_tv, "field 'titleShoppingCartNumTv'", TextView.class);
        target.titleShoppingCartPointRl = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_point_rl, "field 'titleShoppingCartPointRl'", RelativeLayout.class);
        target.titleRight2Im = Utils.findRequiredViewAsType(source, R.id.title_right2_im, "field 'titleRight2Im'", ImageView.class);
        target.imgAvater = Utils.findRequiredViewAsType(source, R.id.imgAvater, "field 'imgAvater'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        // One local is reused for all four clickable views: each is fetched untyped, cast into the
        // field, then kept in its own member for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.buttonSx, "field 'buttonSx' and method 'onViewClicked'");
        target.buttonSx = Utils.castView(view, R.id.buttonSx, "field 'buttonSx'", TextView.class);
        view2131296461 = view;
        // Each listener forwards to the same target method with the tapped view, so the activity
        // tells the buttons apart by id. The debouncing base drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, so the view keeps the activity reachable
                // until unbind clears the listener.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonInfo, "field 'buttonInfo' and method 'onViewClicked'");
        target.buttonInfo = Utils.castView(view, R.id.buttonInfo, "field 'buttonInfo'", RoundedImageView.class);
        view2131296459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tvAdress, "field 'tvAdress'", TextView.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvGz, "field 'tvGz' and method 'onViewClicked'");
        target.tvGz = Utils.castView(view, R.id.tvGz, "field 'tvGz'", TextView.class);
        view2131298574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFs, "field 'tvFs' and method 'onViewClicked'");
        target.tvFs = Utils.castView(view, R.id.tvFs, "field 'tvFs'", TextView.class);
        view2131298573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.itemHeader = Utils.findRequiredViewAsType(source, R.id.itemHeader, "field 'itemHeader'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local before nulling the member lets the rest of the method clear fields
        // even though this.target is already null.
        FindUserInfoActivity target = this.target;
        // A second unbind fails fast instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the target's view references so the activity no longer holds views after
        // unbinding.
        target.materialFindMi = null;
        target.materialFindVp = null;
        target.titleBackImg = null;
        target.titleCenterImg = null;
        target.titleCenterText = null;
        target.titleLeftText = null;
        target.titleRightText = null;
        target.titleRightIm = null;
        target.titleShoppingCartNumTv = null;
        target.titleShoppingCartPointRl = null;
        target.titleRight2Im = null;
        target.imgAvater = null;
        target.tvName = null;
        target.buttonSx = null;
        target.buttonInfo = null;
        target.tvSex = null;
        target.tvAdress = null;
        target.tvZan = null;
        target.tvGz = null;
        target.tvFs = null;
        target.itemHeader = null;

        // Removing each listener breaks the link from view to activity created by the captured
        // target in the constructor.
        view2131296461.setOnClickListener(null);
        view2131296461 = null;
        view2131296459.setOnClickListener(null);
        view2131296459 = null;
        view2131298574.setOnClickListener(null);
        view2131298574 = null;
        view2131298573.setOnClickListener(null);
        view2131298573 = null;
    }
}
