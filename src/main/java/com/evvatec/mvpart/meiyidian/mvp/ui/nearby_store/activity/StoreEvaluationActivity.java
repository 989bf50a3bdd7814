/*
 * Screen for a store's evaluations. It shows the back icon in the title bar, lays out a vertical
 * RecyclerView and gets a StoreEvaluationPresenter from the app component. The presenter reports
 * back through handleMessage, where what 0 is matched but has no effect. The loading callbacks
 * show nothing, and messages appear as a snackbar.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity;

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
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EvaluatesBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.nearby_store.StoreEvaluationPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.ProductReviewAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class StoreEvaluationActivity extends BaseActivity<StoreEvaluationPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.store_evaluation_rv)
    RecyclerView store_evaluation_rv;

    private ProductReviewAdapter productReviewAdapter;
    private List<EvaluatesBean> mData = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_store_evaluation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title is set to an empty string.
        title_center_text.setText("");
        title_back_img.setVisibility(View.VISIBLE);

        // A plain LinearLayoutManager gives a vertical list.
        ArtUtils.configRecyclerView(store_evaluation_rv,new LinearLayoutManager(this));

    }

    @Nullable
    @Override
    public StoreEvaluationPresenter obtainPresenter() {
        return new StoreEvaluationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * No loading indicator appears on this screen, and hideLoading likewise does nothing.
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
        // A null message fails here before the switch runs.
        Preconditions.checkNotNull(message);

        switch (message.what){
            case 0:

                break;
        }

    }

    @Override
    public void onClick(View v) {

    }
}
