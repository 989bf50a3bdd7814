/*
 * Shows the logged-in user's notice messages as a paged, swipeable list: swiping a row reveals a
 * delete button, and tapping a row opens its details. Loads go through NoticePresenter.messages
 * with the user id, a fixed "0" argument and the page number. Replies come back to handleMessage,
 * where what 0 carries a page of MessagesBean and what 1 reports a finished delete. The first
 * load, refresh, load more and the reload after a delete all share the page counter and mData.
 * Each request reads the user id from LoginUserInfoUtil at call time, so a login user bean must be
 * present.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.NoticePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.MessageDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.MessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class NoticeFragment extends BaseFragment<NoticePresenter> implements IView {

    @BindView(R.id.notice_srl)
    SmartRefreshLayout notice_srl;
    @BindView(R.id.notice_rv)
    SwipeMenuRecyclerView notice_rv;

    private MessageAdapter noticeAdapter;
    private List<MessagesBean> mData=new ArrayList<>();
    /**
     * 1-based number of the page last requested; load more raises it, and an empty reply for that
     * page lowers it again.
     */
    private int page=1;

    public static NoticeFragment newInstance() {
        NoticeFragment fragment = new NoticeFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The swipe creator and listener are set by their field initialisers at construction, so
        // both exist before this runs.
        notice_rv.setSwipeMenuCreator(mSwipeMenuCreator);
        notice_rv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        ArtUtils.configRecyclerView(notice_rv,new LinearLayoutManager(getContext()));
        noticeAdapter = new MessageAdapter(mData,getContext());
        notice_rv.setAdapter(noticeAdapter);
        // Initial request for page 1; its reply arrives in handleMessage as what 0.
        mPresenter.messages(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0", page + "");
        // Runs after the adapter is created, because initListener sets the adapter's item
        // listener.
        initListener();
    }

    private void initListener() {
        notice_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; handleMessage rolls it back if this page comes back
                // empty.
                page++;
                mPresenter.messages(Message.obtain(NoticeFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0", page + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes handleMessage clear mData before it adds the reply.
                page = 1;
                mPresenter.messages(Message.obtain(NoticeFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0", page + "");
            }
        });
        noticeAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int viewType, Object data, int position) {
                // The tapped row's msgId is passed to MessageDetailsActivity as the linkId extra.
                startActivity(new Intent(getContext(), MessageDetailsActivity.class).putExtra("linkId", mData.get(position).getMsgId()));
            }
        });

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public NoticePresenter obtainPresenter() {
        return new NoticePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // After the snackbar, whichever indicator is running is stopped, so the layout leaves its
        // loading state.
        if (notice_srl.getState() == RefreshState.Loading)
            notice_srl.finishLoadMore();
        if (notice_srl.getState() == RefreshState.Refreshing)
            notice_srl.finishRefresh();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0: {
                // The indicators are stopped first, so they end even when the reply is empty.
                if (notice_srl.getState() == RefreshState.Loading)
                    notice_srl.finishLoadMore();
                if (notice_srl.getState() == RefreshState.Refreshing)
                    notice_srl.finishRefresh();
                List<MessagesBean> messagesBeanList = (List<MessagesBean>) message.obj;
                // Page 1 replaces mData; later pages are appended to it.
                if (page == 1) {
                    mData.clear();
                }
                // For example, if load more asked for page 4 and got no rows, page returns to 3,
                // so the next load more asks for 4 again. An empty first page leaves the list
                // empty.
                if (messagesBeanList == null || messagesBeanList.size() == 0)
                    if (page != 1)
                        page--;

                if (messagesBeanList != null)
                    mData.addAll(messagesBeanList);// 正常响应，追加数据
                noticeAdapter.notifyDataSetChanged();
            }
            break;
            // After a delete, a toast is shown and the list is reloaded from page 1 instead of the
            // row being removed locally. Any pages loaded beyond the first are dropped until the
            // user loads more again.
            case 1: {
                ArtUtils.makeText(getContext(), "删除成功");
                page = 1;
                mPresenter.messages(Message.obtain(NoticeFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0", page + "");
            }
            break;
            default:
                break;
        }
    }

    /**
     * Only rightMenu gets an item, so each row has one full-height delete button on its right side
     * and no left menu.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            // 90 dp is converted to pixels for the current density, for example roughly 180 px at
            // density 2.
            int width = ArtUtils.dip2px(getContext(), 90);         //获取宽
            int height = ViewGroup.LayoutParams.MATCH_PARENT;   //获取高，使用MATCH_PARENT充满

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackground(R.color.color_ee5d70)        //背景
                    .setText("删除")                         //文字
                    .setTextSize(17)                        //文字大小
                    .setTextColor(ContextCompat.getColor(getContext(), R.color.white))//文字颜色
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();                                            //关闭菜单
            int direction = menuBridge.getDirection();                         //获取菜单在哪侧，左/右
            int menuPosition = menuBridge.getPosition();                       //获取菜单位置
           // Deletes the message of the swiped row, found by adapterPosition in mData; the reply
           // comes back as what 1, which triggers the reload.
           mPresenter.messageDel(Message.obtain(NoticeFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),mData.get(adapterPosition).getMsgId(),"0");
        }
    };
}
