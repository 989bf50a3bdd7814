/*
 * Shows a supplier's earnings for today. initData sends two requests through SupplierPresenter
 * with the supplier id from the intent: one for the totals and one for the list of earning
 * entries. Replies reach handleMessage, where what 0 fills the total amount and count. What 1
 * appends entries to list and rebuilds the RecyclerView adapter over it. Each row shows an
 * explanation, a time, a signed amount and an avatar.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EarningCountBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupplierEarningsBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.SupplierPresenter;
import com.evvatec.mvpart.meiyidian.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class TodayProfitActivity extends BaseActivity<SupplierPresenter> implements IView {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_supplier_today_count)
    TextView tv_supplier_today_count;
    @BindView(R.id.tv_supplier_today_profit)
    TextView tv_supplier_today_profit;

    private BaseQuickAdapter<SupplierEarningsBean, BaseViewHolder> adapter;
    /**
     * Backing list for the adapter. Replies are appended to it and it is never cleared, so
     * repeated what-1 replies accumulate rows.
     */
    private List<SupplierEarningsBean> list = new ArrayList<>();
    private SupplierEarningsBean supplierEarningsBean;
    private EarningCountBean earningCountBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_today_profit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("今日收益");
        // Both requests read the same "id" extra and pass "1", and the list request also passes
        // two empty strings. Each request gets its own Message, and handleMessage separates the
        // replies by their what value.
        mPresenter.earningCount(Message.obtain(this, "msg"), getIntent().getStringExtra("id"), "1");
        mPresenter.supplierEarningsList(Message.obtain(this, "msg"), getIntent().getStringExtra("id"), "1", "", "");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Nullable
    @Override
    public SupplierPresenter obtainPresenter() {
        return new SupplierPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The title text is registered as well but has no case, so tapping it does nothing; only the
     * back arrow finishes the activity.
     */
    @OnClick({R.id.title_back_img, R.id.title_center_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                earningCountBean = (EarningCountBean) message.obj;
                // The total is shown with a yuan sign in front, so a total of "35.50" shows
                // "￥35.50".
                tv_supplier_today_profit.setText("￥" + earningCountBean.getTotal());
                // A null or empty count shows "0" instead of a blank field.
                if (TextUtils.isEmpty(earningCountBean.getTotalCount())) {
                    tv_supplier_today_count.setText("0");
                } else {
                    tv_supplier_today_count.setText(earningCountBean.getTotalCount());
                }
                break;
            case 1:
                List<SupplierEarningsBean> mlist = (List<SupplierEarningsBean>) message.obj;
                // The new entries join the earlier ones, and setData then attaches an adapter over
                // the whole list.
                list.addAll(mlist);
                setData();
                break;
            default:
                break;
        }
    }

    /**
     * Creates a new adapter on every call rather than notifying the old one, so the RecyclerView
     * rebinds every row from list each time.
     */
    private void setData() {
        adapter = new BaseQuickAdapter<SupplierEarningsBean, BaseViewHolder>(R.layout.item_today_profit, list) {
            @Override
            protected void convert(BaseViewHolder helper, SupplierEarningsBean item) {
                helper.getAdapterPosition();
                ImageView iv_cover = helper.getView(R.id.iv_cover);
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_time = helper.getView(R.id.tv_time);
                TextView tv_money = helper.getView(R.id.tv_money);
                tv_name.setText(item.getExplain());
                tv_time.setText(item.getCreateTime());
                // The amount gets a leading plus, so a money value of "8" shows "+8".
                tv_money.setText("+" + item.getMoney());
                // With a null or empty avatar no load is started and iv_cover is cleared.
                if (!TextUtils.isEmpty(item.getAvatar()))
                    GlideUtils.loadImage(TodayProfitActivity.this, item.getAvatar(), iv_cover);
                else
                    iv_cover.setImageDrawable(null);

            }
        };
        recycleView.setAdapter(adapter);
    }

}
