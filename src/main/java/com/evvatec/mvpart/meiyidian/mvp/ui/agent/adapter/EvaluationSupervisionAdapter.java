/*
 * Supplies list rows for FranchiseeEvaluateDetails items, using item_evaluation_supervision for
 * every viewType and one EvaluationSupervisionItemHolder per row.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeEvaluateDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder.EvaluationSupervisionItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class EvaluationSupervisionAdapter  extends DefaultAdapter<FranchiseeEvaluateDetailsBean.FranchiseeEvaluateDetails> {


    /**
     * The list goes to the base adapter as given; this adapter adds no state of its own.
     */
    public EvaluationSupervisionAdapter(List<FranchiseeEvaluateDetailsBean.FranchiseeEvaluateDetails> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<FranchiseeEvaluateDetailsBean.FranchiseeEvaluateDetails> getHolder(View v, int viewType) {
        // The holder is built from the row view alone; no Context or flag is passed, and viewType
        // is ignored.
        return new EvaluationSupervisionItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_evaluation_supervision;
    }
}
