/*
 * Shows a product's reviews in a paged list with pull-to-refresh, load-more and a filter by review
 * grade. initData reads the productId argument, hands the shared mData list to
 * ProductReviewAdapter and asks ProductReviewPresenter for page 1. The refresh listener, the
 * load-more listener and the radio group each call getAllEvaluate again with the current page and
 * type. Replies come back through handleMessage, which replaces or appends rows and updates the
 * grade counts. showMessage shows text and, when a load-more was running, rolls back page. page,
 * type and mData are the state these callbacks share, so any new request path must set page before
 * it calls the presenter.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductEvaluateBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.ProductReviewPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.ProductReviewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ProductReviewFragment extends BaseFragment<ProductReviewPresenter> implements IView {

    @BindView(R.id.fragment_product_review_srl)
    SmartRefreshLayout fragment_product_review_srl;
    @BindView(R.id.fragment_product_review_rv)
    RecyclerView fragment_product_review_rv;

    @BindView(R.id.product_review_type_rg)
    RadioGroup product_review_type_rg;

    @BindView(R.id.product_review_number_tv)
    TextView product_review_number_tv;

    @BindView(R.id.product_review_praise_rb)
    RadioButton product_review_praise_rb;

    @BindView(R.id.product_review_average_rb)
    RadioButton product_review_average_rb;

    @BindView(R.id.product_review_bad_review_rb)
    RadioButton product_review_bad_review_rb;

    private String productId;
    /**
     * The same list object is passed to ProductReviewAdapter; handleMessage edits it in place and
     * then calls notifyDataSetChanged rather than replacing it.
     */
    private List<ProductEvaluateBean.AllEvaluate> mData = new ArrayList<>();
    private ProductReviewAdapter productReviewAdapter;
    // 1 差评   2中评  3好评
    private String type = "";
    /**
     * 1-based page of the last request; load-more raises it before asking, and an empty reply or a
     * showMessage during load-more lowers it again so that the same page is requested next time.
     */
    private int page = 1;

    /**
     * productId travels in the argument Bundle so that it survives fragment re-creation; initData
     * reads it back with getString, which works because the stored value is a String.
     */
    public static ProductReviewFragment newInstance(String productId) {
        ProductReviewFragment fragment = new ProductReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_review, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        productId = getArguments().getString("productId");

        ArtUtils.configRecyclerView(fragment_product_review_rv, new LinearLayoutManager(getContext()));
        productReviewAdapter = new ProductReviewAdapter(mData, getContext());
        fragment_product_review_rv.setAdapter(productReviewAdapter);

        LoginUserInfoUtil.getLoginUserInfoBean().getId();
        // First request: page 1 with the initial type, sent before the listeners are attached.
        mPresenter.getAllEvaluate(Message.obtain(this, "msg"), productId, page + "", type);

        initListener();
    }

    private void initListener() {

        fragment_product_review_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, page becomes 3 here; if page 3 comes back
                // empty, handleMessage sets it back to 2, so the next load-more asks for 3 again.
                page++;
                mPresenter.getAllEvaluate(Message.obtain(ProductReviewFragment.this, "msg"), productId, page + "", type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleMessage clear mData before it adds the fresh rows.
                page = 1;
                mPresenter.getAllEvaluate(Message.obtain(ProductReviewFragment.this, "msg"), productId, page + "", type);
            }
        });

        product_review_type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the three buttons leaves type unchanged, but the list is still
                // reloaded from page 1.
                switch (checkedId) {
                    case R.id.product_review_praise_rb:
                        // 3好评
                        type = "3";
                        break;
                    case R.id.product_review_average_rb:
                        // 2中评
                        type = "2";
                        break;
                    case R.id.product_review_bad_review_rb:
                        // 1差评
                        type = "1";
                        break;
                }
                // Page goes back to 1 so the filtered result replaces the previous grade's rows
                // instead of being appended to them.
                page = 1;
                mPresenter.getAllEvaluate(Message.obtain(ProductReviewFragment.this, "msg"), productId, page + "", type);
            }
        });
    }

    @Nullable
    @Override
    public ProductReviewPresenter obtainPresenter() {
        return new ProductReviewPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {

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
        // Only a running load-more rolls back page, because only that request raised it
        // beforehand; the inner guard keeps page from dropping below 1.
        if (fragment_product_review_srl.getState() == RefreshState.Loading) {
            fragment_product_review_srl.finishLoadMore();
            if (page != 1) {
                page--;
            }
        }
        if (fragment_product_review_srl.getState() == RefreshState.Refreshing) {
            fragment_product_review_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // what 0 is ignored; only what 1 carries data for this screen.
            case 0:

                break;
            case 1:

                // Both spinners are closed first, whichever gesture started the request.
                if (fragment_product_review_srl.getState() == RefreshState.Loading) {
                    fragment_product_review_srl.finishLoadMore();
                }
                if (fragment_product_review_srl.getState() == RefreshState.Refreshing) {
                    fragment_product_review_srl.finishRefresh();
                }
                if (page == 1) {
                    mData.clear();
                }
                // obj is cast without a check, so a what 1 message must carry a non-null
                // ProductEvaluateBean.
                ProductEvaluateBean productEvaluateBean = (ProductEvaluateBean) message.obj;
                // An empty page adds nothing and undoes the load-more increment; on page 1 the
                // list was just cleared, so no rows are shown.
                if (productEvaluateBean.getAllEvaluate() == null || productEvaluateBean.getAllEvaluate().size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                } else {
                    mData.addAll(productEvaluateBean.getAllEvaluate());
                }

                // The counts are taken from every reply, empty pages included, so the header and
                // the button labels follow the latest totals whatever grade is selected.
                product_review_number_tv.setText("评论 (" + productEvaluateBean.getNumberComments() + ")");
                product_review_praise_rb.setText("好评   " + productEvaluateBean.getGoodComments());
                product_review_average_rb.setText("中评   " + productEvaluateBean.getCentreComments());
                product_review_bad_review_rb.setText("差评   " + productEvaluateBean.getDifferenceComments());

                productReviewAdapter.notifyDataSetChanged();

                break;
        }
    }
}
