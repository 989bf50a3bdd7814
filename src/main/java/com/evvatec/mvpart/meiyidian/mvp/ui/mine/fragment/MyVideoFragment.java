/*
 * Shows the video items passed in as arguments in a three-column grid. Tapping an item opens its
 * detail screen with its id and coupon id. A delete request from the adapter opens a confirm
 * dialog. On confirm, the fragment asks the presenter to delete the item and removes it from the
 * grid at once. A what 8 reply from the presenter shows a toast and posts a refreshMyInfo event.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.listener.UserInfoItemListener;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FindImageListBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.MyUserInfoActivityPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.dialog.OutToAppDialog;
import com.evvatec.mvpart.meiyidian.mvp.ui.find.FindVideoDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.MyVideoAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

/**
 * 我的视频
 */
public class MyVideoFragment extends BaseFragment<MyUserInfoActivityPresenter> implements IView, UserInfoItemListener {

    MyVideoAdapter myVideoAdapter;
    /**
     * Read from the arguments and passed to the adapter through setSelf.
     */
    boolean isSelf;
    @BindView(R.id.recycle_video)
    RecyclerView recycle_video;
    private List<FindImageListBean> mData = new ArrayList<>();
    /**
     * Logged-in user's id, read in initData; an empty value blocks deletes.
     */
    String user_id = "";

    public static MyVideoFragment newInstance(ArrayList<FindImageListBean> mData, boolean isSelf) {
        MyVideoFragment fragment = new MyVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("mData", mData);
        bundle.putBoolean("isSelf", isSelf);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_video, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();

        // The adapter is built over the still empty mData; the items from the arguments are copied
        // into that same list further down.
        myVideoAdapter = new MyVideoAdapter(getActivity(), mData);
        myVideoAdapter.registerUserInfoItemListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycle_video.setLayoutManager(layoutManager);
        recycle_video.setAdapter(myVideoAdapter);

        // This local list hides the field of the same name, so the field is reached as this.mData
        // below.
        ArrayList mData = getArguments().getParcelableArrayList("mData");
        isSelf = getArguments().getBoolean("isSelf");
        myVideoAdapter.setSelf(isSelf);

        // The size test is always true, so only the null check decides; an empty list still clears
        // the grid.
        if (mData != null && mData.size() >= 0) {
            this.mData.clear();
            this.mData.addAll(mData);
            myVideoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void ItemDelete(Object oj) {
        // The adapter must pass a FindImageListBean, or this cast throws.
        final FindImageListBean item = (FindImageListBean) oj;

        // Without a logged-in user id no dialog is shown.
        if (TextUtils.isEmpty(user_id)) return;
        OutToAppDialog outToAppDialog = new OutToAppDialog(getActivity(), true, "提示", "确定删除当前视频？", new OutToAppDialog.OnConfirmListener() {
            @Override
            public void OnConfirm(Dialog dialog) {
                // The item is removed from the grid right after the request is sent, without
                // waiting for the reply, so it stays gone even if the server delete fails.
                mPresenter.deleteItem(Message.obtain(MyVideoFragment.this, "msg"), item.getId(), user_id);
                mData.remove(item);
                myVideoAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        outToAppDialog.show();
    }

    @Override
    public void ItemOnClick(Object oj) {
        FindImageListBean item = (FindImageListBean) oj;
        // The detail screen gets the item's id and coupon id as extras.
        Intent i = new Intent(getActivity(), FindVideoDetailsActivity.class);
        i.putExtra("id", item.getId());
        i.putExtra("couponId", item.getCouponId());
        startActivity(i);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            // What 8 is the delete reply; the event tagged refreshMyInfo lets other screens reload
            // user data.
            case 8:
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post("", "refreshMyInfo");
                break;
        }
    }

    @Nullable
    @Override
    public MyUserInfoActivityPresenter obtainPresenter() {
        return new MyUserInfoActivityPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }
}
