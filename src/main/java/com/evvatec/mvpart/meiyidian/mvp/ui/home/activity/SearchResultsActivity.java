/*
 * Shows paged product results for the term passed in the "search" intent extra. initData reads the
 * term, wires the list and asks the presenter for page 1. Pull-to-refresh resets page to 1 and
 * load-more raises it, and each sends loadByProduct with the same arguments apart from the page.
 * Results come back through handleMessage with what 0 and a product list in obj. showMessage shows
 * text, and like handleMessage it ends whatever refresh or load the layout is running. The type
 * label opens a popup that either keeps this screen or hands the term to SearchMaterialActivity.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DataBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.SearchResultsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.ClassifiedGoodsAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.UpPopupWindowView;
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

public class SearchResultsActivity extends BaseActivity<SearchResultsPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.search_results_title_back_img)
    ImageView search_results_title_back_img;
    @BindView(R.id.search_results_type_tv)
    TextView search_results_type_tv;
    @BindView(R.id.search_results_input_tv)
    TextView search_results_input_tv;
    @BindView(R.id.search_results_cha_iv)
    ImageView search_results_cha_iv;
    @BindView(R.id.search_results_srl)
    SmartRefreshLayout search_results_srl;
    @BindView(R.id.search_results_rv)
    RecyclerView search_results_rv;
    private UpPopupWindowView menuOption;
    /**
     * The same list instance is handed to ClassifiedGoodsAdapter, so clear and addAll here change
     * what the list shows once notifyDataSetChanged is called.
     */
    private List<ProductBean> mData = new ArrayList<>();
    private ClassifiedGoodsAdapter classifiedGoodsAdapter;
    private DataBean dataBean;
    /**
     * Set once from the intent and reused unchanged by every page request, and passed on when
     * switching to material search.
     */
    private String search = "";
    /**
     * One-based page number, sent as a string with each request. Load-more raises it before
     * asking, and failures or empty later pages lower it again, so it ends up at the last page
     * that returned data.
     */
    private int page = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_results;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        search = getIntent().getStringExtra("search");
        search_results_input_tv.setText(search);
        ArtUtils.configRecyclerView(search_results_rv, new LinearLayoutManager(this));
        // First request: page 1 goes out as "1", the term fills the second argument, and all other
        // arguments are empty strings. Refresh and load-more repeat this same shape.
        mPresenter.loadByProduct(Message.obtain(this, "msg"), "", search, "", "", page + "", "");
        classifiedGoodsAdapter = new ClassifiedGoodsAdapter(mData, this);
        search_results_rv.setAdapter(classifiedGoodsAdapter);
        initListener();
    }

    private void initListener() {
        search_results_title_back_img.setOnClickListener(this);
        search_results_type_tv.setOnClickListener(this);
        search_results_input_tv.setOnClickListener(this);
        search_results_cha_iv.setOnClickListener(this);
        classifiedGoodsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // An item type of "0" opens product details, and any other type, including null,
                // opens service details. Both screens receive the item's id as "productId".
                startActivity(new Intent(SearchResultsActivity.this, "0".equals(mData.get(position).getType()) ? ProductDetailsActivity.class
                        : ServiceDetailsActivity.class).putExtra("productId", mData.get(position).getId()));
            }
        });
        search_results_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. For example, from page 2 this asks for
                // "3", and if that fails showMessage brings page back to 2.
                page++;
                mPresenter.loadByProduct(Message.obtain(SearchResultsActivity.this, "msg"), "", search, "", "", page + "", "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleMessage clear the old results before adding the new
                // first page.
                page = 1;
                mPresenter.loadByProduct(Message.obtain(SearchResultsActivity.this, "msg"), "", search, "", "", page + "", "");
            }
        });
    }

    @Nullable
    @Override
    public SearchResultsPresenter obtainPresenter() {
        return new SearchResultsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Stops whichever operation the layout is running. For a failed load-more it also undoes
        // the page++ from onLoadMore, so the next attempt asks for the same page again.
        if (search_results_srl.getState() == RefreshState.Refreshing) {
            search_results_srl.finishRefresh();
        }
        if (search_results_srl.getState() == RefreshState.Loading) {
            page--;
            search_results_srl.finishLoadMore();
        }
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // The layout is finished before any page handling, so the spinner stops even when
                // the reply is empty.
                if (search_results_srl.getState() == RefreshState.Refreshing) {
                    search_results_srl.finishRefresh();
                }
                if (search_results_srl.getState() == RefreshState.Loading) {
                    search_results_srl.finishLoadMore();
                }
                // Page 1 replaces the list; later pages are appended to it.
                if (page == 1) {
                    mData.clear();
                }
                // Unchecked cast: obj must be a List of ProductBean, or null.
                List<ProductBean> list = (List<ProductBean>) message.obj;
                // An empty or missing later page undoes the increment. For example, load-more asks
                // for page 4, gets nothing, and page drops back to 3, so the next load-more asks
                // for 4 again. Page 1 is kept as it is.
                if (list == null || list.size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }
                if (list != null) {
                    mData.addAll(list);
                }
                if (page < 1 && list.size() < 10) {
                    mData.addAll(mData);
                }
                classifiedGoodsAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_results_title_back_img:
                finish();
                break;
            case R.id.search_results_type_tv:
                initMenuOption(v);
                break;
            // Opens the search input screen for a new term without finishing this one, so back
            // returns here.
            case R.id.search_results_input_tv:
                startActivity(new Intent(SearchResultsActivity.this, SearchGoodsActivity.class));
                break;
        }
    }

    /**
     * 选择搜索商品或者素材
     */
    private void initMenuOption(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // A new popup is built on each tap of the type label. Its content is then replaced by a
        // freshly inflated copy of the same layout, and the option views are looked up in that
        // copy so the listeners attach to what is shown.
        menuOption = new UpPopupWindowView(this, R.layout.pupop_wondows_option);
        View parentView = View.inflate(this, R.layout.pupop_wondows_option, null);
        // Sets the hide-navigation and immersive flags on the activity's own window before the
        // popup appears.
        WindowManager.LayoutParams params = this.getWindow()
                .getAttributes();
        //隐藏导航栏 沉浸模式
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        this.getWindow().setAttributes(params);
        menuOption.setContentView(parentView);
        menuOption.setFocusable(false);//设置popupwindow不能获取焦点
        TextView pupop_wondows_goods_tv = (TextView) parentView.findViewById(R.id.pupop_wondows_goods_tv);
        TextView pupop_wondows_material_tv = (TextView) parentView.findViewById(R.id.pupop_wondows_material_tv);
        pupop_wondows_goods_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Choosing goods only relabels the type, since this screen already lists goods; no
                // new request is sent.
                search_results_type_tv.setText("商品");
                menuOption.dismiss();
            }
        });
        pupop_wondows_material_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing material passes the current term on and finishes this screen, so going
                // back from material search does not return here.
                startActivity(new Intent(SearchResultsActivity.this, SearchMaterialActivity.class).putExtra("search", search));
                menuOption.dismiss();
                finish();
            }
        });
        menuOption.setOutsideTouchable(true);
        menuOption.showDown(view);
    }
}
