/*
 * Fills one address row: name, phone, city followed directly by site with no separator, and a
 * default checkbox ticked only when status equals "0", with null counting as not default. Delete,
 * edit and checkbox taps do no work here. Each posts the row position to the default event bus
 * under its own tag, and subscribers to those tags act on it. Listeners are set again on every
 * bind, so a recycled row posts its current position.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AddressBean;

import me.jessyan.art.base.BaseHolder;

import org.simple.eventbus.EventBus;

public class AddressItemHolder extends BaseHolder<AddressBean> {


    @BindView(R.id.item_address_name_tv)
    TextView item_address_name_tv;//姓名

    @BindView(R.id.item_address_phone_tv)
    TextView item_address_phone_tv;//手机号

    @BindView(R.id.item_address_details_tv)
    TextView item_address_details_tv;//具体地址

    @BindView(R.id.item_address_default_check)
    CheckBox item_address_default_check;//是否选中

    @BindView(R.id.item_address_delete_tv)
    TextView item_address_delete_tv;//删除

    @BindView(R.id.item_address_edit_tv)
    TextView item_address_edit_tv;//编辑


    public AddressItemHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setData(AddressBean data, int position) {
        item_address_name_tv.setText(data.getConsignee());
        item_address_phone_tv.setText(data.getPhone());
        item_address_details_tv.setText(data.getCity() + data.getSite());
        if(data.getStatus()!=null && data.getStatus().equals("0")){
            item_address_default_check.setChecked(true);
        }else{
            item_address_default_check.setChecked(false);
        }



        item_address_delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(position, "DeleteAddress");
            }
        });

        item_address_edit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(position, "EditAddress");
            }
        });


        // A CheckBox toggles its own checked state on tap before this listener runs, so the shown
        // tick changes even before the row is bound again.
        item_address_default_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(position, "UpdateDefault");
            }
        });

    }


}
