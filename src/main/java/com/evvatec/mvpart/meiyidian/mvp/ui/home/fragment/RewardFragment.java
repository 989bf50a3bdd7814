/*
 * Shows the logged-in user's reward messages as a paged, swipeable list with pull-to-refresh,
 * load-more, tap-to-open details and swipe-to-delete. initData wires the list and asks the
 * presenter for page 1. The refresh listener and the delete flow send further requests, each with
 * this fragment as the Message target. Replies come back through handleMessage: what 0 merges a
 * page of MessagesBean into mData, and what 1 confirms a delete and reloads from page 1. The page
 * counter is shared by all of these paths.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.RewardPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.RewardAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.TransactionDetailsActivity;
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

public class RewardFragment extends BaseFragment<RewardPresenter> implements IView {
    @BindView(R.id.reward_rv)
    SwipeMenuRecyclerView reward_rv;
    @BindView(R.id.reward_srl)
    SmartRefreshLayout reward_srl;

    private RewardAdapter rewardAdapter;
    /**
     * Handed to rewardAdapter when it is built; handleMessage changes it in place before calling
     * notifyDataSetChanged, and item clicks and swipe deletes read from it by position.
     */
    private List<MessagesBean> mData = new ArrayList<>();
    /**
     * Last page requested, starting at 1; raised before a load-more and reset to 1 on refresh or
     * after a delete, and lowered again by handleMessage when a later page comes back empty.
     */
    private int page = 1;

    public static RewardFragment newInstance() {
        RewardFragment fragment = new RewardFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reward, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        reward_rv.setSwipeMenuCreator(mSwipeMenuCreator);

        reward_rv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        ArtUtils.configRecyclerView(reward_rv,new LinearLayoutManager(getContext()));
        rewardAdapter=new RewardAdapter(mData,getContext());
        reward_rv.setAdapter(rewardAdapter);

        // Loads page 1; the result is handled as what 0 in handleMessage, and the fixed "2"
        // argument is also passed to messageDel below.
        mPresenter.messages(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "2", page + "");

        // Must run after rewardAdapter is created, because initListener registers the item click
        // listener on it.
        initListener();
    }

    private void initListener() {
        reward_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if it returns nothing, handleMessage
                // steps it back so the next load-more asks for the same page again.
                page++;
                mPresenter.messages(Message.obtain(RewardFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "2", page + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleMessage clear mData before adding the reply, so the
                // list is replaced rather than appended.
                page = 1;
                mPresenter.messages(Message.obtain(RewardFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "2", page + "");
            }
        });

        rewardAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Maps the item's type to a value five higher for the details screen, e.g. "3"
                // becomes "8"; any value outside "0" to "8" leaves type empty.
                String type="";
                switch (mData.get(position).getType()) {
                    case "0":
                        type="5";
                        break;
                    case "1":
                        type="6";
                        break;
                    case "2":
                        type="7";
                        break;
                    case "3":
                        type="8";
                        break;
                    case "4":
                        type="9";
                        break;
                    case "5":
                        type="10";
                        break;
                    case "6":
                        type="11";
                        break;
                    case "7":
                        type="12";
                        break;
                    case "8":
                        type="13";
                        break;
                }
                startActivity(new Intent(getContext()
                        , TransactionDetailsActivity.class)
                        .putExtra("userConsumptionId",mData.get(position).getLinkId())
                        .putExtra("type",type));
            }
        });
    }

    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Every row gets one full-height delete button, 90dp wide, on its right side.
            int width = ArtUtils.dip2px(getContext(), 90);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackground(R.color.color_ee5d70)
                    .setText("删除")
                    .setTextSize(17)
                    .setTextColor(ContextCompat.getColor(getContext(), R.color.white))
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧侧菜单。
        }
    };

    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int LeftPosition) {

            // The menu is closed before the request, so the row is not left open while the reload
            // runs.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            int position = menuBridge.getPosition();

            // The message id comes from mData at the swiped position; the row is not removed
            // locally, and handleMessage reloads the list when the delete is confirmed.
            mPresenter.messageDel(Message.obtain(RewardFragment.this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), mData.get(LeftPosition).getMsgId(), "2");
        }
    };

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
        // Ends whichever spinner is running, so a refresh or load-more that gets a message instead
        // of data does not spin forever.
        if (reward_srl.getState() == RefreshState.Loading) {
            reward_srl.finishLoadMore();

        }
        if (reward_srl.getState() == RefreshState.Refreshing) {
            reward_srl.finishRefresh();

        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Each state is checked first, so only the spinner that is actually running is
                // finished.
                if (reward_srl.getState() == RefreshState.Loading) {
                    reward_srl.finishLoadMore();

                }
                if (reward_srl.getState() == RefreshState.Refreshing) {
                    reward_srl.finishRefresh();

                }
                List<MessagesBean> list = (List<MessagesBean>) message.obj;
                // Page 1 replaces the list and later pages append; a refresh returning 10 items
                // leaves exactly those 10 in mData.
                if (page == 1) {
                    mData.clear();
                }

                // With page at 3 and an empty or null reply, page drops back to 2, so the next
                // load-more requests 3 again; page 1 is never lowered.
                if (list == null || list.size() == 0) {

                    if (page != 1) {
                        page--;
                    }
                }
                if (list != null) {
                    mData.addAll(list);
                }
                // A full notify is used because page 1 can shrink or replace the whole list.
                rewardAdapter.notifyDataSetChanged();
                break;
            case 1:
                // After a delete, the list reloads from page 1, so pages loaded beyond the first
                // are dropped until the user loads more again.
                ArtUtils.makeText(getContext(), "删除成功");
                page=1;
                mPresenter.messages(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "2", page + "");
                break;
        }
    }
    @Nullable
    @Override
    public RewardPresenter obtainPresenter() {
        // Needs the fragment to be attached, because the app component is taken from the host
        // activity.
        return new RewardPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }
}
