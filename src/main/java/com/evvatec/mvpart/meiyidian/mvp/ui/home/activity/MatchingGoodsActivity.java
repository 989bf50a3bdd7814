/*
 * Shows a vertical list of goods matched to one product, whose id arrives in the "productIds"
 * intent extra. initData sets up the title and the list, then asks the presenter to load matches
 * for that id. The presenter replies through handleMessage with what 0 and a ProductBean list,
 * which is appended to mData, the list the adapter displays. Tapping a row opens a product or
 * service detail screen chosen by the row's type.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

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
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.MatchingGoodsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.MatchingGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 搭配商品
 */
public class MatchingGoodsActivity extends BaseActivity<MatchingGoodsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.matching_goods_rv)
    RecyclerView matching_goods_rv;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    private MatchingGoodsAdapter matchingGoodsAdapter;
    /**
     * The adapter receives this list in initData, and handleMessage later fills it in place and
     * calls notifyDataSetChanged, so the rows only appear once that reply comes in.
     */
    private List<ProductBean> mData = new ArrayList<>();

    private String productId = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_matching_goods;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra yields null when the caller supplied no "productIds" extra, and that
        // value is passed to the presenter unchanged.
        productId = getIntent().getStringExtra("productIds");

        title_center_text.setText("搭配商品");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(matching_goods_rv, new LinearLayoutManager(this));
        matchingGoodsAdapter = new MatchingGoodsAdapter(mData, this);
        matching_goods_rv.setAdapter(matchingGoodsAdapter);

        // Message.obtain(this, ...) makes this activity the target of the reply, so the loaded
        // list comes back through handleMessage rather than as a return value.
        mPresenter.loadByProducts(Message.obtain(this, "msg"), productId);

        // This must run after the adapter is created above, because initListener registers the
        // item click listener on matchingGoodsAdapter.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        matchingGoodsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Type "0" opens ProductDetailsActivity and any other type opens
                // ServiceDetailsActivity; both get the row's product id under the "productId"
                // extra.
                if (mData.get(position).getType().equals("0")) {
                    startActivity(new Intent(MatchingGoodsActivity.this, ProductDetailsActivity.class).putExtra("productId", mData.get(position).getProductId()));
                } else {
                    startActivity(new Intent(MatchingGoodsActivity.this, ServiceDetailsActivity.class).putExtra("productId", mData.get(position).getProductId()));
                }
            }
        });
    }

    @Nullable
    @Override
    public MatchingGoodsPresenter obtainPresenter() {
        return new MatchingGoodsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Both loading callbacks are empty, so no progress indicator is shown while the matches load.
     */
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
        // Only what 0 is handled, and its items are appended rather than replacing the list: a
        // reply of 3 items followed by one of 2 items leaves 5 rows.
        switch (message.what) {
            case 0:
                List<ProductBean> list = (List<ProductBean>) message.obj;
                mData.addAll(list);
                matchingGoodsAdapter.notifyDataSetChanged();

                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, and tapping it closes the screen.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
