/*
 * Shows one agent's total franchisee count and a paged list of franchisees, which a region picked
 * from a popup can narrow. initData reads agentId and sends two presenter requests: page 1 of the
 * details and the region list. Results arrive in handleMessage. A message with what 0 carries a
 * TotalAllianceBusinessDetails and goes to setData; one with what 1 carries region names and goes
 * to initJurisdiction. Pull-to-refresh, load-more and region selection share page, city and mData.
 * Each request sends the current page and city, and setData clears mData only when page is 1, so
 * later pages append.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.JurisdictionBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalAllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalAllianceBusinessDetails;
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.FranchiseesNumberPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter.FranchiseesNumberAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.supervision.adapter.JurisdictionAdapter;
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
 * @Description 当前区域总加盟商数
 */
public class FranchiseesNumberActivity extends BaseActivity<FranchiseesNumberPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;

    @BindView(R.id.franchisees_number_srl)
    SmartRefreshLayout franchisees_number_srl;
    @BindView(R.id.franchisees_number_tv)
    TextView franchisees_number_tv;
    @BindView(R.id.franchisees_number_rv)
    RecyclerView franchisees_number_rv;

    //遮罩
    @BindView(R.id.confirm_order_matte)
    View confirm_order_matte;

    /**
     * Latest details reply; setData reads the header total and the page's records from it.
     */
    private TotalAllianceBusinessDetails totalAllianceBusinessDetails;
    /**
     * List given to FranchiseesNumberAdapter; setData clears or extends it in place and then calls
     * notifyDataSetChanged.
     */
    private List<TotalAllianceBusinessBean> mData = new ArrayList<>();
    /**
     * Overwritten in initData by the "agentId" intent extra (null if the extra is absent) and sent
     * with every request.
     */
    private String agentId = "";
    /**
     * Region filter, empty until a region is picked in the popup, then sent with every page
     * request, including refresh and load-more.
     */
    private String city = "";

    //适配器
    private FranchiseesNumberAdapter franchiseesNumberAdapter;

    /**
     * 1-based page number, sent as a string, e.g. page 2 becomes "2".
     */
    private int page = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_franchisees_number;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        agentId = getIntent().getStringExtra("agentId");

        title_center_text.setText("当前区域总加盟商数");
        title_right_text.setText("区域筛选");
        title_right_text.setTextColor(ContextCompat.getColor(FranchiseesNumberActivity.this, R.color.color_666666));
        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(franchisees_number_rv, new LinearLayoutManager(this));
        franchiseesNumberAdapter = new FranchiseesNumberAdapter(mData, FranchiseesNumberActivity.this);
        franchisees_number_rv.setAdapter(franchiseesNumberAdapter);

        // Here page is 1 and city is still empty, so the first request is the unfiltered first
        // page.
        mPresenter.getTotalAllianceBusinessDetails(Message.obtain(this, "msg"), agentId, page + "", city);
        // The popup is built only when this reply arrives, so until then tapping the filter text
        // does nothing (see the null check in onClick).
        mPresenter.agentJurisdiction(Message.obtain(this, "msg"), agentId);

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        franchisees_number_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so page names the page asked for; setData steps
                // it back if that page comes back empty.
                page++;
                mPresenter.getTotalAllianceBusinessDetails(Message.obtain(FranchiseesNumberActivity.this, "msg"), agentId, page + "", city);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes setData clear mData before adding, so a refresh replaces
                // the list instead of appending to it.
                page = 1;
                mPresenter.getTotalAllianceBusinessDetails(Message.obtain(FranchiseesNumberActivity.this, "msg"), agentId, page + "", city);
            }
        });
    }

    /**
     * Shows the reply's total and merges its records into mData according to page. It assumes
     * getTotalAllianceBusinessDetails() on the reply is non-null.
     */
    private void setData() {
        franchisees_number_tv.setText(totalAllianceBusinessDetails.getTotalAllianceBusiness());
        // Only the first page replaces the list, whether it comes from a refresh, a region change
        // or the initial load.
        if (page == 1) {
            mData.clear();
        }
        // An empty later page rolls page back. Example: a load-more at page 3 returns no records,
        // page goes back to 2, and the next pull asks for 3 again rather than 4. Page 1 is never
        // decremented.
        if ((totalAllianceBusinessDetails.getTotalAllianceBusinessDetails().getRecords() == null || totalAllianceBusinessDetails.getTotalAllianceBusinessDetails().getRecords().size() == 0) && page != 1) {
            page--;
        }
        // With null records nothing is added, but the adapter is still notified, so a cleared
        // page-1 list shows as empty.
        if (totalAllianceBusinessDetails.getTotalAllianceBusinessDetails().getRecords() != null) {
            mData.addAll(totalAllianceBusinessDetails.getTotalAllianceBusinessDetails().getRecords());
        }
        franchiseesNumberAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public FranchiseesNumberPresenter obtainPresenter() {
        return new FranchiseesNumberPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Any message also stops a running load-more or refresh, so the header or footer does not
        // keep spinning.
        // A load-more that ends here brought no page, so page steps back for the next pull.
        if (franchisees_number_srl.getState() == RefreshState.Loading) {
            // The guard keeps page at 1 or above when a failed load-more started from page 1.
            if (page > 1) {
                page--;
            }
            franchisees_number_srl.finishLoadMore();
        }
        // Checked separately because a refresh and a load-more end through different calls.
        if (franchisees_number_srl.getState() == RefreshState.Refreshing) {
            franchisees_number_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // The spinner is stopped before binding, so success and failure (showMessage) both
                // end the loading state.
                if (franchisees_number_srl.getState() == RefreshState.Loading) {
                    franchisees_number_srl.finishLoadMore();
                }
                if (franchisees_number_srl.getState() == RefreshState.Refreshing) {
                    franchisees_number_srl.finishRefresh();
                }
                totalAllianceBusinessDetails = (TotalAllianceBusinessDetails) message.obj;
                setData();
                break;
            case 1:
                // Each string becomes one popup row in initJurisdiction.
                List<String> jurisdictions = (List<String>) message.obj;
                initJurisdiction(jurisdictions);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text:
                // Null until the region list reply has arrived.
                if (jurisdictionPopupWindow != null) {
                    // The overlay is hidden again by PoponDismissListener however the popup
                    // closes.
                    confirm_order_matte.setVisibility(View.VISIBLE);//显示遮罩
                    // The popup drops down below the line_view divider.
                    jurisdictionPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                }
                break;
        }
    }

    private JurisdictionAdapter jurisdictionAdapter;
    private List<JurisdictionBean> jurisdictionList = new ArrayList<>();

    /**
     * Index of the currently selected region; at 0 before any pick, although item 0 is not marked
     * selected then.
     */
    private int mPositionJurisdiction = 0;

    protected PopupWindow jurisdictionPopupWindow;

    /**
     * Wraps each region name in a JurisdictionBean, then builds the popup around a RecyclerView
     * whose item clicks set the filter and reload page 1.
     */
    private void initJurisdiction(List<String> jurisdictions) {
        for (int i = 0; i < jurisdictions.size(); i++) {
            jurisdictionList.add(new JurisdictionBean(jurisdictions.get(i)));
        }
        View view = getLayoutInflater().inflate(R.layout.popupwindow_category, null);
        // Full width (-1 is MATCH_PARENT), content height (-2 is WRAP_CONTENT), and focusable.
        jurisdictionPopupWindow = new PopupWindow(view, -1, -2, true);
        jurisdictionPopupWindow.setTouchable(true);
        jurisdictionPopupWindow.setOutsideTouchable(true);
        // A background drawable, here one with no bitmap, goes with setOutsideTouchable so that
        // taps outside can close the popup.
        jurisdictionPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        jurisdictionPopupWindow.setOnDismissListener(new PoponDismissListener());
        RecyclerView popupwindow_category_rv = (RecyclerView) view.findViewById(R.id.popupwindow_category_rv);

        ArtUtils.configRecyclerView(popupwindow_category_rv, new LinearLayoutManager(this));
        jurisdictionAdapter = new JurisdictionAdapter(jurisdictionList);
        popupwindow_category_rv.setAdapter(jurisdictionAdapter);
        jurisdictionAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, Object data, int position) {
                // The old mark is cleared before the new one is set, so clicking the already
                // selected row leaves it selected.
                jurisdictionList.get(mPositionJurisdiction).setSelect(false);
                jurisdictionList.get(position).setSelect(true);
                mPositionJurisdiction = position;
                jurisdictionAdapter.notifyDataSetChanged();
                city = jurisdictionList.get(position).getCity();
                // Resetting page makes setData replace the list with the filtered first page
                // instead of appending.
                page=1;
                mPresenter.getTotalAllianceBusinessDetails(Message.obtain(FranchiseesNumberActivity.this, "msg"), agentId, page + "", city);
                // Dismissing runs PoponDismissListener, which restores the window alpha and hides
                // the overlay.
                jurisdictionPopupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the window's alpha. Exactly 1 also clears FLAG_DIM_BEHIND and any other value adds it;
     * e.g. 0.5f dims the content behind the window.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * Runs on every dismiss, from a row click or an outside tap, putting alpha back to 1 and
     * hiding the overlay.
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            confirm_order_matte.setVisibility(View.GONE);
        }
    }
}
