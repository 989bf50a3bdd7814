/*
 * Shows a sales-detail screen: a title bar with a back button over a list. No presenter is
 * created. The list has a single placeholder entry, and the adapter inflates one
 * `item_sell_detail` row for each string in `list`. Clicks on the two title views are routed
 * through `@OnClick` to `onViewClicked`.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.meiyidian.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;

public class SellDetailActivity extends BaseActivity {


    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;


    /**
     * This list is given to the adapter, so the number of entries here is the number of rows
     * shown.
     */
    private List<String> list = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> adapter;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sell_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        titleBackImg.setVisibility(View.VISIBLE);

        titleCenterText.setText("销量详情");

        recycleView.setLayoutManager(new LinearLayoutManager(this));

        // The single entry "1" gives the adapter exactly one row to inflate.
        list.add("1");


        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sell_detail, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

                int adapterPosition = helper.getAdapterPosition();

            }
        };
        recycleView.setAdapter(adapter);
    }


    @Nullable
    @Override
    public IPresenter obtainPresenter() {
        // Returning null means this screen has no presenter and makes no data requests.
        return null;
    }


    /**
     * Both title views are routed here, but only the back image does anything: it closes the
     * screen.
     */
    @OnClick({R.id.title_back_img, R.id.title_center_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_center_text:
                break;
        }
    }
}
