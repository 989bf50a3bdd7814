/*
 * Shows one EvaluateAgentBean in a list row by writing its service time into the single TextView
 * that the matching _ViewBinding class fills.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EvaluateAgentBean;

import me.jessyan.art.base.BaseHolder;

public class ReceivedEvaluationItemHolder extends BaseHolder<EvaluateAgentBean> {

    @BindView(R.id.item_received_evaluation_time_tv)
    TextView item_received_evaluation_time_tv;

    public ReceivedEvaluationItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(EvaluateAgentBean data, int position) {
        // data is dereferenced directly, so a null item throws; the text is replaced on every
        // bind, so a reused row shows the new item's time.
        item_received_evaluation_time_tv.setText(data.getServiceTime());
    }
}
