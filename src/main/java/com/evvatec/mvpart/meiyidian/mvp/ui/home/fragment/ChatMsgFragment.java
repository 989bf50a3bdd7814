/*
 * Shows a list of chat rows in a swipeable RecyclerView, where swiping a row reveals a single
 * delete button on its right side. initData first sets up the swipe menu creator and the click
 * listener. It then attaches a ChatMsgAdapter over mData, adds rows to that list and calls
 * notifyDataSetChanged so the adapter redraws. The presenter is built from the host activity's
 * application component, and presenter messages are shown as snackbar text.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.ChatMsgPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.ChatMsgAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class ChatMsgFragment extends BaseFragment<ChatMsgPresenter> implements IView {

    @BindView(R.id.char_msg_srl)
    SmartRefreshLayout char_msg_srl;
    @BindView(R.id.char_msg_rv)
    SwipeMenuRecyclerView char_msg_rv;
    private ChatMsgAdapter chatMsgAdapter;
    /**
     * Backing list handed to the adapter in initData; rows are added to it after the adapter is
     * created, which is why initData ends with notifyDataSetChanged.
     */
    private List<String> mData=new ArrayList<>();
    public static ChatMsgFragment newInstance() {
        ChatMsgFragment fragment = new ChatMsgFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_msg, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both swipe fields are set by their initialisers when the fragment is constructed, so
        // they already exist when this runs.
        char_msg_rv.setSwipeMenuCreator(mSwipeMenuCreator);
        char_msg_rv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // Installs a vertical LinearLayoutManager, the default orientation of that constructor.
        ArtUtils.configRecyclerView(char_msg_rv,new LinearLayoutManager(getContext()));
        chatMsgAdapter = new ChatMsgAdapter(mData);
        char_msg_rv.setAdapter(chatMsgAdapter);
        // Four rows are added after the adapter is attached, giving a list with four entries.
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        // Needed because mData changed after setAdapter; without it the adapter would not draw the
        // new rows.
        chatMsgAdapter.notifyDataSetChanged();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public ChatMsgPresenter obtainPresenter() {
        // Reads the AppComponent through getActivity(), so the fragment must be attached to an
        // activity when the presenter is requested.
        return new ChatMsgPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {

            default:
                break;
        }
    }


    /**
     * SwipeMenuRecyclerView calls this to build each row's menus; only rightMenu gets an item, so
     * the left side has no menu and the right side has one delete button.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            // 90 dp is converted to pixels for the screen density, for example roughly 270 px at
            // density 3.
            int width = ArtUtils.dip2px(getContext(),90);         //获取宽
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

    /**
     * Runs when a row's delete button is tapped; adapterPosition is the position of the row whose
     * menu was opened.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();                                            //关闭菜单
            int direction = menuBridge.getDirection();                         //获取菜单在哪侧，左/右
            int menuPosition = menuBridge.getPosition();                       //获取菜单位置
        }
    };
}
