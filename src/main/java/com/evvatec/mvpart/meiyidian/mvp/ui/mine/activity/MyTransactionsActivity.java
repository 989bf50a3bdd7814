/*
 * Shows the signed-in user's transaction records one page at a time, in a list with
 * pull-to-refresh and load-more. initData sets up the title bar and adapter and asks the presenter
 * for page 1. The reply comes back through handleMessage with what 0, is stored in walletBean, and
 * setData merges its records into mData. Refresh and onRestart reset the page to 1, and load-more
 * raises it first. Tapping an item opens its details, passing the record's id and type.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MonthConsumptionBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WalletBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.MyPursePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.MyPurseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MyTransactionsActivity extends BaseActivity<MyPursePresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.my_purse_rv)
    RecyclerView myPurseRv;
    @BindView(R.id.my_purse_srl)
    SmartRefreshLayout myPurseSrl;
    @BindView(R.id.my_purse_date_tv)
    TextView myPurseDateTv;
    @BindView(R.id.my_purse_expend_tv)
    TextView myPurseExpendTv;
    @BindView(R.id.my_purse_income_tv)
    TextView myPurseIncomeTv;
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    /**
     * Created in initData over mData. setData changes mData in place and then calls
     * notifyDataSetChanged on this adapter.
     */
    private MyPurseAdapter myPurseAdapter;
    /**
     * Rows in display order; the item-click handler indexes into it by adapter position. Page 1
     * replaces the contents and later pages append.
     */
    private List<MonthConsumptionBean> mData=new ArrayList<>();
    /**
     * One-based page number, sent to the presenter as a string, e.g. page 2 goes as "2". setData
     * lowers it again when a later page comes back empty.
     */
    private int page=1;
    /**
     * Latest wallet response, written in handleMessage just before setData reads it.
     */
    private WalletBean walletBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_transactions;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleRightText.setText("筛选");
        titleRightText.setVisibility(View.VISIBLE);

        titleCenterText.setText("交易记录");
        titleCenterText.setVisibility(View.VISIBLE);

        titleBackImg.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(myPurseRv, new LinearLayoutManager(this));
        myPurseAdapter = new MyPurseAdapter(mData, this);
        myPurseRv.setAdapter(myPurseAdapter);
        // The first request asks for page "1" for the signed-in user's id. The result comes back
        // asynchronously through handleMessage.
        mPresenter.getWallet(Message.obtain(this, "msg"),""+page, LoginUserInfoUtil.getLoginUserInfoBean().getId());
        Date date = new Date();
        // Puts the current year and month in the date label in the pattern yyyy年MM月. It is set
        // only once, here.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        myPurseDateTv.setText(sdf.format(date));
        // Must run after myPurseAdapter is created, because it registers the item-click listener
        // on that adapter.
        initListener();

    }

    private void initListener() {
        titleBackImg.setOnClickListener(this);
        titleRightText.setOnClickListener(this);
        myPurseAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // position indexes mData, so the extras come from the same record the tapped row
                // shows.
                startActivity(new Intent(MyTransactionsActivity.this, TransactionDetailsActivity.class)
                        .putExtra("userConsumptionId",mData.get(position).getId())
                        .putExtra("type",mData.get(position).getType()));
            }
        });

        myPurseSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request is sent. If that page returns no records,
                // setData steps it back, e.g. page 3 empty → page 2, so the next load-more asks
                // for 3 again.
                page++;
                mPresenter.getWallet(Message.obtain(MyTransactionsActivity.this, "msg"),""+page, LoginUserInfoUtil.getLoginUserInfoBean().getId());

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts from the first page, which setData treats as a full
                // replacement of mData.
                page = 1;
                mPresenter.getWallet(Message.obtain(MyTransactionsActivity.this, "msg"),""+page, LoginUserInfoUtil.getLoginUserInfoBean().getId());

            }
        });
    }

    private void setData() {
        // Ends whichever SmartRefreshLayout animation started the request. Without this the
        // load-more or refresh indicator would keep spinning.
        if (myPurseSrl.getState() == RefreshState.Loading) {
            myPurseSrl.finishLoadMore();
        }
        if (myPurseSrl.getState() == RefreshState.Refreshing) {
            myPurseSrl.finishRefresh();
        }
        if (page == 1) {
            mData.clear();
        }
        // A null or empty record list counts as the end of the data. On page 1 the page stays 1
        // and the list is just left empty.
        if (walletBean.getMonthConsumption().getRecords()==null ||walletBean.getMonthConsumption().getRecords().size() == 0) {
            // no more records: stay on the previous page
            if (page != 1) page--;
        }
        // Only non-null records are appended. Together with the clear above, a page-1 refresh that
        // returns null leaves an empty list.
        if (walletBean.getMonthConsumption().getRecords() != null) {
            mData.addAll(walletBean.getMonthConsumption().getRecords());
        }
        myPurseAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public MyPursePresenter obtainPresenter() {
        return new MyPursePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages from the presenter go to a snackbar. A null message fails at checkNotNull
        // before any display.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Code 0 carries a WalletBean in obj. Any other code is ignored here.
        if (message.what==0) {
            walletBean = (WalletBean) message.obj;
            setData();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) wires the @BindView fields and the @OnClick method once the base
        // class has run its own onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, e.g. from details or filtering, reloads from page 1 so the
        // list is rebuilt rather than appended to.
        page=1;
        mPresenter.getWallet(Message.obtain(this, "msg"),""+page, LoginUserInfoUtil.getLoginUserInfoBean().getId());

    }

    @OnClick(R.id.title_right_text)
    public void onViewClicked() {
        startActivity(new Intent(this, DetailScreeningActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled here; it closes the screen.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
