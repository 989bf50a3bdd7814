/*
 * Renders one specification option as a CheckBox. The CheckBox label is the option's value, and
 * its checked state mirrors the bean's check flag.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SpecificationsCheckBean;

import me.jessyan.art.base.BaseHolder;

public class SpecificationsCheckItemHolder extends BaseHolder<SpecificationsCheckBean> {


    @BindView(R.id.item_specifications_check)
    CheckBox item_specifications_check;

    public SpecificationsCheckItemHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void setData(SpecificationsCheckBean data, int position) {

        //规格属性
        item_specifications_check.setText(data.getValue());

        //是否默认选中
        if (data.isCheck()) {
            // Both branches set the state explicitly. A recycled row therefore never keeps the
            // checked state of the option it showed before.
            item_specifications_check.setChecked(true);
        } else {
            item_specifications_check.setChecked(false);
        }


    }
}
