/*
 * Binds one CategoryBean to a checkbox row of the category filter list. The checkbox's checked
 * state follows the bean's select flag, and its label is the bean's name.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;

import me.jessyan.art.base.BaseHolder;

//商品分类筛选
public class ClassificationScreeningItemHolder extends BaseHolder<CategoryBean> {
    @BindView(R.id.item_classification_screening_check)
    CheckBox item_classification_screening_check;

    public ClassificationScreeningItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CategoryBean data, int position) {
        // Both branches set the state explicitly, so a recycled row never keeps the check mark
        // from the category it showed before.
        if (data.isSelect()) {
            item_classification_screening_check.setChecked(true);
        } else {
            item_classification_screening_check.setChecked(false);
        }
        item_classification_screening_check.setText(data.getName());
    }


}
