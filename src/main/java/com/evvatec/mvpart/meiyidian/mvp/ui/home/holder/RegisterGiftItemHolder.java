/*
 * Shows one register-gift entry in a list. setData copies a RegisterGiftBean's selection flag,
 * cover image, name, specification, price and VIP price into the bound views. The @BindView fields
 * are filled by RegisterGiftItemHolder_ViewBinding and must be bound before setData runs. The
 * context passed to the constructor is kept only for Glide image loading.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.RegisterGiftBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class RegisterGiftItemHolder extends BaseHolder<RegisterGiftBean> {

    @BindView(R.id.item_register_gift_check)
    CheckBox item_register_gift_check;
    @BindView(R.id.item_register_gift_iv)
    RoundAngleImageView item_register_gift_iv;
    @BindView(R.id.item_register_gift_name_tv)
    TextView item_register_gift_name_tv;
    @BindView(R.id.item_register_gift_specification_ll)
    LinearLayout item_register_gift_specification_ll;
    @BindView(R.id.item_register_gift_specification_tv)
    TextView item_register_gift_specification_tv;
    @BindView(R.id.item_register_gift_price_tv)
    TextView item_register_gift_price_tv;
    /**
     * The id comes from the classified-goods naming rather than the register-gift one, so this
     * item's layout must still define it or binding fails.
     */
    @BindView(R.id.item_classified_goods_vip_price_tv)
    TextView item_classified_goods_vip_price_tv;
    @BindView(R.id.item_register_gift_num_tv)
    TextView item_register_gift_num_tv;

    private Context mContext;

    public RegisterGiftItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(RegisterGiftBean data, int position) {
        // The checkbox is set on every bind, true or false, so a reused row never keeps the
        // previous item's check state.
        item_register_gift_check.setChecked(data.isSelect());
        // centerCrop fills the rounded image. The same placeholder shows while loading and when
        // the load fails.
        Glide.with(mContext).load(data.getCoverImg()).apply(new RequestOptions().centerCrop()
                .placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(item_register_gift_iv);
        item_register_gift_name_tv.setText(data.getName());
        // A null or empty value hides the whole specification row; for example, a value of "500ml"
        // shows it.
        if (data.getValue() != null && !data.getValue().equals("")) {
            item_register_gift_specification_ll.setVisibility(View.VISIBLE);
        } else {
            item_register_gift_specification_ll.setVisibility(View.GONE);
        }
        // The text is written even when the row is hidden, so a recycled row never carries over
        // the previous item's specification.
        item_register_gift_specification_tv.setText(data.getValue());
        item_register_gift_price_tv.setText(data.getPrice());
        item_classified_goods_vip_price_tv.setText(data.getVipPrice());
        // Quantity is always shown as 1, whatever the bean holds.
        item_register_gift_num_tv.setText("1");
    }

}
