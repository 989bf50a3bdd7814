/*
 * Fills an unused-coupon row from a CouponBean. It shows the validity range, the whole-number
 * amount, a tag when the holder's type is "3", and a time notice controlled by
 * TimeUtil.getDistance. A remark block can be tapped to switch between a short and a full form.
 * The expanded state lives on the bean rather than the holder, so binding the same bean again
 * reproduces the form last chosen. The click handler updates the bean flag and the visible views
 * together.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.util.TimeUtil;

import me.jessyan.art.base.BaseHolder;

public class CouponUnusedItemHolder extends BaseHolder<CouponBean> {
    @BindView(R.id.item_coupon_unused_time_tv)
    TextView item_coupon_unused_time_tv;
    @BindView(R.id.item_coupon_unused_money_tv)
    TextView item_coupon_unused_money_tv;
    @BindView(R.id.item_coupon_unused_bg_rl)
    RelativeLayout item_coupon_unused_bg_rl;
    @BindView(R.id.item_coupon_unused_status_tv)
    TextView item_coupon_unused_status_tv;
    @BindView(R.id.item_coupon_time)
    TextView item_coupon_time;
    @BindView(R.id.tv_use_example)
    TextView tv_use_example;
    @BindView(R.id.tv_use_example_other)
    TextView tv_use_example_other;
    @BindView(R.id.tv_use_desc)
    TextView tv_use_desc;
    @BindView(R.id.tv_use_desc_more)
    TextView tv_use_desc_more;

    @BindView(R.id.item_coupon_expired_info)
    TextView item_coupon_expired_info;
    @BindView(R.id.itemCouponInfo)
    LinearLayout itemCouponInfo;

    @BindView(R.id.must_used)
    TextView must_used;
    /**
     * Set once per holder at construction and compared to "3". Null or empty hides the must_used
     * tag.
     */
    String type;
    public CouponUnusedItemHolder(View itemView,String type) {
        super(itemView);
        this.type = type;
    }

    @Override
    public void setData(CouponBean data, int position) {
        // The begin and end times are each converted the same way: "000" is appended to
        // TimeUtil.getTime's result before parsing, which multiplies it by 1000.
        item_coupon_unused_time_tv.setText("有效期 : "
                + TimeUtil.getDateTimeNian(Long.parseLong(TimeUtil.getTime(data.getBeginTime()) + "000"))
                + " 至 " + TimeUtil.getDateTimeNian(Long.parseLong(TimeUtil.getTime(data.getEndTime()) + "000")));
        // Only the part before the first dot is shown, so "30.00" becomes "30".
        if(data.getMoney().indexOf(".")==-1){
            item_coupon_unused_money_tv.setText(data.getMoney());
        }else {
            String money = data.getMoney().substring(0,data.getMoney().indexOf("."));
            item_coupon_unused_money_tv.setText(money);
        }
        if (!TextUtils.isEmpty(type)){
            if (type.equals("3")){
                must_used.setVisibility(View.VISIBLE);
            }else {
                must_used.setVisibility(View.GONE);
            }
        }else {
            must_used.setVisibility(View.GONE);
        }
        // The notice shows only when TimeUtil.getDistance returns true for the end time and the
        // argument 5.
        if (TimeUtil.getDistance(data.getEndTime(),5)){
            item_coupon_time.setVisibility(View.VISIBLE);
        }else {
            item_coupon_time.setVisibility(View.GONE);
        }

        // Concatenating with "" turns a null remark into the text "null". That text is never
        // visible, because the empty or null branch below hides itemCouponInfo.
        tv_use_desc.setText(""+data.getRemark());
        tv_use_desc_more.setText(""+data.getRemark());
        // With no remark, only the expired-info text shows. Otherwise the info block is shown in
        // the form matching the bean's expanded flag.
        if (TextUtils.isEmpty(data.getRemark())){
            item_coupon_expired_info.setVisibility(View.VISIBLE);
            itemCouponInfo.setVisibility(View.GONE);
        }else {
            item_coupon_expired_info.setVisibility(View.GONE);
            itemCouponInfo.setVisibility(View.VISIBLE);

            // When expanded, tv_use_example_other and tv_use_desc_more show. When collapsed,
            // tv_use_example and tv_use_desc show. These pairs always have opposite visibility.
            tv_use_example.setVisibility(data.isExpanded() ? View.GONE : View.VISIBLE);
            tv_use_example_other.setVisibility(data.isExpanded() ? View.VISIBLE : View.GONE);
            tv_use_desc.setVisibility(data.isExpanded() ? View.GONE : View.VISIBLE);
            tv_use_desc_more.setVisibility(data.isExpanded() ? View.VISIBLE : View.GONE);
        }

        // Attached even when the info block is hidden. The handler captures this bind's bean, so a
        // tap changes that bean's flag.
        itemCouponInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped first and the views set to match, so a later setData on the
                // same bean draws the same form.
                if (data.isExpanded()){
                    data.setExpanded(false);
                        tv_use_example.setVisibility(View.VISIBLE);
                        tv_use_example_other.setVisibility(View.GONE);
                        tv_use_desc.setVisibility(View.VISIBLE);
                        tv_use_desc_more.setVisibility(View.GONE);
                }else {
                    data.setExpanded(true);
                        tv_use_example.setVisibility(View.GONE);
                        tv_use_example_other.setVisibility(View.VISIBLE);
                        tv_use_desc.setVisibility(View.GONE);
                        tv_use_desc_more.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
