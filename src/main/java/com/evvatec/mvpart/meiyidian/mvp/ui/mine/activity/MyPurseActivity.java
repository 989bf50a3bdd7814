/*
 * Shows the user's wallet: the balance, expense and income totals, this month's transaction list,
 * and optionally a bank-card withdrawal row. initData sets up the transparent title bar and the
 * list, then asks the presenter for the wallet, and also for the bank-card list when
 * MyApplication.bankQuickPay is nonzero. Results come back through handleMessage keyed by
 * message.what: 0 feeds setData and 1 updates the card count. mData is shared by setData, the
 * adapter and the item click handler, and page decides whether setData replaces the rows or
 * appends to them. onRestart fetches again so the figures are current when the user comes back.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.MyApplication;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MonthConsumptionBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WalletBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.MyPursePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.MyPurseAdapter;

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

/**
 * Describe: 我的钱包
 */
public class MyPurseActivity extends BaseActivity<MyPursePresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_bg_ll)
    LinearLayout titleBgLl;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.my_purse_list)
    RelativeLayout myPurseList;
    @BindView(R.id.my_purse_balance_tv)
    TextView my_purse_balance_tv;
    @BindView(R.id.my_purse_expend_tv)
    TextView my_purse_expend_tv;
    @BindView(R.id.my_purse_income_tv)
    TextView my_purse_income_tv;
    @BindView(R.id.my_purse_date_tv)
    TextView my_purse_date_tv;
    @BindView(R.id.my_purse_rv)
    RecyclerView my_purse_rv;
    @BindView(R.id.my_purse_recharge_tv)
    TextView my_purse_recharge_tv;
    @BindView(R.id.my_purse_withdraw_tv)
    TextView my_purse_withdraw_tv;
    @BindView(R.id.my_bank_card_withdraw_tv)
    RelativeLayout myBankCardWithdrawTv;

    private MyPurseAdapter myPurseAdapter;
    /**
     * Backing list for the transaction rows. setData edits it in place and item clicks index into
     * it, so its order must match what the adapter shows.
     */
    private List<MonthConsumptionBean> mData = new ArrayList<>();
    private WalletBean walletBean;
    /**
     * Page number sent to getWallet. At 1, setData clears mData first; any other value appends. In
     * this class it only drops in setData or returns to 1 in onRestart.
     */
    private int page = 1;
    @BindView(R.id.my_bank_card_withdraw_count)
    TextView my_bank_card_withdraw_count;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_purse2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setVisibility(View.GONE);
        title_right_text.setTextColor(ContextCompat.getColor(this, R.color.white));
        title_back_img.setVisibility(View.VISIBLE);
        titleBgLl.setBackgroundColor(Color.TRANSPARENT);
        ArtUtils.configRecyclerView(my_purse_rv, new LinearLayoutManager(this));
        myPurseAdapter = new MyPurseAdapter(mData, this);
        my_purse_rv.setAdapter(myPurseAdapter);
        // The page number is sent as a string, and both requests answer through handleMessage.
        mPresenter.getWallet(Message.obtain(this, "msg"), page + "", LoginUserInfoUtil.getLoginUserInfoBean().getId());
        // When bankQuickPay is 0 the withdrawal row is hidden and no card list is requested.
        if (MyApplication.bankQuickPay == 0) {
            myBankCardWithdrawTv.setVisibility(View.GONE);
        } else {
            mPresenter.getBankCardList(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }

        Date d = new Date();
        // Uses the device's default locale and time zone, so the label shows the current local
        // year and month.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        my_purse_date_tv.setText(formatter.format(d));
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        my_purse_recharge_tv.setOnClickListener(this);
        my_purse_withdraw_tv.setOnClickListener(this);
        myBankCardWithdrawTv.setOnClickListener(this);
        myPurseList.setOnClickListener(this);
        myPurseAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Sends the id and type of the row at the clicked position in mData to the detail
                // screen.
                startActivity(new Intent(MyPurseActivity.this, TransactionDetailsActivity.class)
                        .putExtra("userConsumptionId", mData.get(position).getId())
                        .putExtra("type", mData.get(position).getType()));
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {
        // The balance is shown as returned, while expense and income get a ￥ prefix.
        my_purse_balance_tv.setText(walletBean.getBalance());
        my_purse_expend_tv.setText("￥" + walletBean.getExpend());
        my_purse_income_tv.setText("￥" + walletBean.getIncome());
        if (page == 1) {
            mData.clear();
        }
        // A null or empty record list on a later page steps page back by one; for example, page 3
        // returning nothing sets page to 2. Page 1 is never lowered.
        if (walletBean.getMonthConsumption().getRecords() == null || walletBean.getMonthConsumption().getRecords().size() == 0) {
            if (page != 1) {
                page = page - 1;
            }
        }
        // Null records are skipped so addAll is never given null, and an empty first page still
        // leaves mData cleared.
        if (walletBean.getMonthConsumption().getRecords() != null) {
            mData.addAll(walletBean.getMonthConsumption().getRecords());
        }
        // The adapter is notified after all edits, so the list redraws once per response.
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
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Stores the wallet before setData, which reads every figure from this field.
                walletBean = (WalletBean) message.obj;
                setData();
                break;
            case 1: //银行卡列表
                List<BankCardBean> bankCardBeans = (List<BankCardBean>) message.obj;
                // With no cards, the count text keeps whatever the layout sets.
                if (bankCardBeans.size() > 0) {
                    my_bank_card_withdraw_count.setText(bankCardBeans.size() + "张");
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img: // 返回
                finish();
                break;
            case R.id.title_right_text: // 交易记录
            // The title's right text and the monthly summary block both open the same transactions
            // screen.
            case R.id.my_purse_list: // 本月收支明细
                startActivity(new Intent(MyPurseActivity.this, MyTransactionsActivity.class));
                break;
            case R.id.my_purse_recharge_tv: //充值
                startActivity(new Intent(MyPurseActivity.this, RechargeActivity.class));
                break;
            case R.id.my_purse_withdraw_tv: //提现
                startActivity(new Intent(MyPurseActivity.this, WithdrawActivity.class));
                break;
            case R.id.my_bank_card_withdraw_tv: //银行卡提现
                startActivity(new Intent(MyPurseActivity.this, BankCardActivity.class));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resetting to 1 makes the next setData replace the list rather than append to it.
        // Returning from the recharge, withdraw or detail screens then shows fresh totals without
        // duplicate rows.
        page = 1;
        mPresenter.getWallet(Message.obtain(this, "msg"), page + "", LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
