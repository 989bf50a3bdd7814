/*
 * Shows one search-history entry as the text of a list row. A tap on the row's delete icon is
 * posted over EventBus under the tag "delHistory", carrying the row's position, so that a
 * subscriber can remove that entry.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;

import me.jessyan.art.base.BaseHolder;

import org.simple.eventbus.EventBus;

public class SearchRecordItemHolder extends BaseHolder<String> {


    @BindView(R.id.item_search_record_name_tv)
    TextView item_search_record_name_tv;
    @BindView(R.id.item_search_record_del_iv)
    ImageView item_search_record_del_iv;

    public SearchRecordItemHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each call installs a new click listener, which replaces the previous one. The posted
     * position is therefore the position from the most recent bind of this row.
     */
    @Override
    public void setData(String data, int position) {

        //设置名称
        item_search_record_name_tv.setText(data);

        //删除某条记录
        item_search_record_del_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(position, "delHistory");
            }
        });

    }
}
