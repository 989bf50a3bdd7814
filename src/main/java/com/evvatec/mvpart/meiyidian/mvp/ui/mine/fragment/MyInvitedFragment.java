/*
 * Shows the users invited under a given invite code and identity type. newInstance puts both
 * values in the arguments, and initData reads them back. initData then builds a list backed by
 * mData and asks the presenter to load. The presenter replies through handleMessage with what 0
 * and a MyInviteBean, whose users are added to mData before the adapter is told to redraw.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyInviteBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.MyInvitedPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.MyInvitedAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 我的邀请
 */
public class MyInvitedFragment extends BaseFragment<MyInvitedPresenter> implements IView {

    /**
     * The adapter holds this same list, so every change here needs a notify call before it appears
     * on screen.
     */
    private List<MyInviteBean.User> mData = new ArrayList<>();
    private MyInvitedAdapter myInvitedAdapter;

    @BindView(R.id.my_invited_rv)
    RecyclerView my_invited_rv;

    private MyInviteBean myInviteBean;
    private String invitaCode = "";
    private String identityType = "";

    /**
     * The keys written here must match the ones read back in initData.
     */
    public static MyInvitedFragment newInstance(String invitaCode, String identityType) {
        MyInvitedFragment fragment = new MyInvitedFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("invitaCode", invitaCode);
        bundle.putSerializable("identityType", identityType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_invited, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Arguments exist only when the fragment was made through newInstance.
        invitaCode = getArguments().getString("invitaCode");
        identityType = getArguments().getString("identityType");
        ArtUtils.configRecyclerView(my_invited_rv, new LinearLayoutManager(getContext()));
        myInvitedAdapter = new MyInvitedAdapter(mData, getContext());
        my_invited_rv.setAdapter(myInvitedAdapter);
        // The message carries this fragment as its target, so the presenter's reply arrives in
        // handleMessage.
        mPresenter.getMyInvite(Message.obtain(this, "msg"), invitaCode, identityType);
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
        // Only what 0 is handled; any other reply is ignored.
        switch (message.what) {
            case 0:
                myInviteBean = (MyInviteBean) message.obj;
                // When the user list is null nothing is added and the list is not redrawn.
                if (myInviteBean.getUser() != null) {
                    // Users are appended to whatever mData already holds; nothing is cleared
                    // first.
                    mData.addAll(myInviteBean.getUser());
                    myInvitedAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Nullable
    @Override
    public MyInvitedPresenter obtainPresenter() {
        return new MyInvitedPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }
}
