/*
 * Shows the logged-in user's member purchase orders in a pull-to-refresh list that loads more
 * pages on demand. initData connects the adapter to mData and asks the presenter for page 1. The
 * refresh and load-more callbacks move the page counter and request again. The presenter answers
 * through handleMessage, which stops the refresh layout's spinner, replaces or appends rows
 * depending on page, and redraws the list. showMessage also stops any running refresh or
 * load-more.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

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
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipOrderBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.MemberPurchaseRecordPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.MemberPurchaseRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MemberPurchaseRecordActivity extends BaseActivity<MemberPurchaseRecordPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.member_purchase_record_srl)
    SmartRefreshLayout member_purchase_record_srl;
    @BindView(R.id.member_purchase_record_rv)
    RecyclerView member_purchase_record_rv;
    /**
     * Handed to the adapter once. Rows are cleared and added in this same list, then the adapter
     * is notified.
     */
    private List<VipOrderBean> mData = new ArrayList<>();
    private MemberPurchaseRecordAdapter memberPurchaseRecordAdapter;
    /**
     * One-based page number sent to the presenter as text. It is raised before each load-more and
     * stepped back when a later page comes back empty.
     */
    private int page = 1;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_member_purchase_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("优享记录");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(member_purchase_record_rv, new LinearLayoutManager(this));
        memberPurchaseRecordAdapter = new MemberPurchaseRecordAdapter(mData, this);
        member_purchase_record_rv.setAdapter(memberPurchaseRecordAdapter);
        // The user id comes from the stored login info, and the page is sent as a string, e.g.
        // "1".
        mPresenter.getByVipOrder(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "");
        initListener();


    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        member_purchase_record_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves forward before the request, so handleMessage sees the new page
                // when it decides whether to clear or append.
                page++;
                mPresenter.getByVipOrder(Message.obtain(MemberPurchaseRecordActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the answer replace mData instead of adding to it.
                page = 1;
                mPresenter.getByVipOrder(Message.obtain(MemberPurchaseRecordActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "");
            }
        });

    }


    @Nullable
    @Override
    public MemberPurchaseRecordPresenter obtainPresenter() {
        return new MemberPurchaseRecordPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Whichever of load-more or refresh is running is finished, so the indicator stops after a
        // message is shown.
        if (member_purchase_record_srl.getState() == RefreshState.Loading) {
            member_purchase_record_srl.finishLoadMore();
        }
        if (member_purchase_record_srl.getState() == RefreshState.Refreshing) {
            member_purchase_record_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Only what 0 is handled, and its obj is read as a list of VipOrderBean. Other codes
            // do nothing.
            case 0:
                if (member_purchase_record_srl.getState() == RefreshState.Loading) {
                    member_purchase_record_srl.finishLoadMore();
                }
                if (member_purchase_record_srl.getState() == RefreshState.Refreshing) {
                    member_purchase_record_srl.finishRefresh();
                }
                List<VipOrderBean> vipOrderBeanList = (List<VipOrderBean>) message.obj;
                // Page 1 means a first load or a pull-to-refresh, so old rows are dropped before
                // the new ones go in.
                if (page == 1) {
                    mData.clear();
                }

                // A null or empty later page steps the counter back, so the next load-more asks
                // for that page again. For example, if page 3 is empty, page returns to 2 and the
                // next pull requests 3 again. Page 1 is left as it is.
                if (vipOrderBeanList==null||vipOrderBeanList.size()== 0){
                    if (page != 1){
                        page--;
                    }
                }

                if (vipOrderBeanList != null) {
                    mData.addAll(vipOrderBeanList);
                }
                // A full redraw covers both the replace case and the append case.
                memberPurchaseRecordAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }

    }
}
