/*
 * Attaches the three text views of EvaluationSupervisionItemHolder to a row, and later detaches
 * them. The constructor must run on the UI thread and fills each field from the row view by id.
 * unbind clears the fields and drops the holder, and a second unbind throws IllegalStateException.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class EvaluationSupervisionItemHolder_ViewBinding implements Unbinder {
    private EvaluationSupervisionItemHolder target;

    @UiThread
    public EvaluationSupervisionItemHolder_ViewBinding(EvaluationSupervisionItemHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the layout lacks the id or holds
        // something other than a TextView there.
        target.item_evaluation_supervision_content_tv = Utils.findRequiredViewAsType(source, R.id.item_evaluation_supervision_content_tv, "field 'item_evaluation_supervision_content_tv'", TextView.class);
        target.item_evaluation_supervision_identity_tv = Utils.findRequiredViewAsType(source, R.id.item_evaluation_supervision_identity_tv, "field 'item_evaluation_supervision_identity_tv'", TextView.class);
        target.item_evaluation_supervision_time_tv = Utils.findRequiredViewAsType(source, R.id.item_evaluation_supervision_time_tv, "field 'item_evaluation_supervision_time_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationSupervisionItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference makes any later unbind hit the check above. @CallSuper obliges an
        // overriding subclass to call this version.
        this.target = null;

        target.item_evaluation_supervision_content_tv = null;
        target.item_evaluation_supervision_identity_tv = null;
        target.item_evaluation_supervision_time_tv = null;
    }
}
