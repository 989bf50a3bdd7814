/*
 * Fills an unused-coupon row in a checkbox-driven layout. It shows the end date, the whole-number
 * amount and the prefixed remark. A "must use" tag appears when the holder's type is "3", and the
 * rule checkbox shows or hides the info block.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.text.TextUtils;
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

public class CouponUnusedItemHolder2 extends BaseHolder<CouponBean> {
    @BindView(R.id.item_coupon_unused_time_tv)
    TextView item_coupon_unused_time_tv;
    @BindView(R.id.item_coupon_unused_money_tv)
    TextView item_coupon_unused_money_tv;
    @BindView(R.id.item_coupon_unused_status_tv)
    TextView item_coupon_unused_status_tv;
    @BindView(R.id.tv_use_desc_more)
    TextView tv_use_desc_more;
    @BindView(R.id.item_coupon_used_rule_cb)
    CheckBox itemCouponUsedRuleCb;
    @BindView(R.id.itemCouponInfo)
    LinearLayout itemCouponInfo;

    @BindView(R.id.must_used)
    TextView must_used;
    /**
     * Fixed at construction. Only the value "3" shows must_used, and null or empty hides it.
     */
    String type;

    public CouponUnusedItemHolder2(View itemView,String type) {
        super(itemView);
        this.type = type;
    }

    @Override
    public void setData(CouponBean data, int position) {
        // Only the end time is shown. Appending "000" multiplies TimeUtil.getTime's value by 1000
        // before parsing.
        item_coupon_unused_time_tv.setText("有效期 : " + TimeUtil.getDateTimeNian(Long.parseLong(TimeUtil.getTime(data.getEndTime()) + "000")));
        // The text before the first dot is used, so "10.5" shows "10". Text with no dot is shown
        // as is.
        if(data.getMoney().indexOf(".")==-1){
            item_coupon_unused_money_tv.setText(data.getMoney());
        }else {
            String money = data.getMoney().substring(0,data.getMoney().indexOf("."));
            item_coupon_unused_money_tv.setText(money);
        }
        // The remark is concatenated after the prefix, so a null remark appears as "null".
        tv_use_desc_more.setText("使用说明："+data.getRemark());

        if (!TextUtils.isEmpty(type)){
            if (type.equals("3")){
                must_used.setVisibility(View.VISIBLE);
            }else {
                must_used.setVisibility(View.GONE);
            }
        }else {
            must_used.setVisibility(View.GONE);
        }
        // The info block's visibility changes only when the checkbox changes. setData itself never
        // sets it.
        itemCouponUsedRuleCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    itemCouponInfo.setVisibility(View.VISIBLE);
                }else {
                    itemCouponInfo.setVisibility(View.GONE);
                }
            }
        });
    }
}
