/*
 * Shows one unused coupon in a list row. setData writes the expiry, the whole-unit amount and the
 * remark into the views filled by the matching ViewBinding, and shows must_used only when type is
 * "3". The rule checkbox shows or hides the itemCouponInfo panel. type is fixed per holder when it
 * is built, while setData runs on every bind.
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

public class CouponUnusedItemHolder3 extends BaseHolder<CouponBean> {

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
    /**
     * Set once in the constructor and only ever compared against "3"; TextUtils.isEmpty lets a
     * null value take the hidden branch.
     */
    String type;

    public CouponUnusedItemHolder3(View itemView,String type) {
        super(itemView);
        this.type = type;
    }

    @Override
    public void setData(CouponBean data, int position) {
        // Appending "000" to the text from TimeUtil.getTime multiplies its value by 1000 before
        // parsing, e.g. 1500 becomes 1500000. Long.parseLong throws if that text is not all
        // digits.
        item_coupon_unused_time_tv.setText("有效期 : " + TimeUtil.getDateTimeNian(Long.parseLong(TimeUtil.getTime(data.getEndTime()) + "000")));
        if (data.getMoney().indexOf(".") == -1) {
            item_coupon_unused_money_tv.setText(data.getMoney());
        } else {
            // Cuts at the first dot without rounding: "12.50" gives "12" and "100" stays "100".
            // getMoney must be non-null.
            String money = data.getMoney().substring(0, data.getMoney().indexOf("."));
            item_coupon_unused_money_tv.setText(money);
        }

        tv_use_desc_more.setText("使用说明：" + data.getRemark());
        if (!TextUtils.isEmpty(type) && type.equals("3")){
            must_used.setVisibility(View.VISIBLE);
        }else{
            must_used.setVisibility(View.GONE);
        }
        // Replacing the listener on each bind keeps exactly one listener per checkbox. The panel
        // follows only changes made after this call, not the checkbox's current state.
        itemCouponUsedRuleCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    itemCouponInfo.setVisibility(View.VISIBLE);
                } else {
                    itemCouponInfo.setVisibility(View.GONE);
                }
            }
        });
    }
}
