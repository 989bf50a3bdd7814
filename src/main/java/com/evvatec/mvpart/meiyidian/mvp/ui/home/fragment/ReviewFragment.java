/*
 * Lists messages for the logged-in user in a swipeable, paged list and opens a matching screen
 * when a row is tapped. initData installs the swipe menu, binds ReviewAdapter to the shared mData
 * list and asks ReviewPresenter for page 1. The refresh and load-more listeners repeat that
 * request with the current page. Replies reach handleMessage: what 0 brings a page of MessagesBean
 * rows, and what 1 reports a finished delete and triggers a reload from page 1. A swipe-menu tap
 * asks the presenter to delete that row's message, and showMessage closes any spinner and rolls
 * back page when a load-more was running.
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
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.ReviewPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgencyInformationActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.FranchiseeInformationActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity.FranchiseeMainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.ReviewAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MyUserInfoActivityActivity;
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

public class ReviewFragment extends BaseFragment<ReviewPresenter> implements IView {

    @BindView(R.id.review_srl)
    SmartRefreshLayout review_srl;
    @BindView(R.id.review_rv)
    SwipeMenuRecyclerView review_rv;
    /**
     * The same list object is given to ReviewAdapter; the positions passed by the click and swipe
     * listeners index into it, so it must stay in the adapter's order.
     */
    private List<MessagesBean> mData = new ArrayList<>();
    private ReviewAdapter reviewAdapter;
    /**
     * 1-based page of the last request; it is raised before a load-more and lowered again when
     * that page comes back empty or showMessage runs during the load-more.
     */
    private int page = 1;

    public static ReviewFragment newInstance() {
        ReviewFragment fragment = new ReviewFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_review, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        /**
         * 注意：设置了该监听才有侧滑设置
         */
        review_rv.setSwipeMenuCreator(mSwipeMenuCreator);
        //菜单点击监听
        review_rv.setSwipeMenuItemClickListener(mMenuItemClickListener);

        ArtUtils.configRecyclerView(review_rv, new LinearLayoutManager(getContext()));
        reviewAdapter = new ReviewAdapter(mData, getContext());
        review_rv.setAdapter(reviewAdapter);

        // The constant "3" is the same in every messages and messageDel call of this fragment.
        mPresenter.messages(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "3", page + "");

        initListener();
    }


    /**
     * 创建菜单：
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        // Gives each row one right-hand delete item; position is not read, so all rows get the
        // same menu.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // 各种文字和图标属性设置。
            int width = ArtUtils.dip2px(ReviewFragment.this.getContext(), 90);

            // 1. MATCH_PARENT 自适应高度，保持和内容一样高；也可以指定菜单具体高度，也可以用WRAP_CONTENT。
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            // The width is 90 dp converted to pixels for the screen density, so the item has the
            // same physical width on every device.
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackground(R.color.color_ee5d70).setText("删除")
                    .setTextSize(17).setTextColor(ContextCompat.getColor(getContext(), R.color.white))
                    .setWidth(width).setHeight(height);

            rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。

        }
    };

    /**
     * 菜单点击监听。
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        // Each menu tap sends a delete request for the tapped row's message.
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // position is the adapter position of the swiped row and indexes mData; the list is
            // not edited here but reloaded when handleMessage receives what 1.
            mPresenter.messageDel(Message.obtain(ReviewFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), mData.get(position).getMsgId(), "3");
        }
    };

    private void initListener() {

        review_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page 2 shown, this asks for page 3; an empty reply sets page back
                // to 2, so the next load-more asks for 3 again.
                page++;
                mPresenter.messages(Message.obtain(ReviewFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "3", page + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes handleMessage clear mData before it adds the reply.
                page = 1;
                mPresenter.messages(Message.obtain(ReviewFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "3", page + "");
            }
        });

        reviewAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int viewType, Object data, int position) {
                // Dispatch on the row's type string: 0 and 1 both open TransactionDetailsActivity
                // with linkId but different type extras ("3" and "4"); 3 and 5 pass linkId as id;
                // 6 to 9 share the user-info screen; 2 and 4 open screens without extras. Any
                // other type does nothing.
                switch (mData.get(position).getType()) {
                    case "0":
                        startActivity(new Intent(getContext(), TransactionDetailsActivity.class)
                                .putExtra("userConsumptionId", mData.get(position).getLinkId()).putExtra("type", "3"));
                        break;
                    case "1":
                        startActivity(new Intent(getContext(), TransactionDetailsActivity.class)
                                .putExtra("userConsumptionId", mData.get(position).getLinkId()).putExtra("type", "4"));
                        break;

                    case "2":
                        startActivity(new Intent(getContext(), FranchiseeMainActivity.class));
                        break;
                    case "3":
                        startActivity(new Intent(getContext(), AgencyInformationActivity.class)
                                .putExtra("id", mData.get(position).getLinkId()));
                        break;
                    case "4":
                        startActivity(new Intent(getContext(), AgentActivity.class));
                        break;
                    case "5":
                        startActivity(new Intent(getContext(), FranchiseeInformationActivity.class)
                                .putExtra("id", mData.get(position).getLinkId()));
                        break;
                    case "6":
                    case "7":
                    case "8":
                    case "9":
                        startActivity(new Intent(getContext(), MyUserInfoActivityActivity.class)
                                .putExtra("id", mData.get(position).getLinkId()));
                        break;
                }
            }
        });

    }

    @Override
    public ReviewPresenter obtainPresenter() {
        return new ReviewPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(Object data) {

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
        // Only a load-more rolls back page, since only it raised page before its request; the
        // guard keeps page from going below 1.
        if (review_srl.getState() == RefreshState.Loading) {
            if (page != 1) {
                page--;
            }
            review_srl.finishLoadMore();
        }
        if (review_srl.getState() == RefreshState.Refreshing) {
            review_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // Both spinners are closed on every data reply, whichever gesture triggered it.
                if (review_srl.getState() == RefreshState.Loading) {
                    review_srl.finishLoadMore();
                }
                if (review_srl.getState() == RefreshState.Refreshing) {
                    review_srl.finishRefresh();
                }

                // Unchecked cast, so a what 0 message must carry a List of MessagesBean; a null or
                // empty list is handled below.
                List<MessagesBean> messagesBeans = (List<MessagesBean>) message.obj;
                if (page == 1) {
                    mData.clear();
                }
                // For an empty page nothing is added and a load-more increment is undone; on page
                // 1 the cleared list stays empty.
                if (messagesBeans == null || messagesBeans.size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                } else {
                    mData.addAll(messagesBeans);
                }
                reviewAdapter.notifyDataSetChanged();
                break;
            case 1:
                // After a delete the whole list is fetched again from page 1 instead of removing
                // the row locally, so pages loaded beyond the first are dropped until they are
                // loaded again.
                ArtUtils.makeText(getContext(), "删除成功");
                page = 1;
                mPresenter.messages(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "3", page + "");
                break;
        }
    }
}
