/*
 * Binds one member-sale record from a VipNumberDetailsBean into a row whose view ids carry the
 * cumulative-income names. It loads the avatar via Glide and sets an amount with a plus sign in
 * front, an explanation and a creation time. Unlike the income holder, it does not check for a
 * null bean and does not center-crop the image.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipNumberDetailsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

/**
 * ================================================
 * 会员数量
 *
 */

public class MembersSoldNumberItemHolder extends BaseHolder<VipNumberDetailsBean> {

    @BindView(R.id.item_cumulative_income_iv)
    CircleImageView item_cumulative_income_iv;
    @BindView(R.id.item_cumulative_income_money_tv)
    TextView item_cumulative_income_money_tv;
    @BindView(R.id.item_cumulative_income_content_tv)
    TextView item_cumulative_income_content_tv;
    @BindView(R.id.item_cumulative_income_time_tv)
    TextView item_cumulative_income_time_tv;

    private Context mContext;

    public MembersSoldNumberItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(VipNumberDetailsBean data, int position) {
        // Glide.with uses the constructor's Context. The ic_user mipmap shows while the image
        // loads and if the load fails.
        Glide.with(mContext)
                .load(data.getAvatar())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_user)
                        .error(R.mipmap.ic_user))
                .into(item_cumulative_income_iv);
        // An amount of 8 shows as "+8".
        item_cumulative_income_money_tv.setText("+" + data.getMoney());
        item_cumulative_income_content_tv.setText(data.getExplain());
        item_cumulative_income_time_tv.setText(data.getCreateTime());
    }
}
