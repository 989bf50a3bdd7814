/*
 * Binds a CollectCouponsBean to one coupon row. It fills the expiry, amount and remark text, shows
 * either a claim label or a status label depending on getIfGet, and lets a checkbox expand or
 * collapse a details section. Butter Knife fills the @BindView fields through
 * CollectCouponsItemHolder_ViewBinding before setData is called.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectCouponsBean;

import me.jessyan.art.base.BaseHolder;

public class CollectCouponsItemHolder extends BaseHolder<CollectCouponsBean> {
    @BindView(R.id.item_coupon_unused_money_tv)
    TextView item_coupon_unused_money_tv;
    @BindView(R.id.item_coupon_unused_time_tv)
    TextView item_coupon_unused_time_tv;
    @BindView(R.id.item_coupon_used_rule_cb)
    CheckBox itemCouponUsedRuleCb;
    @BindView(R.id.must_used)
    TextView must_used;
    @BindView(R.id.item_coupon_unused_status_tv)
    TextView item_coupon_unused_status_tv;
    @BindView(R.id.tv_use_desc_more)
    TextView tv_use_desc_more;
    @BindView(R.id.itemCouponInfo)
    LinearLayout itemCouponInfo;

    public CollectCouponsItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final CollectCouponsBean data, int position) {
        // Puts must_used into a known state first; the branch below then decides whether it is
        // finally shown.
        must_used.setVisibility(View.GONE);
        item_coupon_unused_time_tv.setText("有效期："+data.getEndTime());
        item_coupon_unused_money_tv.setText(data.getMoney());
        // A flag of exactly "0" shows must_used with its fixed text and hides the status label.
        // Any other string, such as "1" or "00", takes the else branch and shows the status label
        // instead.
        if (data.getIfGet().equals("0")){
            item_coupon_unused_status_tv.setVisibility(View.GONE);
            must_used.setVisibility(View.VISIBLE);
            must_used.setText("领取");
        }else {
            item_coupon_unused_status_tv.setVisibility(View.VISIBLE);
            must_used.setVisibility(View.GONE);
        }
        tv_use_desc_more.setText("使用说明："+data.getRemark());
        // The listener is replaced on every bind, because each call to setData attaches a new one
        // to the same reused checkbox.
        itemCouponUsedRuleCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    itemCouponInfo.setVisibility(View.VISIBLE);
                }else {
                    itemCouponInfo.setVisibility(View.GONE);
                }
            }
        });
        // Resetting to unchecked makes a reused row drop the expanded state of the item it showed
        // before. If the box was checked, this change fires the new listener, which hides
        // itemCouponInfo.
        itemCouponUsedRuleCb.setChecked(false);
        // This is still needed when the box was already unchecked, because setChecked then reports
        // no change and the listener never runs.
        itemCouponInfo.setVisibility(View.GONE);
    }

}
