/*
 * Fills one row of the VIP list from a MyVipBean and wires its two tap targets. setData shows the
 * name, a price or price range, a Glide-loaded image with a placeholder and a validity period,
 * then decides whether the auto-renewal row is shown. Tapping the equity text opens
 * MemberBenefitsActivity. Tapping the auto-renewal row opens AutoRenewalActivity when the static
 * bank card list in MyVIPActivity has entries, and otherwise shows a dialog that leads to
 * BankCardAddInputCardActivity.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.MyApplication;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyVipBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.BankCardAddInputCardActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MyVIPActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.AutoRenewalActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.MemberBenefitsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class MyVIPItemHolder extends BaseHolder<MyVipBean> {

    @BindView(R.id.item_my_vip_name_tv)
    TextView item_my_vip_name_tv;
    @BindView(R.id.item_my_vip_price_tv)
    TextView item_my_vip_price_tv;
    @BindView(R.id.item_my_vip_img_iv)
    RoundAngleImageView item_my_vip_img_iv;
    @BindView(R.id.item_my_vip_equity_tv)
    TextView item_my_vip_equity_tv;
    @BindView(R.id.item_my_vip_time)
    TextView item_my_vip_time;
    @BindView(R.id.item_my_vip_auto_ll)
    RelativeLayout item_my_vip_auto_ll;
    @BindView(R.id.item_my_vip_auto_status_tv)
    TextView item_my_vip_auto_status_tv;

    /**
     * Used for Glide, for starting activities and for building the dialog; showing an AlertDialog
     * needs an Activity context.
     */
    private Context mContext;

    public MyVIPItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(final MyVipBean data, int position) {
        item_my_vip_name_tv.setText(data.getName());
        String price = "";
        double minPrice = data.getPriceRange().getMinPrice();
        double maxPrice = data.getPriceRange().getMaxPrice();
        // Prices are doubles joined into a string, so a min and max of 99 both give "99.0", while
        // 99 and 199 give "99.0-199.0". Exact == picks between the single and range forms.
        if (minPrice == maxPrice) {
            price = price + minPrice;
        } else {
            price = price + minPrice + "-" + maxPrice;
        }
        item_my_vip_price_tv.setText(price);

        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei);
        Glide.with(mContext).load(data.getImage()).apply(options).into(item_my_vip_img_iv);
        // The listener captures this row's data, so rebinding a recycled view replaces it with the
        // new item's id and renewal flag.
        item_my_vip_equity_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, MemberBenefitsActivity.class).putExtra("type", "1")
                        .putExtra("automaticRenewal", data.getAutomaticRenewal()).putExtra("id", data.getId()));
            }
        });

        // automaticRenewal "1" shows as on, and any other value except "2" shows as off. For "2"
        // the row is hidden.
        if (!data.getAutomaticRenewal().equals("2")) {
            item_my_vip_auto_ll.setVisibility(View.VISIBLE);
            if (data.getAutomaticRenewal().equals("1")) {
                item_my_vip_auto_status_tv.setText("已开启");
            } else {
                item_my_vip_auto_status_tv.setText("未开启");
            }
        } else {
            item_my_vip_auto_ll.setVisibility(View.GONE);
        }

        // This runs after the visibility branch above so that bankQuickPay 0 hides the row
        // whatever automaticRenewal says. Moved earlier, the VISIBLE set above would undo it.
        if (MyApplication.bankQuickPay == 0){

            item_my_vip_auto_ll.setVisibility(View.GONE);

        }

        item_my_vip_auto_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The card list is read at tap time, not at bind time, so cards added after the
                // row was bound are counted. The list must be non-null here.
                if (MyVIPActivity.bankCardBeans.size() > 0) {
                    Intent intent = new Intent(mContext, AutoRenewalActivity.class);
                    intent.putExtra("automaticRenewal", data.getAutomaticRenewal());
                    intent.putExtra("vipid", data.getId());
                    mContext.startActivity(intent);
                } else {
                    showbindBankCardDialog();
                }

            }
        });

        // Every hyphen in both times becomes a dot, and the two are joined with a hyphen inside
        // the parentheses. A null time throws.
        item_my_vip_time.setText("(有效期：" + data.getCreateTime().replaceAll("-", ".") + "-" + data.getPastdueTime().replaceAll("-", ".") + ")");
    }

    private void showbindBankCardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bind_bankcard, null, false);

        TextView confirm = (TextView) view.findViewById(R.id.confirm_tv);
        TextView cancle = (TextView) view.findViewById(R.id.cancel_tv);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        // A final copy, so the anonymous listeners below can reference the dialog.
        final AlertDialog finalDialog = dialog;
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is cancelled before the card activity starts, so it is not left open
                // when the user comes back.
                finalDialog.cancel();
                mContext.startActivity(new Intent(mContext, BankCardAddInputCardActivity.class).putExtra("from", "MyVipActivity"));
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.cancel();
            }
        });
        dialog.show();

    }
}
