/*
 * Displays the agents attached to one person, chosen by whichever of four intent extras is
 * present. initData reads the extras, fires a presenter request for each non-empty one, then
 * attaches the list adapter over the shared mData list and wires the back button. Results come
 * back through handleMessage: a message with what 0 carries a ManageAgentBean, which setData
 * writes into the count label and the list. Every request uses the same message target, so a
 * response from any of them lands in the same place, and the last one handled replaces the others.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.supervision.ManageAgentPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.supervision.adapter.ManageAgentAdaoter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ManageAgentActivity extends BaseActivity<ManageAgentPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.manage_agent_number_tv)
    TextView manage_agent_number_tv;
    @BindView(R.id.manage_agent_rv)
    RecyclerView manage_agent_rv;

    private ManageAgentBean manageAgentBean;
    private ManageAgentAdaoter manageAgentAdaoter;
    /**
     * Backing list owned by this activity and handed to the adapter; it is only changed in place,
     * so the adapter keeps seeing the same reference.
     */
    private List<ManageAgentBean.AgentDetailsBean> mData = new ArrayList<>();
    private String supervisorId = "";
    private String newRoleId = "";
    private String otherRoleUserId = "";
    private String regionalManagerId = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_manage_agent;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra yields null for an absent extra, which replaces the empty-string
        // defaults; the checks below therefore test both null and empty.
        supervisorId = getIntent().getStringExtra("supervisorId");
        newRoleId = getIntent().getStringExtra("newRoleId");
        otherRoleUserId = getIntent().getStringExtra("otherRoleUserId");
        regionalManagerId = getIntent().getStringExtra("regionalManagerId");

        title_center_text.setText("当前负责的代理商");
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(manage_agent_rv, new LinearLayoutManager(this));
        // Each identifier that is present triggers its own request, so supplying two extras issues
        // two requests whose results overwrite one another.
        if (supervisorId != null && !supervisorId.equals(""))
            mPresenter.getManageAgent(Message.obtain(this, "msg"), supervisorId);
        if (newRoleId != null && !newRoleId.equals(""))
            mPresenter.getManageAgentNewRole(Message.obtain(this, "msg"), newRoleId);
        if (otherRoleUserId != null && !otherRoleUserId.equals(""))
            mPresenter.getManageAgentOtherRole(Message.obtain(this, "msg"), otherRoleUserId);
        if (regionalManagerId != null && !regionalManagerId.equals(""))
            mPresenter.getManageAgentRegionalManager(Message.obtain(this, "msg"), regionalManagerId);
        manageAgentAdaoter = new ManageAgentAdaoter(mData);
        manage_agent_rv.setAdapter(manageAgentAdaoter);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    private void setData() {
        manage_agent_number_tv.setText(manageAgentBean.getAgentNum());
        // Clearing and refilling, rather than assigning a new list, keeps the adapter's reference
        // valid; notifyDataSetChanged then redraws every row.
        mData.clear();
        mData.addAll(manageAgentBean.getAgentDetails());
        manageAgentAdaoter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public ManageAgentPresenter obtainPresenter() {
        return new ManageAgentPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled, and its obj is cast to ManageAgentBean; any other code is
        // ignored.
        switch (message.what) {
            case 0:
                manageAgentBean = (ManageAgentBean) message.obj;
                setData();
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon just closes the screen; clicks on other views fall through the switch
            // untouched.
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
