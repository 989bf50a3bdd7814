/*
 * Binds the view fields of MyPurseActivity to the views found by id under a source view, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as that source. Each lookup fails fast when the id is missing or the view has another type. The
 * string passed with each lookup names the field and is used only in that error message.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class MyPurseActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first thing in unbind. That null is how a second unbind
     * call is detected.
     */
    private MyPurseActivity target;

    @UiThread
    public MyPurseActivity_ViewBinding(MyPurseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPurseActivity_ViewBinding(MyPurseActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is absent
        // from the source view. So every one of these ids must exist in the layout the activity
        // inflates.
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
        target.my_purse_balance_tv = Utils.findRequiredViewAsType(source, R.id.my_purse_balance_tv, "field 'my_purse_balance_tv'", TextView.class);
        target.my_purse_recharge_tv = Utils.findRequiredViewAsType(source, R.id.my_purse_recharge_tv, "field 'my_purse_recharge_tv'", TextView.class);
        target.my_purse_withdraw_tv = Utils.findRequiredViewAsType(source, R.id.my_purse_withdraw_tv, "field 'my_purse_withdraw_tv'", TextView.class);
        target.my_purse_expend_tv = Utils.findRequiredViewAsType(source, R.id.my_purse_expend_tv, "field 'my_purse_expend_tv'", TextView.class);
        target.my_purse_income_tv = Utils.findRequiredViewAsType(source, R.id.my_purse_income_tv, "field 'my_purse_income_tv'", TextView.class);
        target.my_purse_date_tv = Utils.findRequiredViewAsType(source, R.id.my_purse_date_tv, "field 'my_purse_date_tv'", TextView.class);
        target.my_purse_rv = Utils.findRequiredViewAsType(source, R.id.my_purse_rv, "field 'my_purse_rv'", RecyclerView.class);
        // The bank-card withdraw row is bound as a RelativeLayout, not a TextView. The field in
        // the activity must be declared with that type or one it can be assigned to.
        target.myBankCardWithdrawTv=Utils.findRequiredViewAsType(source, R.id.my_bank_card_withdraw_tv, "field 'myBankCardWithdrawTv'", RelativeLayout.class);
        target.titleBgLl=Utils.findRequiredViewAsType(source, R.id.title_bg_ll, "field 'titleBgLl'", LinearLayout.class);
        target.my_bank_card_withdraw_count=Utils.findRequiredViewAsType(source, R.id.my_bank_card_withdraw_count, "field 'my_bank_card_withdraw_count'", TextView.class);
        target.myPurseList=Utils.findRequiredViewAsType(source, R.id.my_purse_list, "field 'myPurseList'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPurseActivity target = this.target;
        // A second unbind throws instead of silently running again, because target was nulled by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views, so the view tree is not
        // held after unbinding.
        target.title_back_img = null;
        target.title_center_text = null;
        target.title_right_text = null;
        target.my_purse_balance_tv = null;
        target.my_purse_recharge_tv = null;
        target.my_purse_withdraw_tv = null;
        target.my_purse_expend_tv = null;
        target.my_purse_income_tv = null;
        target.my_purse_date_tv = null;
        target.my_purse_rv = null;
        target.myBankCardWithdrawTv=null;
        target.titleBgLl=null;
        target.my_bank_card_withdraw_count=null;
        target.myPurseList=null;
    }
}
