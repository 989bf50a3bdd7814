/*
 * Shows one DayEarningsBean in a list row: the amount with a plus sign, the explanation, the
 * creation time and a circular avatar loaded by Glide. The company TextView is hidden on every
 * bind. The Context from the constructor serves only the Glide avatar request.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DayEarningsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class TodayIncomeItemHolder extends BaseHolder<DayEarningsBean> {

    @BindView(R.id.item_today_income_iv)
    CircleImageView item_today_income_iv;
    @BindView(R.id.item_today_income_money_tv)
    TextView item_today_income_money_tv;
    @BindView(R.id.item_today_income_explain_tv)
    TextView item_today_income_explain_tv;
    @BindView(R.id.item_today_income_company_tv)
    TextView item_today_income_company_tv;
    @BindView(R.id.item_today_income_time_tv)
    TextView item_today_income_time_tv;

    /**
     * Context that Glide.with uses for the avatar request.
     */
    private Context mContext;

    public TodayIncomeItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(DayEarningsBean data, int position) {

        // A money value of 12.5 shows "+12.5"; the plus sign is prefixed whatever the value.
        item_today_income_money_tv.setText("+" + data.getMoney());
        item_today_income_explain_tv.setText(data.getExplain());
        item_today_income_time_tv.setText(data.getCreateTime());

        // Set on every bind, so the company line stays hidden in this list whatever the layout
        // declares.
        item_today_income_company_tv.setVisibility(View.GONE);
        // The avatar is center-cropped into the circular view, and ic_user is the image shown when
        // the load fails.
        Glide.with(mContext).load(data.getAvatar())
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(R.mipmap.ic_user)
                        .error(R.mipmap.ic_user))
                .into(item_today_income_iv);
    }
}
