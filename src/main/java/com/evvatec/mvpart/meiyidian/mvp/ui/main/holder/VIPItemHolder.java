/*
 * Fills a card for one VIP tier: its name, a tip sentence built around the name, the price, a
 * benefits text and an image. The benefits text depends on the tier's ifBuyVip value. The buy
 * button opens MemberBenefitsActivity with three extras: type "0", the tier's id and the position
 * this card was bound at.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.LoadByVipTypeBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.MemberBenefitsActivity;

import me.jessyan.art.base.BaseHolder;

public class VIPItemHolder extends BaseHolder<LoadByVipTypeBean> {
    @BindView(R.id.item_vip_name_tv)
    TextView item_vip_name_tv;
    @BindView(R.id.item_vip_tips_tv)
    TextView item_vip_tips_tv;
    @BindView(R.id.item_vip_benefits_tv)
    TextView item_vip_benefits_tv;
    @BindView(R.id.item_vip_price_tv)
    TextView item_vip_price_tv;
    @BindView(R.id.item_vip_buy_btn)
    Button item_vip_buy_btn;
    @BindView(R.id.iv_vip_image)
    ImageView iv_vip_image;

    /**
     * Used both for the Glide image load and for starting the benefits activity from the button.
     */
    private Context mContext;

    public VIPItemHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
    }

    @Override
    public void setData(final LoadByVipTypeBean data, final int position) {
        item_vip_name_tv.setText(data.getName());
        // The tier's name appears both in the name view and inside this sentence.
        item_vip_tips_tv.setText("购买"+data.getName()+"，能够享受以下服务");
        item_vip_price_tv.setText(data.getPrice());
        // "0" selects the no-VIP synopsis, and any other value selects the yes-VIP one. A null
        // ifBuyVip throws NullPointerException.
        if (data.getIfBuyVip().equals("0")){
            item_vip_benefits_tv.setText(data.getNoVipSynopsis());
        }else{
            item_vip_benefits_tv.setText(data.getYesVipSynopsis());
        }
        Glide.with(mContext)
                .load(data.getImage())
                .into(iv_vip_image);
        // A new listener is set on each bind, capturing data and position from this call, so the
        // index extra is the bind-time position.
        item_vip_buy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, MemberBenefitsActivity.class).putExtra("type","0").putExtra("id",data.getId()).putExtra("index",position));
            }
        });
    }
}
