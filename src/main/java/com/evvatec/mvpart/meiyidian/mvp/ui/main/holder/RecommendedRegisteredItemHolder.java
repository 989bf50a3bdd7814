/*
 * Fills a row for one earnings record: an avatar loaded by Glide, a name, an explanation, a
 * creation time and the amount prefixed with "+". The type string given at construction decides
 * whether the VIP marker is touched. Only when it equals "0" is the marker hidden for ifVip "0"
 * and shown for any other value. For any other type, the marker keeps whatever visibility it
 * already has.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EarningsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class RecommendedRegisteredItemHolder extends BaseHolder<EarningsBean> {
    @BindView(R.id.item_recommended_registered_iv)
    CircleImageView item_recommended_registered_iv;
    @BindView(R.id.item_recommended_registered_vip_tv)
    TextView item_recommended_registered_vip_tv;
    @BindView(R.id.item_recommended_registered_name_tv)
    TextView item_recommended_registered_name_tv;
    @BindView(R.id.item_recommended_registered_phone_tv)
    TextView item_recommended_registered_phone_tv;
    @BindView(R.id.item_recommended_registered_time_tv)
    TextView item_recommended_registered_time_tv;
    @BindView(R.id.item_recommended_registered_money_tv)
    TextView item_recommended_registered_money_tv;
    /**
     * Fixed for the life of the holder. Null is allowed and behaves like any type other than "0".
     */
    private String mType;

    private Context mContext;

    public RecommendedRegisteredItemHolder(View itemView,Context mContext,String mType) {
        super(itemView);
        this.mContext = mContext;
        this.mType = mType;
    }

    @Override
    public void setData(EarningsBean data, int position) {
        // ic_user is used both as the placeholder and as the error image, so a missing avatar
        // still shows the default user icon.
        Glide.with(mContext)
                .load(data.getAvatar())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_user)
                        .error(R.mipmap.ic_user))
                .into(item_recommended_registered_iv);
        // The name view shows who the award came from, the phone view what it was for.
        item_recommended_registered_name_tv.setText(data.getName());
        item_recommended_registered_phone_tv.setText(data.getExplain());
        item_recommended_registered_time_tv.setText(data.getCreateTime());
        // The money string is shown as received. For example, "12.50" becomes "+12.50".
        item_recommended_registered_money_tv.setText("+"+data.getMoney());

        // mType is null-checked before equals. getIfVip() is not, so with type "0" a null ifVip
        // throws NullPointerException.
        if(mType != null && mType.equals("0")){
            if (data.getIfVip().equals("0")){
                item_recommended_registered_vip_tv.setVisibility(View.GONE);
            }else{
                item_recommended_registered_vip_tv.setVisibility(View.VISIBLE);
            }
        }
    }
}
