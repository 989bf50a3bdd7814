/*
 * Shows a paged list of franchise records plus a running total for whichever of four ids
 * (supervisor, new role, other role, regional manager) arrived in the launching intent, with two
 * dropdown filters for region and agent. initData reads the ids and, for each non-empty one, asks
 * the presenter for a details page, an agent list and a region list; replies come back through
 * handleMessage, where message.what 0 fills the list, 1 builds the agent popup and 2 builds the
 * region popup. The fields city, agentId and page are shared by every details request: picking a
 * filter or pulling to refresh resets page to 1, and loading more advances it. Each checkbox shows
 * or hides its popup, and dismissing either popup unchecks both boxes and restores window alpha.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.JurisdictionBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalAllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalAllianceBusinessDetails;
import com.evvatec.mvpart.meiyidian.mvp.presenter.supervision.ManageFranchiseePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter.FranchiseesNumberAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.supervision.adapter.JurisdictionAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.supervision.adapter.SelectAgentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Only the back button is routed through onClick; the checkboxes, refresh layout and popup lists
 * each get their own listeners in initListener and the popup builders.
 */
public class ManageFranchiseeActivity extends BaseActivity<ManageFranchiseePresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.confirm_order_matte)
    View confirm_order_matte;
    @BindView(R.id.franchisees_number_rv)
    RecyclerView franchisees_number_rv;
    /**
     * The adapter is built over mData itself, so setData changes that same list in place and then
     * notifies; assigning a new list to mData would leave the adapter showing stale rows.
     */
    private FranchiseesNumberAdapter franchiseesNumberAdapter;
    private List<TotalAllianceBusinessBean> mData = new ArrayList<>();
    @BindView(R.id.manage_franchisee_area_check)
    CheckBox manage_franchisee_area_check;
    @BindView(R.id.manage_franchisee_agent_check)
    CheckBox manage_franchisee_agent_check;
    /**
     * Both popups stay null until the presenter replies with what 1 or 2, and the checkbox
     * listeners test for null, so ticking a box before then only flips the box.
     */
    protected PopupWindow agentPopupWindow;
    protected PopupWindow jurisdictionPopupWindow;
    /**
     * These empty defaults are replaced in initData by getStringExtra, which yields null for a
     * missing extra; that is why every use checks both null and "".
     */
    private String supervisorId = "";
    private String newRoleId = "";
    private String otherRoleUserId = "";
    private String regionalManagerId = "";
    /**
     * city and agentId stay empty until a region or agent is picked, and they go into every
     * details request together with page.
     */
    private String city = "";
    private String agentId = "";
    private ManageAgentBean manageAgentBean;
    private List<JurisdictionBean> jurisdictionList = new ArrayList<>();
    /**
     * Index of the item last marked selected in each popup. Starting at 0 means the first pick
     * clears item 0's flag even if it was never set.
     */
    private int mPosition = 0;
    private int mPositionJurisdiction = 0;
    /**
     * One-based page number, sent to the presenter as text through page + "".
     */
    private int page = 1;
    @BindView(R.id.franchisees_number_tv)
    TextView franchisees_number_tv;
    @BindView(R.id.manage_franchisee_srl)
    SmartRefreshLayout manage_franchisee_srl;
    private TotalAllianceBusinessDetails totalAllianceBusinessDetails;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_manage_franchisee;  //视图id
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Normally only one of these four extras is set, but nothing enforces that; each non-empty
        // id below starts its own set of requests, and all replies go to the same handleMessage.
        supervisorId = getIntent().getStringExtra("supervisorId");
        newRoleId = getIntent().getStringExtra("newRoleId");
        otherRoleUserId = getIntent().getStringExtra("otherRoleUserId");
        regionalManagerId = getIntent().getStringExtra("regionalManagerId");

        title_center_text.setText("当前区域总加盟商数");
        title_right_text.setText("区域筛选");
        title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        // The right-hand title text is hidden, and onClick has no case for it, so tapping it does
        // nothing.
        title_right_text.setVisibility(View.GONE);
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(franchisees_number_rv, new LinearLayoutManager(this));
        franchiseesNumberAdapter = new FranchiseesNumberAdapter(mData, this);
        franchisees_number_rv.setAdapter(franchiseesNumberAdapter);
        // Three requests per id kind: the first details page (replied as what 0), the agent list
        // (what 1) and the region list (what 2). With city and agentId still empty, the first page
        // is unfiltered.
        if (supervisorId != null && !supervisorId.equals("")) {
            mPresenter.getTotalAllianceBusinessDetails(Message.obtain(this, "msg"), supervisorId, city,
                    agentId, page + "");//区域查看详情
            mPresenter.getManageAgent(Message.obtain(this, "msg"), supervisorId);
            mPresenter.supervisorJurisdiction(Message.obtain(this, "msg"), supervisorId);//区域数据
        }
        if (newRoleId != null && !newRoleId.equals("")) {
            mPresenter.getTotalAllianceBusinessDetailsNewRole(Message.obtain(this, "msg"), newRoleId, city,
                    agentId, page + "");//新建角色查看详情
            mPresenter.getManageAgentNewRole(Message.obtain(this, "msg"), newRoleId);
            mPresenter.newRoleJurisdiction(Message.obtain(this, "msg"), newRoleId);//新角色数据
        }
        if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
            mPresenter.getTotalAllianceBusinessDetailsOtherRole(Message.obtain(this, "msg"), otherRoleUserId, city, agentId, page + "");
            mPresenter.getManageAgentOtherRole(Message.obtain(this, "msg"), otherRoleUserId);
            mPresenter.supervisorJurisdictionOtherRole(Message.obtain(this, "msg"), otherRoleUserId);//区域数据
        }
        if (regionalManagerId != null && !regionalManagerId.equals("")) {
            mPresenter.getTotalAllianceBusinessDetailsRegionalManager(Message.obtain(this, "msg"), regionalManagerId, city, agentId, page + "");
            mPresenter.getManageAgentRegionalManager(Message.obtain(this, "msg"), regionalManagerId);
            mPresenter.regionalManagerJurisdiction(Message.obtain(this, "msg"), regionalManagerId);
        }
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        // Ticking a box shows the dim mask and drops its popup below line_view; unticking
        // dismisses it and hides the mask.
        manage_franchisee_area_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (jurisdictionPopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        jurisdictionPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        jurisdictionPopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);
                    }
                }
            }
        });
        manage_franchisee_agent_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (agentPopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        agentPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        agentPopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Load more moves page forward before asking; if that page comes back empty, setData moves
        // page back, so the next load asks for the same number again.
        manage_franchisee_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: on page 2, a swipe asks for page 3; if it returns no records, page
                // drops back to 2 and the next swipe asks for 3 again.
                page = page + 1;
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetails(Message.obtain(ManageFranchiseeActivity.this, "msg"), supervisorId, city,
                            agentId, page + "");//区域查看详情
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsNewRole(Message.obtain(ManageFranchiseeActivity.this, "msg"), newRoleId, city,
                            agentId, page + "");//新建角色查看详情
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsOtherRole(Message.obtain(ManageFranchiseeActivity.this, "msg"), otherRoleUserId, city,
                            agentId, page + "");
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsRegionalManager(Message.obtain(ManageFranchiseeActivity.this, "msg"), regionalManagerId, city,
                            agentId, page + "");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes setData clear mData before adding the fresh records.
                page = 1;
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetails(Message.obtain(ManageFranchiseeActivity.this, "msg"), supervisorId, city,
                            agentId, page + "");//区域查看详情
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsNewRole(Message.obtain(ManageFranchiseeActivity.this, "msg"), newRoleId, city,
                            agentId, page + "");//新建角色查看详情
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsOtherRole(Message.obtain(ManageFranchiseeActivity.this, "msg"), otherRoleUserId, city,
                            agentId, page + "");
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsRegionalManager(Message.obtain(ManageFranchiseeActivity.this, "msg"), regionalManagerId, city,
                            agentId, page + "");
                }
            }
        });
    }

    /**
     * Runs for every what-0 reply. It ends whichever gesture is running, replaces or extends mData
     * depending on page, shows the total, and refreshes the list.
     */
    private void setData() {
        // The state is checked first so that only a load or refresh actually in progress gets
        // finished; replies to filter picks arrive with the layout idle.
        if (manage_franchisee_srl.getState() == RefreshState.Loading) {
            manage_franchisee_srl.finishLoadMore();
        }
        if (manage_franchisee_srl.getState() == RefreshState.Refreshing) {
            manage_franchisee_srl.finishRefresh();
        }
        // Page 1 replaces the list, so a filter change or refresh never mixes old rows with new
        // ones.
        if (page == 1) {
            mData.clear();
        }
        franchisees_number_tv.setText(totalAllianceBusinessDetails.getTotalAllianceBusiness());
        // An empty or null page past the first undoes the increment made in onLoadMore; page 1
        // stays at 1, so an empty first page just leaves the list cleared.
        if (totalAllianceBusinessDetails.getTotalAllianceBusinessDetails().getRecords() == null ||
                totalAllianceBusinessDetails.getTotalAllianceBusinessDetails().getRecords().size() == 0) {
            if (page != 1) {
                page = page - 1;
            }
        }
        // A null record list adds nothing; on page 1 the list has already been cleared, so the
        // screen shows no rows.
        if (totalAllianceBusinessDetails.getTotalAllianceBusinessDetails().getRecords() != null) {
            mData.addAll(totalAllianceBusinessDetails.getTotalAllianceBusinessDetails().getRecords());
        }
        franchiseesNumberAdapter.notifyDataSetChanged();
    }

    @Override
    @Nullable
    public ManageFranchiseePresenter obtainPresenter() {
        // The presenter is built from the app component taken from this activity's context.
        return new ManageFranchiseePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // what 0 carries a details page, 1 the agent list, 2 a list of city names; any other code
        // is ignored.
        switch (message.what) {
            case 0:
                totalAllianceBusinessDetails = (TotalAllianceBusinessDetails) message.obj;
                setData();
                break;
            case 1:
                manageAgentBean = (ManageAgentBean) message.obj;
                initAgent();
                break;
            case 2:
                // This local city shadows the field of the same name and only feeds the region
                // popup; the city filter field is left unchanged here.
                List<String> city = (List<String>) message.obj;
                initJurisdiction(city);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                this.finish();
                break;
        }
    }

    /**
     * Builds a new agent popup each time an agent list arrives, replacing the previous
     * agentPopupWindow reference; the checkbox listener then opens whichever popup is current.
     */
    private void initAgent() {
        //加载布局
        View statusView = this.getLayoutInflater().inflate(R.layout.popupwindow_category, null);
        //实例化
        agentPopupWindow = new PopupWindow(statusView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        agentPopupWindow.setTouchable(true);
        agentPopupWindow.setOutsideTouchable(true);
        // An empty background drawable is what lets the outside-touch setting dismiss the popup on
        // older platform versions.
        agentPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // The shared dismiss listener keeps both checkboxes in step with the popups however a
        // popup closes.
        agentPopupWindow.setOnDismissListener(new ManageFranchiseeActivity.PoponDismissListener());
        RecyclerView popupwindow_category_rv = statusView.findViewById(R.id.popupwindow_category_rv);
        ArtUtils.configRecyclerView(popupwindow_category_rv, new LinearLayoutManager(this));
        SelectAgentAdapter selectAgentAdapter = new SelectAgentAdapter(manageAgentBean.getAgentDetails());
        popupwindow_category_rv.setAdapter(selectAgentAdapter);
        selectAgentAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Single selection: the old index is cleared before the new one is set, then
                // mPosition moves. Tapping the item that is already selected clears and re-sets
                // it, so it stays selected.
                manageAgentBean.getAgentDetails().get(mPosition).setSelect(false);
                manageAgentBean.getAgentDetails().get(position).setSelect(true);
                mPosition = position;
                selectAgentAdapter.notifyDataSetChanged();
                // The chosen agent's id becomes the filter, and page goes back to 1 so the reply
                // replaces the list with the first filtered page. This popup is not dismissed
                // after a pick, unlike the region popup.
                agentId = manageAgentBean.getAgentDetails().get(position).getAgentId();
                page = 1;
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetails(Message.obtain(ManageFranchiseeActivity.this, "msg"), supervisorId, city,
                            agentId, page + "");//区域查看详情
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsNewRole(Message.obtain(ManageFranchiseeActivity.this, "msg"), newRoleId, city,
                            agentId, page + "");//新建角色查看详情
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsOtherRole(Message.obtain(ManageFranchiseeActivity.this, "msg"), otherRoleUserId, city,
                            agentId, page + "");
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsRegionalManager(Message.obtain(ManageFranchiseeActivity.this, "msg"), regionalManagerId, city,
                            agentId, page + "");
                }
            }
        });
    }

    /**
     * Wraps each city name in a JurisdictionBean, appended to jurisdictionList, which the region
     * adapter then shows.
     */
    private void initJurisdiction(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            jurisdictionList.add(new JurisdictionBean(list.get(i)));
        }
        //加载布局
        View statusView = this.getLayoutInflater().inflate(R.layout.popupwindow_category, null);
        //实例化
        jurisdictionPopupWindow = new PopupWindow(statusView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        jurisdictionPopupWindow.setTouchable(true);
        jurisdictionPopupWindow.setOutsideTouchable(true);
        jurisdictionPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        jurisdictionPopupWindow.setOnDismissListener(new ManageFranchiseeActivity.PoponDismissListener());
        RecyclerView popupwindow_category_rv = statusView.findViewById(R.id.popupwindow_category_rv);
        ArtUtils.configRecyclerView(popupwindow_category_rv, new LinearLayoutManager(this));
        JurisdictionAdapter jurisdictionAdapter = new JurisdictionAdapter(jurisdictionList);
        popupwindow_category_rv.setAdapter(jurisdictionAdapter);
        jurisdictionAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Same single-selection step as the agent list, tracked by mPositionJurisdiction.
                jurisdictionList.get(mPositionJurisdiction).setSelect(false);
                jurisdictionList.get(position).setSelect(true);
                mPositionJurisdiction = position;
                jurisdictionAdapter.notifyDataSetChanged();
                // The chosen city becomes the filter read by the requests below; page is reset to
                // 1 so the first filtered page replaces the list.
                ManageFranchiseeActivity.this.city = jurisdictionList.get(position).getCity();
                page = 1;
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetails(Message.obtain(ManageFranchiseeActivity.this, "msg"), supervisorId, city,
                            agentId, page + "");//区域查看详情
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsNewRole(Message.obtain(ManageFranchiseeActivity.this, "msg"), newRoleId, city,
                            agentId, page + "");//新建角色查看详情
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsOtherRole(Message.obtain(ManageFranchiseeActivity.this, "msg"), otherRoleUserId, city,
                            agentId, page + "");
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsRegionalManager(Message.obtain(ManageFranchiseeActivity.this, "msg"), regionalManagerId, city,
                            agentId, page + "");
                }
                // Dismissing here fires PoponDismissListener, which unchecks the region box and,
                // through its listener, hides the mask.
                jurisdictionPopupWindow.dismiss();
            }
        });
    }

    //设置窗口背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // An alpha of exactly 1 also clears the dim-behind flag, and any other value sets it. The
        // code here only ever calls this with 1f.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }


    // 内部类：popwindow消失的监听
    class PoponDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Runs for both popups. Unchecking a box that was ticked fires its checkbox listener,
         * which hides the mask; a box that was already unticked fires nothing. Example: the user
         * taps outside the open region popup, the popup closes, this unticks the region box, and
         * its listener hides confirm_order_matte.
         */
        @Override
        public void onDismiss() {
            //在dismiss中恢复透明度
            backgroundAlpha(1f);
            manage_franchisee_area_check.setChecked(false);
            manage_franchisee_agent_check.setChecked(false);
        }
    }
}
