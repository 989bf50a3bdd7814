/*
 * Shows one new franchisee in a list in one of two forms, chosen once per holder by the
 * isOtherRole flag. setData first writes the default form from the bean: the user name with 加盟商
 * added, the explanation, the agent name and the creation time. For the other-role form it then
 * overwrites all four text views with name, city, expiry and a labelled agent. The avatar loads
 * the same way in both forms.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.NewFranchiseeDetailsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class NewFranchiseeItemHolder extends BaseHolder<NewFranchiseeDetailsBean> {

    @BindView(R.id.item_new_franchisee_head_iv)
    CircleImageView item_new_franchisee_head_iv;
    @BindView(R.id.item_new_franchisee_name_tv)
    TextView item_new_franchisee_name_tv;
    @BindView(R.id.item_new_franchisee_city_tv)
    TextView item_new_franchisee_city_tv;
    @BindView(R.id.item_new_franchisee_agent_tv)
    TextView item_new_franchisee_agent_tv;
    @BindView(R.id.item_new_franchisee_time_tv)
    TextView item_new_franchisee_time_tv;

    private Context mContext;
    /**
     * Set at construction, so a holder never switches form between binds.
     */
    private boolean isOtherRole = false;

    public NewFranchiseeItemHolder(View itemView, Context context, boolean isOtherRole) {
        super(itemView);
        mContext = context;
        this.isOtherRole = isOtherRole;
    }

    @Override
    public void setData(NewFranchiseeDetailsBean data, int position) {
        Glide.with(mContext)
                .load(data.getAvatar())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_user)
                        .error(R.mipmap.ic_user)
                )
                .into(item_new_franchisee_head_iv);
        item_new_franchisee_name_tv.setText(data.getUserName() + "加盟商");
        item_new_franchisee_city_tv.setText(data.getExplain());
        item_new_franchisee_agent_tv.setText(data.getAgentName());
        item_new_franchisee_time_tv.setText(data.getCreateTime());
        // 其他角色时改为显示加盟商名称、城市、到期时间和隶属代理商
        if (isOtherRole) {
            // These four writes cover every text view set just above, so in this mode none of the
            // default values stays on screen. The agent line gains the 隶属代理商： label, written with
            // a full-width colon.
            item_new_franchisee_name_tv.setText(data.getName());
            item_new_franchisee_city_tv.setText(data.getCity());
            item_new_franchisee_time_tv.setText(data.getPastdueTime());
            item_new_franchisee_agent_tv.setText("隶属代理商：" + data.getAgentName());
        }
    }
}
