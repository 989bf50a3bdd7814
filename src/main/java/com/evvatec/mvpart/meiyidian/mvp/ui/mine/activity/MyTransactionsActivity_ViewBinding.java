/*
 * Binds MyTransactionsActivity's view fields to views found by id under a source view, by default
 * the window's decor view. The title's right-hand text also gets a debounced click listener that
 * calls the activity's onViewClicked. The constructor keeps that view in a field so unbind can
 * detach the listener after clearing the activity's fields.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTransactionsActivity_ViewBinding implements Unbinder {
    private MyTransactionsActivity target;

    /**
     * Held only so that unbind can remove the click listener set on this view.
     */
    private View titleRightTextView;

    @UiThread
    public MyTransactionsActivity_ViewBinding(MyTransactionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTransactionsActivity_ViewBinding(final MyTransactionsActivity target, View source) {
        this.target = target;

        target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        // Looked up untyped first because the same view is needed both as the typed field and as
        // the click-listener holder. The message names both uses for the error case.
        View view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onViewClicked'");
        target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        titleRightTextView = view;
        // ButterKnife's DebouncingOnClickListener ignores a tap that comes right after another, so
        // a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.myPurseDateTv =Utils.findRequiredViewAsType(source, R.id.my_purse_date_tv, "field 'myPurseDateTv'", TextView.class);
        target.myPurseExpendTv =Utils.findRequiredViewAsType(source, R.id.my_purse_expend_tv, "field 'myPurseExpendTv'", TextView.class);
        target.myPurseIncomeTv =Utils.findRequiredViewAsType(source, R.id.my_purse_income_tv, "field 'myPurseIncomeTv'", TextView.class);
        target.myPurseRv =Utils.findRequiredViewAsType(source, R.id.my_purse_rv, "field 'myPurseRv'", RecyclerView.class);
        target.myPurseSrl =Utils.findRequiredViewAsType(source, R.id.my_purse_srl, "field 'myPurseSrl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTransactionsActivity target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackImg = null;
        target.titleCenterText = null;
        target.titleRightText = null;
        target.myPurseDateTv = null;
        target.myPurseExpendTv = null;
        target.myPurseIncomeTv = null;
        target.myPurseRv = null;
        target.myPurseSrl = null;


        // The anonymous listener captures target. Clearing it here lets the activity be released
        // along with its views.
        titleRightTextView.setOnClickListener(null);
        titleRightTextView = null;


    }
}
