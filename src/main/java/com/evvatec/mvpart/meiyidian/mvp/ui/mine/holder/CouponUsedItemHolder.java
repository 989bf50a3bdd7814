/*
 * Shows a used coupon in a list row. setData fills in the expiry, the whole-unit amount and the
 * remark, and the rule checkbox shows or hides the bottom LinearLayout. The views are the fields
 * that CouponUsedItemHolder_ViewBinding assigns, so binding must come before setData.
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

public class CouponUsedItemHolder extends BaseHolder<CouponBean> {

    @BindView(R.id.item_coupon_used_money_tv)
    TextView itemCouponUsedMoneyTv;
    @BindView(R.id.item_coupon_used_time_tv)
    TextView itemCouponUsedTimeTv;
    @BindView(R.id.item_coupon_used_rule_cb)
    CheckBox itemCouponUsedRuleCb;
    @BindView(R.id.item_coupon_used_message_tv)
    TextView itemCouponUsedMessageTv;
    @BindView(R.id.item_coupon_used_bottom_ll)
    LinearLayout itemCouponUsedBottomLl;

    public CouponUsedItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CouponBean bean, int pos) {
        // Three zeros appended to the TimeUtil.getTime text make its number 1000 times larger
        // before getDateTimeNian formats it, e.g. 42 becomes 42000.
        itemCouponUsedTimeTv.setText("有效期 : "+ TimeUtil.getDateTimeNian(Long.parseLong(TimeUtil.getTime(bean.getEndTime()) +"000")));
        if(bean.getMoney().indexOf(".") ==-1){
            itemCouponUsedMoneyTv.setText(bean.getMoney());
        }else{
            // "30.00" becomes "30", and a value starting with "." gives empty text. getMoney must
            // be non-null.
            String money = bean.getMoney().substring(0,bean.getMoney().indexOf("."));
            itemCouponUsedMoneyTv.setText(money);
        }
        itemCouponUsedMessageTv.setText("使用说明："+bean.getRemark());
        // Each bind replaces the previous listener. Setting it does not fire it, so the panel only
        // changes on the next toggle.
        itemCouponUsedRuleCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    itemCouponUsedBottomLl.setVisibility(View.VISIBLE);
                }else{
                    itemCouponUsedBottomLl.setVisibility(View.GONE);
                }
            }
        });
    }
}
