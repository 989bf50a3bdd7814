/*
 * Binds one evaluation entry to a row: the evaluation text, the evaluator's name with a role label
 * picked from the entry's type code, and the service time. It holds no context and sets no click
 * handling. setData reads the bean directly, with no null check.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeEvaluateDetailsBean;

import me.jessyan.art.base.BaseHolder;

public class EvaluationSupervisionItemHolder extends BaseHolder<FranchiseeEvaluateDetailsBean.FranchiseeEvaluateDetails> {

    @BindView(R.id.item_evaluation_supervision_content_tv)
    TextView item_evaluation_supervision_content_tv;
    @BindView(R.id.item_evaluation_supervision_identity_tv)
    TextView item_evaluation_supervision_identity_tv;
    @BindView(R.id.item_evaluation_supervision_time_tv)
    TextView item_evaluation_supervision_time_tv;

    public EvaluationSupervisionItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(FranchiseeEvaluateDetailsBean.FranchiseeEvaluateDetails data, int position) {
        item_evaluation_supervision_content_tv.setText(data.getEvaluationContent());
        // The type string picks the role suffix: "0" adds (代理商), "1" adds (督导) and "2" adds
        // (片区业务经理) after the name. Any other value matches no case, so this call writes nothing to
        // the identity view. A switch on a null String throws NullPointerException.
        switch (data.getType()) {
            case "0":
                item_evaluation_supervision_identity_tv.setText(data.getName() + "(代理商)");
                break;
            case "1":
                item_evaluation_supervision_identity_tv.setText(data.getName() + "(督导)");
                break;
            case "2":
                item_evaluation_supervision_identity_tv.setText(data.getName() + "(片区业务经理)");
                break;
        }
        item_evaluation_supervision_time_tv.setText(data.getServiceTime());
    }
}
