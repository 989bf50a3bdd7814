/*
 * Shows a paged, pull-to-refresh list of announcements. initData loads page 1 through
 * AnnouncementPresenter. Pulling down reloads page 1, and pulling up requests the next page. The
 * presenter answers through handleMessage with a PageData, or through showMessage on failure. The
 * page counter, the mData list and the refresh layout's state are shared by these callbacks, and
 * each callback keeps page pointing at the last page that actually arrived. Tapping a row opens
 * NoticeDetailsActivity with that row's id, and coming back reloads from page 1.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.AnnouncementPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.NoticeAdapter;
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

/**
 * 公告
 */
public class AnnouncementActivity extends BaseActivity<AnnouncementPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.announcement_srl)
    SmartRefreshLayout announcement_srl;
    @BindView(R.id.announcement_rv)
    RecyclerView announcement_rv;

    /**
     * Built from mData. Item clicks look positions up in mData, so the list must hold what the
     * adapter shows.
     */
    private NoticeAdapter noticeAdapter;
    private List<AnnouncementBean> mData = new ArrayList<>();

    /**
     * One-based page number sent to the presenter as a string. It is 1 after a refresh and grows
     * by one for each load-more.
     */
    private int page = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_announcement;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("公告");
        title_back_img.setVisibility(View.VISIBLE);

        // The layout manager and adapter must be set before the first request, because
        // handleMessage notifies the adapter when data arrives.
        ArtUtils.configRecyclerView(announcement_rv,new LinearLayoutManager(this));
        noticeAdapter = new NoticeAdapter(mData,this);
        announcement_rv.setAdapter(noticeAdapter);

        // First load of page 1. initListener runs after this, so the listeners are attached while
        // this request may still be pending.
        mPresenter.loadByAnnouncement(Message.obtain(this, "msg"),""+page);

        initListener();
    }

    private void initListener(){
        title_back_img.setOnClickListener(this);

        noticeAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Uses the click position to index mData, so a stale list after a failed refresh
                // still opens the row that was shown.
                startActivity(new Intent(AnnouncementActivity.this,NoticeDetailsActivity.class).putExtra("id",mData.get(position).getId()));
            }
        });

        announcement_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the request fails or comes back
                // empty, the callbacks step it back, e.g. page 3 becomes 4 and then 3 again.
                page = page + 1;
                mPresenter.loadByAnnouncement(Message.obtain(AnnouncementActivity.this, "msg"),""+page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so handleMessage clears the old rows before adding
                // the new ones.
                page = 1;
                mPresenter.loadByAnnouncement(Message.obtain(AnnouncementActivity.this, "msg"),""+page);
            }
        });
    }

    @Override
    public AnnouncementPresenter obtainPresenter() {
        return new AnnouncementPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Treated as the failure path of a request as well as a plain message: the text is shown
        // first, and then any active refresh or load-more spinner is stopped.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);

        // The state checks mean a message shown while neither animation runs leaves the layout and
        // page untouched.
        if (announcement_srl.getState() == RefreshState.Refreshing){
            announcement_srl.finishRefresh();
        }
        if (announcement_srl.getState() == RefreshState.Loading){
            announcement_srl.finishLoadMore();
            // the requested page did not arrive, so the next load-more asks for it again
            if (page != 1) {
                page = page - 1;
            }
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);

        // Only what == 0 is handled, and its obj is taken to be a PageData of announcements. Any
        // other what is ignored.
        switch (message.what) {
            case 0:
                if (announcement_srl.getState() == RefreshState.Refreshing){
                    announcement_srl.finishRefresh();
                }
                if (announcement_srl.getState() == RefreshState.Loading){
                    announcement_srl.finishLoadMore();
                }

                // On page 1 the old rows are dropped, so a refresh replaces the list instead of
                // appending duplicates.
                if (page == 1 ){
                    mData.clear();
                }
                PageData<AnnouncementBean> pageData = (PageData<AnnouncementBean>) message.obj;

                // an empty page means there is nothing more to load, so step back
                if (pageData.getRecords() == null || pageData.getRecords().size() == 0){
                    if (page != 1 ) {
                        page = page - 1;
                    }
                }

                // A null records list adds nothing, and an empty one leaves mData as it was,
                // except for the clear on page 1.
                if (pageData.getRecords() != null) {
                    mData.addAll(pageData.getRecords());
                }

                // A full refresh is signalled because both replacing and appending change the
                // list's contents.
                noticeAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener. It closes the screen.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Returning to this screen, for example from a notice's details, reloads page 1. The list
        // is therefore replaced and later pages have to be loaded again.
        page = 1;
        mPresenter.loadByAnnouncement(Message.obtain(this, "msg"),""+page);
    }
}
