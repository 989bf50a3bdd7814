/*
 * Binds one jurisdiction entry to a row: the city name becomes the checkbox label, and the entry's
 * select flag sets the checked state. The checkbox field must be bound through the matching view
 * binding before setData is called.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.JurisdictionBean;

import me.jessyan.art.base.BaseHolder;

/**
 * 管辖_item布局
 */

public class JurisdictionItemHolder extends BaseHolder<JurisdictionBean> {

    @BindView(R.id.item_jurisdiction_name_check)
    CheckBox item_jurisdiction_name_check;

    public JurisdictionItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(JurisdictionBean data, int position) {

        item_jurisdiction_name_check.setText(data.getCity());
        // Set on every bind, so a recycled row does not keep the previous entry's tick.
        item_jurisdiction_name_check.setChecked(data.isSelect());
    }
}
