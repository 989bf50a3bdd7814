/*
 * Shows a FAQ entry's title in a list row; each setData call copies FaqBean's title into the
 * single bound text view.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FaqBean;

import me.jessyan.art.base.BaseHolder;

public class FaqItemHolder extends BaseHolder<FaqBean> {

    @BindView(R.id.item_faq_title_tv)
    TextView item_faq_title_tv;

    public FaqItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(FaqBean data, int position) {
        item_faq_title_tv.setText(data.getTitle());
    }
}
