/*
 * Supplies list rows for EvaluateAgentBean items, each using item_received_evaluation and bound by
 * a ReceivedEvaluationItemHolder built from the row view alone.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EvaluateAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder.ReceivedEvaluationItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ReceivedEvaluationAdaoter extends DefaultAdapter<EvaluateAgentBean> {

    public ReceivedEvaluationAdaoter(List<EvaluateAgentBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<EvaluateAgentBean> getHolder(View v, int viewType) {
        // viewType is ignored, so the list holds one kind of row; no Context is passed to the
        // holder.
        return new ReceivedEvaluationItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_received_evaluation;
    }
}
