/*
 * Fills one row of a wallet transaction list from a MonthConsumptionBean. setData turns the type
 * code into a fixed title, shows the order number after a prefix and the consume time as given,
 * then signs and colours the amount by status. The four TextView fields are filled by
 * MyPurseItemHolder_ViewBinding before setData can use them, and the Context passed to the
 * constructor is kept only to resolve colours.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MonthConsumptionBean;

import me.jessyan.art.base.BaseHolder;

public class MyPurseItemHolder extends BaseHolder<MonthConsumptionBean> {
    @BindView(R.id.item_my_purse_title_tv)
    TextView item_my_purse_title_tv;
    @BindView(R.id.item_my_purse_order_number_tv)
    TextView item_my_purse_order_number_tv;
    @BindView(R.id.item_my_purse_time_tv)
    TextView item_my_purse_time_tv;
    @BindView(R.id.item_my_purse_money_tv)
    TextView item_my_purse_money_tv;


    /**
     * Used by ContextCompat.getColor in setData, so it must be non-null by the time a row is
     * bound.
     */
    private Context mContext;

    public MyPurseItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(MonthConsumptionBean data, int position) {
        // The type is compared as text, so "3" matches but "03" or " 3" match nothing. A type
        // outside "0" to "20" leaves the title text as it was, and a null type throws
        // NullPointerException because a String switch calls hashCode.
        switch (data.getType()) {
            case "0":
                item_my_purse_title_tv.setText("购买商品");
                break;
            case "1":
                item_my_purse_title_tv.setText("购买套餐");
                break;
            case "2":
                item_my_purse_title_tv.setText("购买vip");
                break;
            case "3":
                item_my_purse_title_tv.setText("提现");
                break;
            case "4":
                item_my_purse_title_tv.setText("提现失败退款");
                break;
            case "5":
                item_my_purse_title_tv.setText("推荐用户注册");
                break;
            case "6":
                item_my_purse_title_tv.setText("推荐加盟商");
                break;
            case "7":
                item_my_purse_title_tv.setText("推荐代理商");
                break;
            case "8":
                item_my_purse_title_tv.setText("推荐消费奖励");
                break;
            case  "9":
                item_my_purse_title_tv.setText("用户到本店消费");
                break;
            case  "10":
                item_my_purse_title_tv.setText("用户到我邀请加盟店消费");
                break;
            case  "11":
                item_my_purse_title_tv.setText("区域消费奖励");
                break;
            case  "12":
                item_my_purse_title_tv.setText("区域新增加盟商");
                break;
            case  "13":
                item_my_purse_title_tv.setText("区域加盟商续费");
                break;
            case "14":
                item_my_purse_title_tv.setText("充值");
                break;
            case "15":
                item_my_purse_title_tv.setText("购买加盟商");
                break;
            case  "16":
                item_my_purse_title_tv.setText("购买代理商");
                break;
            case  "17":
                item_my_purse_title_tv.setText("投诉扣费");
                break;
            case  "18":
                item_my_purse_title_tv.setText("用户到我负责的加盟商消费");
                break;
            case  "19":
                item_my_purse_title_tv.setText("负责用户成为加盟商");
                break;
            case  "20":
                item_my_purse_title_tv.setText("负责的加盟商续费");
                break;
        }

        // The order number is appended after a fixed prefix, and a null number prints as the text
        // "null".
        item_my_purse_order_number_tv.setText("交易单号:" + data.getOrderNumber());
        item_my_purse_time_tv.setText(data.getConsumeTime());

        // Status "1" counts as a credit, so a money value of 50 shows as "+50" in color_39b8b0.
        // Any other status, including an empty one, shows "-50" in color_222222. A null status
        // throws here, since equals is called on it.
        if (data.getStatus().equals("1")) {
            item_my_purse_money_tv.setText("+" + data.getMoney());
            item_my_purse_money_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_39b8b0));
        } else {
            item_my_purse_money_tv.setText("-" + data.getMoney());
            item_my_purse_money_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_222222));
        }
    }
}
