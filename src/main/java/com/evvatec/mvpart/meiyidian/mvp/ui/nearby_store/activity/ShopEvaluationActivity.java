/*
 * Shows a paged, filterable list of reviews for one shop, whose id comes from the launching
 * intent. The first load, a refresh, a pull-up for more and a change of rating filter all ask the
 * presenter for the current page and type. Replies arrive in handleMessage with what 0: page 1
 * replaces the list, later pages append to it, and every reply rewrites the total and per-rating
 * counts. showMessage shows a snackbar and closes whichever refresh or load-more animation is
 * running. The page and type fields are read by every request, so each handler sets them before
 * calling the presenter.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EvaluationBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShopEvaluationBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.nearby_store.ShopEvaluationPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.adapter.ShopEvaluationAdapter;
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

//店铺评价
public class ShopEvaluationActivity extends BaseActivity<ShopEvaluationPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.shop_evaluation_number_tv)
    TextView shop_evaluation_number_tv;
    @BindView(R.id.shop_evaluation_srl)
    SmartRefreshLayout shop_evaluation_srl;
    @BindView(R.id.shop_evaluation_rv)
    RecyclerView shop_evaluation_rv;
    @BindView(R.id.shop_evaluation_type_rg)
    RadioGroup shop_evaluation_type_rg;
    @BindView(R.id.shop_evaluation_praise_rb)
    RadioButton shop_evaluation_praise_rb;
    @BindView(R.id.shop_evaluation_average_rb)
    RadioButton shop_evaluation_average_rb;
    @BindView(R.id.shop_evaluation_bad_rb)
    RadioButton shop_evaluation_bad_rb;

    /**
     * Backing list shared with the adapter; it is only cleared and refilled in place, never
     * reassigned, so the adapter keeps reading the same list object.
     */
    private List<EvaluationBean> mData=new ArrayList<>();
    private ShopEvaluationAdapter shopEvaluationAdapter;

    private String allianceBusinessId;
    /**
     * Page number of the latest request, starting at 1; a load-more raises it before the request,
     * and it is lowered again when that page comes back empty.
     */
    private int page=1;

    /**
     * Rating filter sent with every request; it stays empty until a radio button is checked.
     */
    private String type="";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shop_evaluation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Shop id from the caller, sent unchanged with every request; it is null when the extra is
        // absent.
        allianceBusinessId=getIntent().getStringExtra("allianceBusinessId");
        title_center_text.setText("店铺评价");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(shop_evaluation_rv,new LinearLayoutManager(this));
        shopEvaluationAdapter=new ShopEvaluationAdapter(mData,this);
        shop_evaluation_rv.setAdapter(shopEvaluationAdapter);

        // Initial request for page 1 with the empty filter, made before the listeners are
        // attached.
        mPresenter.getShopEvaluation(Message.obtain(this, "msg"), page+"",allianceBusinessId,type);

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        shop_evaluation_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before requesting so that handleMessage and showMessage see the page
                // being loaded; from page 2, a pull-up asks for "3".
                page++;
                mPresenter.getShopEvaluation(Message.obtain(ShopEvaluationActivity.this, "msg"), page+"",allianceBusinessId,type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads from page 1 and keeps the current filter; handleMessage then clears the
                // old items.
                page=1;
                mPresenter.getShopEvaluation(Message.obtain(ShopEvaluationActivity.this, "msg"), page+"",allianceBusinessId,type);
            }
        });
        shop_evaluation_type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case resets to page 1 so the reply replaces the old filter's items instead
                // of appending to them; any other checked id sends no request.
                switch (checkedId){
                    case R.id.shop_evaluation_praise_rb://3--好评
                        type="3";
                        page=1;
                        mPresenter.getShopEvaluation(Message.obtain(ShopEvaluationActivity.this, "msg"), page+"",allianceBusinessId,type);
                        break;
                    case R.id.shop_evaluation_average_rb://2--中评
                        type="2";
                        page=1;
                        mPresenter.getShopEvaluation(Message.obtain(ShopEvaluationActivity.this, "msg"), page+"",allianceBusinessId,type);
                        break;
                    case R.id.shop_evaluation_bad_rb://1--差评
                        type="1";
                        page=1;
                        mPresenter.getShopEvaluation(Message.obtain(ShopEvaluationActivity.this, "msg"), page+"",allianceBusinessId,type);
                        break;
                }
            }
        });
    }

    @Nullable
    @Override
    public ShopEvaluationPresenter obtainPresenter() {
        return new ShopEvaluationPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Only a load-more in progress rolls the page back, so the next pull-up asks for the same
        // page again; at page 3 the page returns to 2. Page 1 is never lowered, which keeps page
        // at 1 or above.
        if (shop_evaluation_srl.getState() == RefreshState.Loading) {
            shop_evaluation_srl.finishLoadMore();
            if (page!=1){
                page--;
            }
        }
        if (shop_evaluation_srl.getState() == RefreshState.Refreshing) {
            shop_evaluation_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // The animations are closed before the payload is read, so they stop even when the
                // list does not change.
                if (shop_evaluation_srl.getState() == RefreshState.Loading) {
                    shop_evaluation_srl.finishLoadMore();
                }
                if (shop_evaluation_srl.getState() == RefreshState.Refreshing) {
                    shop_evaluation_srl.finishRefresh();
                }
                ShopEvaluationBean evaluationBean= (ShopEvaluationBean) message.obj;
                // Page 1 comes from the first load, a refresh or a filter change, so the previous
                // items are dropped first.
                if (page==1){
                    mData.clear();
                }
                // An empty or null page undoes the load-more increment; page 4 coming back empty
                // leaves page at 3, and the next pull-up asks for 4 again.
                if (evaluationBean.getAllShopEvaluation()==null||evaluationBean.getAllShopEvaluation().size()==0){
                    if (page!=1){
                        page--;
                    }
                }
                if (evaluationBean.getAllShopEvaluation()!=null){
                    mData.addAll(evaluationBean.getAllShopEvaluation());
                }
                shopEvaluationAdapter.notifyDataSetChanged();
                // The counts are rewritten from every reply, including an empty later page.
                shop_evaluation_number_tv.setText("评论 ("+evaluationBean.getNumberComments()+")");
                shop_evaluation_praise_rb.setText("好评   "+evaluationBean.getGoodComments());
                shop_evaluation_average_rb.setText("中评   "+evaluationBean.getCentreComments());
                shop_evaluation_bad_rb.setText("差评   "+evaluationBean.getDifferenceComments());
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
