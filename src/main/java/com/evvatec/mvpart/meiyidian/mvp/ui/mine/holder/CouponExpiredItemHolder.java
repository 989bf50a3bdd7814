/*
 * Fills an expired-coupon row from a CouponBean. It shows the end date, the whole-number part of
 * the amount and the usage remark. A rule checkbox shows or hides the bottom block.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.util.TimeUtil;

import me.jessyan.art.base.BaseHolder;

public class CouponExpiredItemHolder extends BaseHolder<CouponBean> {
    @BindView(R.id.item_coupon_used_time_tv)
    TextView itemCouponUsedTimeTv;
    @BindView(R.id.item_coupon_used_money_tv)
    TextView itemCouponUsedMoneyTv;
    @BindView(R.id.item_coupon_used_rule_cb)
    CheckBox itemCouponUsedRuleCb;
    @BindView(R.id.item_coupon_used_message_tv)
    TextView itemCouponUsedMessageTv;
    @BindView(R.id.item_coupon_used_bottom_ll)
    LinearLayout itemCouponUsedBottomLl;
    public CouponExpiredItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CouponBean data, int position) {
        // The value from TimeUtil.getTime gets "000" appended as text, which multiplies it by 1000
        // before parsing. For example "1234567890" becomes 1234567890000L. A non-numeric result
        // throws NumberFormatException.
        itemCouponUsedTimeTv.setText("有效期 : " + TimeUtil.getDateTimeNian(Long.parseLong(TimeUtil.getTime(data.getEndTime()) + "000")));
        // Keeps the text before the first dot, so "20.50" shows "20". A value with no dot, such as
        // "15", is shown unchanged.
        if(data.getMoney().indexOf(".")==-1){
            itemCouponUsedMoneyTv.setText(data.getMoney());
        }else {
            String money = data.getMoney().substring(0,data.getMoney().indexOf("."));
            itemCouponUsedMoneyTv.setText(money);
        }
        itemCouponUsedMessageTv.setText("使用说明："+data.getRemark());
        // The listener only fires on a change of checked state. The bottom block keeps whatever
        // visibility it had until the box is toggled.
        itemCouponUsedRuleCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    itemCouponUsedBottomLl.setVisibility(View.VISIBLE);
                }else {
                    itemCouponUsedBottomLl.setVisibility(View.GONE);
                }
            }
        });
    }
}
