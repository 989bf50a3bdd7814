/*
 * Fills one row from an EquityBean and starts FranchiseesSettledActivity when the row's button is
 * pressed. setData chooses the type label and tips text by gradeId, then sets the price and
 * synopsis text and installs a click listener. The listener captures the bound bean and passes its
 * id and gradeId as intent extras. The context given to the constructor is the one that starts the
 * activity.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.FranchiseesSettledActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class MerchantsSettledItemHolder extends BaseHolder<EquityBean> {


    @BindView(R.id.item_merchants_settled_type_tv)
    TextView item_merchants_settled_type_tv;
    @BindView(R.id.item_merchants_settled_price_tv)
    TextView item_merchants_settled_price_tv;
    @BindView(R.id.item_merchants_settled_content_tv)
    TextView item_merchants_settled_content_tv;
    @BindView(R.id.item_merchants_settled_normal_btn)
    Button item_merchants_settled_normal_btn;
    @BindView(R.id.item_merchants_settled_iv)
    RoundAngleImageView item_merchants_settled_iv;
    @BindView(R.id.item_merchants_settled_tips_tv)
    TextView item_merchants_settled_tips_tv;

    /**
     * Supplied by the caller and used only to start the activity from the button.
     */
    private Context mContext;

    public MerchantsSettledItemHolder(View itemView,Context context) {
        super(itemView);
        mContext=context;
    }
    @Override
    public void setData(final EquityBean data, int position) {

        // Grade ids "1", "2" and "3" share one tips text and differ only in the type label, and ""
        // gets its own label and tips. All four cases set the same image. An id matching no case
        // leaves the image, type and tips views with whatever they already held. A null id makes
        // the string switch throw.
        switch (data.getGradeId()) {
            case "1":
                item_merchants_settled_iv.setImageResource(R.mipmap.piv_vip);
                item_merchants_settled_type_tv.setText("加盟商");
                item_merchants_settled_tips_tv.setText("加入加盟商，能够享受以下服务");
                break;
            case "2":
                item_merchants_settled_iv.setImageResource(R.mipmap.piv_vip);
                item_merchants_settled_type_tv.setText("形象店");
                item_merchants_settled_tips_tv.setText("加入加盟商，能够享受以下服务");
                break;
            case "3":
                item_merchants_settled_iv.setImageResource(R.mipmap.piv_vip);
                item_merchants_settled_type_tv.setText("合伙人");
                item_merchants_settled_tips_tv.setText("加入加盟商，能够享受以下服务");
                break;
            case "":
                item_merchants_settled_iv.setImageResource(R.mipmap.piv_vip);
                item_merchants_settled_type_tv.setText("代理商");
                item_merchants_settled_tips_tv.setText("加入代理商，能够享受以下服务");
                break;
        }

        item_merchants_settled_price_tv.setText(data.getPrice());

        item_merchants_settled_content_tv.setText(data.getSynopsis());

        // Each bind installs a fresh listener in place of the old one, so a click always uses the
        // bean from the latest setData. data is final so the anonymous class can capture it.
        item_merchants_settled_normal_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are keyed "id" and "gradeId", and the receiving activity must read
                // the same keys.
                mContext.startActivity(new Intent(mContext, FranchiseesSettledActivity.class).putExtra("id",data.getId() ).putExtra("gradeId",data.getGradeId()));
            }
        });

    }
}
