/*
 * Shows one selectable alliance-business option as a checkbox. Its check state comes from the
 * bean's select flag, and its label comes from the bean's name.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyAllianceBusinessBean;

import me.jessyan.art.base.BaseHolder;

public class MyAllianceBusinessItemHolder extends BaseHolder<MyAllianceBusinessBean> {

    /**
     * Filled by MyAllianceBusinessItemHolder_ViewBinding through a direct field write, so the
     * field cannot be private.
     */
    @BindView(R.id.item_classification_screening_check)
    CheckBox item_classification_screening_check;

    public MyAllianceBusinessItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MyAllianceBusinessBean data, int position) {
        // Both branches set the check state, because a recycled row would otherwise keep the state
        // of the item it showed before.
        if (data.isSelect()){
            item_classification_screening_check.setChecked(true);
        }else {
            item_classification_screening_check.setChecked(false);
        }
        item_classification_screening_check.setText(data.getName());
    }
}
