/*
 * Finds the eleven views of EvaluationAgentActivity by id under a root view, casts each to its
 * field type and assigns it. unbind clears them again. No click listeners are set here, since the
 * activity registers its own in initListener. unbind works once, and a second call throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluationAgentActivity_ViewBinding implements Unbinder {
    private EvaluationAgentActivity target;

    @UiThread
    public EvaluationAgentActivity_ViewBinding(EvaluationAgentActivity target) {
        // Uses the window's decor view as the root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationAgentActivity_ViewBinding(EvaluationAgentActivity target, View source) {
        // Kept so that unbind can reach the activity. Setting it to null marks the binding as
        // cleared.
        this.target = target;

        // Each lookup fails, quoting its description, when the id is absent or the view has
        // another type. Lookups run in order, so an earlier failure leaves the later fields unset.
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.evaluation_agent_agent_name_iv = Utils.findRequiredViewAsType(source, R.id.evaluation_agent_agent_name_iv, "field 'evaluation_agent_agent_name_iv'", CircleImageView.class);
        target.evaluation_agent_agent_name_tv = Utils.findRequiredViewAsType(source, R.id.evaluation_agent_agent_name_tv, "field 'evaluation_agent_agent_name_tv'", TextView.class);
        target.evaluation_agent_tv = Utils.findRequiredViewAsType(source, R.id.evaluation_agent_tv, "field 'evaluation_agent_tv'", TextView.class);
        target.evaluation_agent_supervision_name_iv = Utils.findRequiredViewAsType(source, R.id.evaluation_agent_supervision_name_iv, "field 'evaluation_agent_supervision_name_iv'", CircleImageView.class);
        target.evaluation_agent_supervision_name_tv = Utils.findRequiredViewAsType(source, R.id.evaluation_agent_supervision_name_tv, "field 'evaluation_agent_supervision_name_tv'", TextView.class);
        target.evaluation_supervision_tv = Utils.findRequiredViewAsType(source, R.id.evaluation_supervision_tv, "field 'evaluation_supervision_tv'", TextView.class);
        target.evaluation_agent_description_web = Utils.findRequiredViewAsType(source, R.id.evaluation_agent_description_web, "field 'evaluation_agent_description_web'", WebView.class);
        target.evaluation_agent_rv = Utils.findRequiredViewAsType(source, R.id.evaluation_agent_rv, "field 'evaluation_agent_rv'", RecyclerView.class);
        target.evaluation_agent_srl = Utils.findRequiredViewAsType(source, R.id.evaluation_agent_srl, "field 'evaluation_agent_srl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationAgentActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field, so any use afterward gives null. The listeners set in initListener
        // stay on the views, because this binding does not track them.
        target.title_back_img = null;
        target.title_center_text = null;
        target.evaluation_agent_agent_name_iv = null;
        target.evaluation_agent_agent_name_tv = null;
        target.evaluation_agent_tv = null;
        target.evaluation_agent_supervision_name_iv = null;
        target.evaluation_agent_supervision_name_tv = null;
        target.evaluation_supervision_tv = null;
        target.evaluation_agent_description_web = null;
        target.evaluation_agent_rv = null;
        target.evaluation_agent_srl = null;
    }
}
