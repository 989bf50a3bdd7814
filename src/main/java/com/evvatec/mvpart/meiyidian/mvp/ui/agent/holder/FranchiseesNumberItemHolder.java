/*
 * Shows one franchisee in a list: avatar, name, city, parent agent and an expiry line. Two more
 * text views open detail screens. setData first fills the views from a TotalAllianceBusinessBean.
 * It then sets click listeners that capture that bean, so each click starts an activity for the
 * franchisee bound last. The Context given to the constructor serves both Glide and startActivity.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.TimeUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalAllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.MembersSoldNumberActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.ShippingStatisticsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class FranchiseesNumberItemHolder extends BaseHolder<TotalAllianceBusinessBean> {


    @BindView(R.id.item_franchisees_number_iv)
    CircleImageView item_franchisees_number_iv;
    @BindView(R.id.item_franchisees_number_name_tv)
    TextView item_franchisees_number_name_tv;
    @BindView(R.id.item_franchisees_number_address_tv)
    TextView item_franchisees_number_address_tv;
    @BindView(R.id.item_franchisees_number_time_tv)
    TextView item_franchisees_number_time_tv;
    @BindView(R.id.item_franchisees_number_shipping_statistics_tv)
    TextView item_franchisees_number_shipping_statistics_tv;
    @BindView(R.id.item_franchisees_number_agent_tv)
    TextView item_franchisees_number_agent_tv;
    @BindView(R.id.item_franchisees_number_members_sold_number_tv)
    TextView item_franchisees_number_members_sold_number_tv;

    /**
     * This serves both the avatar load and the launch of the two detail screens.
     */
    private Context mContext;

    public FranchiseesNumberItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }


    @Override
    public void setData(TotalAllianceBusinessBean data, int position) {
        if (data != null) {
            Glide.with(mContext)
                    .load(data.getAvatar())
                    .apply(new RequestOptions()
                            .error(R.mipmap.ic_user)
                            .placeholder(R.mipmap.ic_user)
                    )
                    .into(item_franchisees_number_iv);
            // The agent line is set visible on every bind, so a reused row shows it whatever state
            // it was left in.
            item_franchisees_number_agent_tv.setVisibility(View.VISIBLE);
            item_franchisees_number_agent_tv.setText("隶属代理商: " + data.getAgentName());
            item_franchisees_number_name_tv.setText(data.getName());
            item_franchisees_number_address_tv.setText(data.getCity());
            // The expiry string is read with pattern yyyy-MM-dd HH:mm:ss through TimeUtil.getTime.
            // TimeUtil.timeToStr then writes it out with pattern yyyy年MM月dd日, and the result is
            // wrapped as 加盟有效期: … 到期.
            item_franchisees_number_time_tv.setText("加盟有效期: " + TimeUtil.timeToStr(TimeUtil.getTime(data.getPastdueTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日") + "到期");

            // 出货统计
            item_franchisees_number_shipping_statistics_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends this franchisee's id as allianceBusinessId, plus type "2", to
                    // ShippingStatisticsActivity. setOnClickListener replaces any listener from an
                    // earlier bind, so a recycled row opens the franchisee it now shows.
                    mContext.startActivity(new Intent(mContext, ShippingStatisticsActivity.class)
                            .putExtra("allianceBusinessId", data.getId())
                            .putExtra("type", "2"));
                }
            });

            // 会员售卖数量
            item_franchisees_number_members_sold_number_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens MembersSoldNumberActivity with the allianceBusinessId extra alone, and
                    // no type extra.
                    mContext.startActivity(new Intent(mContext, MembersSoldNumberActivity.class)
                            .putExtra("allianceBusinessId", data.getId()));
                }
            });
        }
    }
}
