package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.MoreCategoriesPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.adapter.HomeClassificationAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 更多分类
 */
public class MoreCategoriesActivity extends BaseActivity<MoreCategoriesPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.more_categories_rv)
    RecyclerView more_categories_rv;

    private HomeClassificationAdapter homeClassificationAdapter;

    private List<CategoryBean> mData = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_more_categories;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("更多分类");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(more_categories_rv, new GridLayoutManager(this, 4));
        homeClassificationAdapter = new HomeClassificationAdapter(mData, this);
        more_categories_rv.setAdapter(homeClassificationAdapter);
        // 获取所有分类
        mPresenter.getAllCategory(Message.obtain(this, "msg"));
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        homeClassificationAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                startActivity(new Intent(MoreCategoriesActivity.this, ClassifiedGoodsActivity.class).putExtra("category", (Serializable) mData.get(position)));
            }
        });
    }

    @Nullable
    @Override
    public MoreCategoriesPresenter obtainPresenter() {
        return new MoreCategoriesPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (message.what) {
            case 0:
                // 获取所有分类
                mData.clear();
                List<CategoryBean> list = (List<CategoryBean>) message.obj;

                for (CategoryBean categoryBean : list) {
                    if (categoryBean.getName().equals("更多")) {
                        list.remove(categoryBean);
                        break;
                    }
                }

                mData.addAll(list);
                homeClassificationAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
