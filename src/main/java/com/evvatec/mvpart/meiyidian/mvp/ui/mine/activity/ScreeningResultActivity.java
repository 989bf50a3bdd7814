/*
 * Shows the result of a wallet-record filter. It reads the filter values passed in the Intent and
 * echoes them into summary text views, then asks the presenter for the first page of matching
 * records. `initData` runs setup in a fixed order: read extras, build the list and its adapter,
 * fill the summary through `setData`, send the request, then attach listeners. The presenter's
 * reply comes back in `handleMessage` as a `WalletBean` under `what` 0. `setResultData` writes its
 * totals and appends its records to `mData`, the list the adapter shares. Tapping a record opens
 * `TransactionDetailsActivity` with that record's id and type.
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

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MonthConsumptionBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WalletBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ScreeningResultPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.MyPurseAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ScreeningResultActivity extends BaseActivity<ScreeningResultPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.screening_result_order_number_tv)
    TextView screening_result_order_number_tv;
    @BindView(R.id.screening_result_time_tv)
    TextView screening_result_time_tv;
    @BindView(R.id.screening_result_type_tv)
    TextView screening_result_type_tv;
    @BindView(R.id.screening_result_expend_tv)
    TextView screening_result_expend_tv;
    @BindView(R.id.screening_result_income_tv)
    TextView screening_result_income_tv;
    @BindView(R.id.screening_result_rv)
    RecyclerView screening_result_rv;

    private MyPurseAdapter myPurseAdapter;
    /**
     * This is the same list instance handed to `MyPurseAdapter`, so it is changed in place with
     * `clear`/`addAll` and followed by `notifyDataSetChanged`. Assigning a new list here would
     * leave the adapter showing the old one.
     */
    private List<MonthConsumptionBean> mData = new ArrayList<>();
    /**
     * A 1-based page number, sent to the presenter as text. `setResultData` clears the list only
     * on page 1 and steps this back when a later page returns no records.
     */
    private int page = 1;
    /**
     * Each of these four filter values comes from an Intent extra and is null when that extra was
     * not supplied; `setData` treats null the same as empty.
     */
    private String startTime;
    private String endTime;
    private String orderNumber;
    private String type;
    private WalletBean walletBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_screening_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        orderNumber = getIntent().getStringExtra("orderNumber");
        type = getIntent().getStringExtra("type");

        title_center_text.setText("明细筛选");

        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(screening_result_rv, new LinearLayoutManager(this));
        myPurseAdapter = new MyPurseAdapter(mData, this);
        screening_result_rv.setAdapter(myPurseAdapter);
        // The summary depends only on the extras, so it is filled before the request and shows
        // even if the request never answers.
        setData();
        // `Message.obtain(this, ...)` ties the reply to this view so that it arrives in
        // `handleMessage`. `page` is sent as a string, "1" on first load, together with the
        // logged-in user's id.
        mPresenter.getWalletScreening(Message.obtain(this, "msg"), page + "",
                LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                startTime,
                endTime,
                orderNumber,
                type
        );
        // This has to come after the adapter is created, because `initListener` sets the item
        // click listener on `myPurseAdapter`.
        initListener();
    }

    /**
     * Fills the three summary fields, each falling back to the no-data placeholder when its input
     * is null or empty. The time range needs both ends present; one missing end shows the
     * placeholder.
     */
    private void setData() {
        if (orderNumber == null || orderNumber.equals("")) {
            screening_result_order_number_tv.setText("暂无数据");
        } else {
            screening_result_order_number_tv.setText(orderNumber);
        }

        if (startTime == null || startTime.equals("") || endTime == null || endTime.equals("")) {
            screening_result_time_tv.setText("暂无数据");
        } else {
            screening_result_time_tv.setText(startTime + " 至 " + endTime);
        }

        if (type == null || type.equals("")) {
            screening_result_type_tv.setText("暂无数据");
        } else {
            // `type` holds comma-separated codes. Each code from "0" to "17" appends its label
            // plus a comma, and any other code is skipped silently. For example, "3,14" builds
            // "提现,充值,".
            String[] split = type.split(",");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                switch (list.get(i)) {
                    case "0":
                        stringBuffer.append("购买商品,");
                        break;
                    case "1":
                        stringBuffer.append("购买套餐,");
                        break;
                    case "2":
                        stringBuffer.append("购买vip,");
                        break;
                    case "3":
                        stringBuffer.append("提现,");
                        break;
                    case "4":
                        stringBuffer.append("提现失败退款,");
                        break;
                    case "5":
                        stringBuffer.append("推荐用户注册,");
                        break;
                    case "6":
                        stringBuffer.append("推荐加盟商,");
                        break;
                    case "7":
                        stringBuffer.append("推荐代理商,");
                        break;
                    case "8":
                        stringBuffer.append("推荐消费奖励,");
                        break;
                    case "9":
                        stringBuffer.append("用户到本店消费,");
                        break;
                    case "10":
                        stringBuffer.append("用户到我邀请加盟店消费,");
                        break;
                    case "11":
                        stringBuffer.append("区域消费奖励,");
                        break;
                    case "12":
                        stringBuffer.append("区域新增加盟商,");
                        break;
                    case "13":
                        stringBuffer.append("区域加盟商续费,");
                        break;
                    case "14":
                        stringBuffer.append("充值,");
                        break;
                    case "15":
                        stringBuffer.append("购买加盟商,");
                        break;
                    case "16":
                        stringBuffer.append("购买代理商,");
                        break;
                    case "17":
                        stringBuffer.append("投诉扣费,");
                        break;
                }
            }
            String typeList = stringBuffer.toString();
            // Drops the trailing comma, so "提现,充值," becomes "提现,充值". If no code matched, the
            // buffer is empty and is left as is, so the view shows an empty string rather than the
            // placeholder.
            String typeList2 = typeList.isEmpty() ? typeList : typeList.substring(0, typeList.length() - 1);
            screening_result_type_tv.setText(typeList2);
        }


    }

    /**
     * Assumes `walletBean` and its `getMonthConsumption()` are non-null; only the records list is
     * null-checked. The totals are overwritten on every reply, while the list is reset only for
     * page 1.
     */
    private void setResultData() {
        screening_result_expend_tv.setText("￥" + walletBean.getExpend());
        screening_result_income_tv.setText("￥" + walletBean.getIncome());

        if (page == 1) {
            mData.clear();
        }
        // An empty later page moves `page` back by one, so it keeps pointing at the last page that
        // had data. For example, an empty page 3 sets `page` to 2. Page 1 is never decremented.
        if (walletBean.getMonthConsumption().getRecords() == null || walletBean.getMonthConsumption().getRecords().size() == 0) {
            if (page != 1) {
                page--;
            }
        }
        if (walletBean.getMonthConsumption().getRecords() != null) {
            mData.addAll(walletBean.getMonthConsumption().getRecords());
        }
        myPurseAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        myPurseAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // `position` indexes `mData` directly, which relies on the adapter rows matching
                // `mData` one to one.
                startActivity(new Intent(ScreeningResultActivity.this, TransactionDetailsActivity.class).putExtra("userConsumptionId", mData.get(position).getId()).putExtra("type",mData.get(position).getType()));
            }
        });
    }

    @Nullable
    @Override
    public ScreeningResultPresenter obtainPresenter() {
        // The presenter is built from the application component found through this context.
        return new ScreeningResultPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Only `what` 0 is handled, and its `obj` is cast to `WalletBean`; other codes are
        // ignored.
        switch (message.what) {
            case 0:
                walletBean = (WalletBean) message.obj;
                setResultData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back image is the only click this listener is registered for, and it closes the
        // screen.
        if (id == R.id.title_back_img) {
            finish();
        }
    }
}
