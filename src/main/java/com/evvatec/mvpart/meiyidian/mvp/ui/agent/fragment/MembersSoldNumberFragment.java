/*
 * Shows a paged list of VipNumberDetailsBean rows for one vipId and allianceBusinessId.
 * newInstance stores both ids as arguments; initData reads them back, wires the RecyclerView to a
 * MembersSoldNumberAdapter over mData and requests the current page from the presenter. The reply
 * arrives in handleMessage, which replaces mData on page 1 or appends to it otherwise, then
 * refreshes the adapter. mData and page are the state the request and its result share.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.fragment;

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
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipNumberDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.MembersSoldNumberPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter.MembersSoldNumberAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MembersSoldNumberFragment extends BaseFragment<MembersSoldNumberPresenter> implements IView {

    /**
     * Assigned by MembersSoldNumberFragment_ViewBinding from R.id.members_sold_number_rv; it is
     * null before binding and after unbind.
     */
    @BindView(R.id.members_sold_number_rv)
    RecyclerView members_sold_number_rv;

    /**
     * Passed to the adapter in initData and afterwards only cleared or appended to, never
     * reassigned.
     */
    private List<VipNumberDetailsBean> mData = new ArrayList<>();
    private MembersSoldNumberAdapter membersSoldNumberAdapter;
    private String vipId = "";
    private String allianceBusinessId = "";
    /**
     * The 1-based page number sent with each request; page 1 means a result replaces the list
     * instead of extending it.
     */
    private int page = 1;

    public static MembersSoldNumberFragment newInstance(String vipId, String allianceBusinessId) {
        MembersSoldNumberFragment fragment = new MembersSoldNumberFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("vipId", vipId);
        bundle.putSerializable("allianceBusinessId", allianceBusinessId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_members_sold_number, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Assumes the arguments were set by newInstance; without them getArguments() returns null
        // and this line throws.
        vipId = getArguments().getString("vipId");
        allianceBusinessId = getArguments().getString("allianceBusinessId");

        ArtUtils.configRecyclerView(members_sold_number_rv, new LinearLayoutManager(getContext()));
        membersSoldNumberAdapter = new MembersSoldNumberAdapter(mData, getContext());
        members_sold_number_rv.setAdapter(membersSoldNumberAdapter);

        // The page number is sent as a string, so the first request sends "1".
        mPresenter.getVipNumberDetails(Message.obtain(this, "msg"), page + "", allianceBusinessId, vipId);

    }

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
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
                if (page == 1) {
                    mData.clear();
                }

                // This cast checks only the List type, not the element type; obj may also be null,
                // which the checks below handle.
                List<VipNumberDetailsBean> list = (List<VipNumberDetailsBean>) message.obj;
                // An empty or missing later page steps the counter back, e.g. page 3 returning
                // nothing leaves page at 2. Page 1 is never decremented.
                if (list == null || list.size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }

                if (list != null) {
                    mData.addAll(list);
                }
                // Runs even when nothing was added, so an empty first page still clears the rows
                // already on screen.
                membersSoldNumberAdapter.notifyDataSetChanged();
                break;

        }
    }

    @Nullable
    @Override
    public MembersSoldNumberPresenter obtainPresenter() {
        return new MembersSoldNumberPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }
}
