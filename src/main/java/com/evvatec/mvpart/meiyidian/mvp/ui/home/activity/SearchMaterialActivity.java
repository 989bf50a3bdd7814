/*
 * Shows paged material results for the term in the "search" extra, and lets the user open, like or
 * collect items. initData requests page 1 from SearchMaterialPresenter. Replies come back through
 * handleMessage, where what 1 carries a PageData page that replaces or extends mData. What 2 to 5
 * close the loading dialog and reload from page 1. page is shared by the refresh/load-more
 * listener and handleMessage, which moves it back when a later page comes back empty. Tapping the
 * search text opens SearchGoodsActivity, and the type popup can switch to goods results.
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

import com.android.tu.loadingdialog.LoadingDailog;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.SearchMaterialPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.SearchMaterialAdapter;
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

import org.simple.eventbus.Subscriber;

/**
 * 搜索素材
 */
public class SearchMaterialActivity extends BaseActivity<SearchMaterialPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.search_material_title_back_img)
    ImageView search_material_title_back_img;
    @BindView(R.id.search_material_type_tv)
    TextView search_material_type_tv;
    @BindView(R.id.search_material_input_tv)
    TextView search_material_input_tv;
    @BindView(R.id.search_material_rv)
    RecyclerView search_material_rv;
    @BindView(R.id.search_material_srl)
    SmartRefreshLayout search_material_srl;
    private List<MaterialBean> mData = new ArrayList<>();
    private SearchMaterialAdapter searchMaterialAdapter;
    private UpPopupWindowView menuOption;
    /**
     * Set once from the intent, then reused for every request and handed on when switching to
     * goods results.
     */
    private String search = "";
    /**
     * The 1-based number of the last page requested. handleMessage compares it with 1 to decide
     * whether to replace or append.
     */
    private int page = 1;
    /**
     * Shown by the like and collect handlers. It is cancelled by handleMessage for what 2 to 5 and
     * by showMessage.
     */
    private LoadingDailog loading;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_material;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        search = getIntent().getStringExtra("search");
        search_material_input_tv.setText(search);
        ArtUtils.configRecyclerView(search_material_rv, new LinearLayoutManager(this));
        searchMaterialAdapter = new SearchMaterialAdapter(mData, this);
        search_material_rv.setAdapter(searchMaterialAdapter);
        // The first page is requested before the loading dialog is built, so this load shows only
        // the list, not the dialog.
        mPresenter.loadByMaterial(Message.obtain(this, "msg"), page + "", search, null);

        //loading
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        // Must run after searchMaterialAdapter exists, because initListener sets its item click
        // listener.
        initListener();
    }

    private void initListener() {
        search_material_title_back_img.setOnClickListener(this);
        search_material_type_tv.setOnClickListener(this);
        search_material_input_tv.setOnClickListener(this);
        searchMaterialAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // A type of "0" opens GraphicDetailsActivity and "1" opens VideoDetailsActivity.
                // Any other type, including null, does nothing.
                if ("0".equals(mData.get(position).getType())) {
                    startActivity(new Intent(SearchMaterialActivity.this, GraphicDetailsActivity.class).putExtra("id", mData.get(position).getId()));
                } else if ("1".equals(mData.get(position).getType())) {
                    startActivity(new Intent(SearchMaterialActivity.this, VideoDetailsActivity.class).putExtra("id", mData.get(position).getId()));
                }
            }
        });

        search_material_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request is made. For example, if page 3 comes back
                // empty, handleMessage moves page back to 2, so the next load-more asks for 3
                // again.
                page++;
                mPresenter.loadByMaterial(Message.obtain(SearchMaterialActivity.this, "msg"), page + "", search, "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply clear mData before the new records are added.
                page = 1;
                mPresenter.loadByMaterial(Message.obtain(SearchMaterialActivity.this, "msg"), page + "", search, "");
            }
        });
    }

    /**
     * Each of the four event handlers does nothing when no user is logged in. Otherwise it shows
     * the dialog and sends the logged-in user's id, the posted item id and the fixed value "2" to
     * the presenter.
     */
    @Subscriber(tag = "deleteCollect")
    public void deleteCollect(String id) {
        if (LoginUserInfoUtil.isLogin()) {
            if (null != loading) {
                loading.show();
            }
            mPresenter.deleteCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), id, "2");
        }
    }

    @Subscriber(tag = "addMyCollect")
    public void addMyCollect(String id) {
        if (LoginUserInfoUtil.isLogin()) {
            if (null != loading) {
                loading.show();
            }
            mPresenter.addMyCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), id, "2");
        }
    }

    @Subscriber(tag = "removeLike")
    public void removeLike(String id) {
        if (LoginUserInfoUtil.isLogin()) {
            if (null != loading) {
                loading.show();
            }
            mPresenter.removeLike(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), id, "2");
        }
    }


    @Subscriber(tag = "addLike")
    public void addLike(String id) {
        if (LoginUserInfoUtil.isLogin()) {
            if (null != loading) {
                loading.show();
            }
            mPresenter.addLike(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), id, "2");
        }
    }

    @Nullable
    @Override
    public SearchMaterialPresenter obtainPresenter() {
        return new SearchMaterialPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Code 0 is accepted and ignored.
            case 0:

                break;
            case 1:
                //刷新取消
                if (search_material_srl.getState() == RefreshState.Refreshing) {
                    search_material_srl.finishRefresh();
                }
                //加载更多取消
                if (search_material_srl.getState() == RefreshState.Loading) {
                    search_material_srl.finishLoadMore();
                }

                // For what 1, obj must be a PageData of MaterialBean, or this cast fails.
                PageData<MaterialBean> materialBeans = (PageData<MaterialBean>) message.obj;

                // Page 1 replaces the list, and any later page is appended.
                if (page == 1) {
                    mData.clear();
                }
                // An empty later page undoes the page++ from onLoadMore. An empty first page only
                // leaves the list cleared.
                if (materialBeans.getRecords() == null || materialBeans.getRecords().size() == 0) {
                    if (page != 1) {
                        --page;
                    }
                }
                // Null records are treated as an empty page.
                if (materialBeans.getRecords() != null) {
                    mData.addAll(materialBeans.getRecords());
                }
                searchMaterialAdapter.notifyDataSetChanged();
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                // Codes 2 to 5 share one path. It closes the dialog and reloads from page 1, so
                // the reply then replaces mData with fresh data.
                if (null != loading) {
                    loading.cancel();
                }
                //成功刷新
                page = 1;
                mPresenter.loadByMaterial(Message.obtain(this, "msg"), page + "", search, "");
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Finishes both indicators without checking the state, unlike handleMessage and
        // showMessage.
        search_material_srl.finishRefresh();
        search_material_srl.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Besides the snackbar, it closes the dialog and stops any running indicator, so a
        // reported message also ends pending waits.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (null != loading) {
            loading.cancel();
        }

        if (search_material_srl.getState() == RefreshState.Refreshing) {
            search_material_srl.finishRefresh();
        }
        //加载更多取消
        if (search_material_srl.getState() == RefreshState.Loading) {
            search_material_srl.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_material_title_back_img:
                finish();
                break;
            case R.id.search_material_type_tv:
                initmenuOption(v);
                break;
            case R.id.search_material_input_tv:
                // Opens SearchGoodsActivity without a "from" extra, so it starts on type "1". This
                // screen stays open underneath.
                startActivity(new Intent(SearchMaterialActivity.this, SearchGoodsActivity.class));
                break;
        }
    }


    /**
     * Uses the same popup layout as SearchGoodsActivity. Here the goods option leaves this screen,
     * and the material option only resets the label.
     */
    private void initmenuOption(View v) {
        v.measure(0, 0);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        menuOption = new UpPopupWindowView(this, R.layout.pupop_wondows_option);
        View parentView = View.inflate(this, R.layout.pupop_wondows_option, null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Changes the activity window's own system UI flags, which stay set after the popup is
        // dismissed.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().setAttributes(params);
        menuOption.setContentView(parentView);
        menuOption.setFocusable(false);
        TextView pupop_wondows_goods_tv = (TextView) parentView.findViewById(R.id.pupop_wondows_goods_tv);
        TextView pupop_wondows_material_tv = (TextView) parentView.findViewById(R.id.pupop_wondows_material_tv);
        pupop_wondows_goods_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current term to goods results, then finishes this activity, so
                // pressing back does not return here.
                startActivity(new Intent(SearchMaterialActivity.this, SearchResultsActivity.class).putExtra("search", search));
                menuOption.dismiss();
                finish();
            }
        });
        pupop_wondows_material_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already on material results, so only the label is reset and no new request is
                // made.
                search_material_type_tv.setText("素材");
                menuOption.dismiss();
            }
        });

        menuOption.setOutsideTouchable(true);
        menuOption.showDown(v);
    }
}
