/*
 * Fills one list row of income records from a TotalEarningsBean. setData writes the amount, the
 * explanation and the creation time into three text views, and loads the avatar into a round image
 * through Glide. The @BindView fields must be attached to the row before setData runs. The Context
 * passed to the constructor is kept only for the Glide call.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalEarningsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

/**
 * ================================================
 * 累计收益
 *
 */
public class CumulativeIncomeItemHolder extends BaseHolder<TotalEarningsBean> {


    @BindView(R.id.item_cumulative_income_iv)
    CircleImageView item_cumulative_income_iv;
    @BindView(R.id.item_cumulative_income_money_tv)
    TextView item_cumulative_income_money_tv;
    @BindView(R.id.item_cumulative_income_content_tv)
    TextView item_cumulative_income_content_tv;
    @BindView(R.id.item_cumulative_income_time_tv)
    TextView item_cumulative_income_time_tv;

    /**
     * Glide.with is the only place this is used.
     */
    private Context mContext;

    public CumulativeIncomeItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(TotalEarningsBean data, int position) {
        // A null bean skips every write, and nothing in the row is cleared.
        if (data != null) {
            // The amount gets a plus sign in front, so 12.5 shows as "+12.5". The getter's own
            // text form is used unchanged.
            item_cumulative_income_money_tv.setText("+" + data.getMoney());
            item_cumulative_income_content_tv.setText(data.getExplain());
            item_cumulative_income_time_tv.setText(data.getCreateTime());
            // The avatar is center-cropped to fill the circle. The ic_user mipmap shows while it
            // loads and stays if the load fails.
            Glide.with(mContext)
                    .load(data.getAvatar())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .error(R.mipmap.ic_user)
                            .placeholder(R.mipmap.ic_user))
                    .into(item_cumulative_income_iv);
        }
    }
}
