/*
 * Shows the signed-in user's shipping addresses in a RecyclerView and keeps them in step with the
 * server through the presenter. Loads go out in initData, in onRestart and after each delete or
 * default change. Replies arrive in handleMessage, where what 0 replaces the list and what 1 or 2
 * triggers a reload. Row buttons reach the screen as EventBus events that carry a row position.
 * That position is looked up in mData to find the address id, so positions must match the list the
 * adapter is showing.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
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
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.AddressListPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.AddressAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 收货地址: lists the user's shipping addresses, with add, edit, delete and set default. Started
 * with "type" = "1" (ConfirmOrderActivity, request 2385) a tapped address goes back with result
 * code 1110 under the extra "addressBean".
 */
public class AddressListActivity extends BaseActivity<AddressListPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.address_list_rv)
    RecyclerView address_list_rv;
    @BindView(R.id.address_list_add_tv)
    TextView address_list_add_tv;
    /**
     * The adapter holds this same list instance; the holder's events carry positions into it.
     */
    private List<AddressBean> mData = new ArrayList<>();
    private AddressAdapter addressAdapter;
    /**
     * Taken from the launching intent. It is null when no "type" extra was passed, and then row
     * taps do nothing.
     */
    private String type;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_address_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        title_center_text.setText("收货地址");
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(address_list_rv, new LinearLayoutManager(this));
        addressAdapter = new AddressAdapter(mData);
        address_list_rv.setAdapter(addressAdapter);

        // Uses the id from the stored login info; the presenter reports back through handleMessage
        // on this view.
        mPresenter.loadByShippingAddress(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        // Listeners are attached after the adapter is created, because initListener sets the item
        // listener on it.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        address_list_add_tv.setOnClickListener(this);
        addressAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only the pick mode answers a tap on a row.
                if ("1".equals(type)) {
                    Intent intent = new Intent();
                    // position indexes mData, which is the list the adapter renders, so the bean
                    // of the tapped row is the one returned.
                    intent.putExtra("addressBean", mData.get(position));
                    setResult(1110, intent);
                    finish();
                }
            }
        });
    }

    @Nullable
    @Override
    public AddressListPresenter obtainPresenter() {
        return new AddressListPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // A refused default change must not leave the tapped box checked.
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                List<AddressBean> list = (List<AddressBean>) message.obj;
                // mData is cleared whether or not the list is null, so a null reply empties the
                // screen instead of keeping stale rows.
                mData.clear();
                if (list != null) {
                    mData.addAll(list);
                }
                addressAdapter.notifyDataSetChanged();
                break;
            case 1:
            case 2:
                // After a delete or a new default the list is loaded again.
                mPresenter.loadByShippingAddress(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.address_list_add_tv:
                // No result is awaited here; the list is reloaded in onRestart when this screen
                // comes back to the front.
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
        }
    }

    @Subscriber(tag = "DeleteAddress")
    private void deleteAddress(int position) {
        // The id is read from mData, so the posted position must be a valid index into it, or get
        // throws IndexOutOfBoundsException.
        mPresenter.deleteAddress(Message.obtain(this, "msg"), mData.get(position).getId());
    }

    @Subscriber(tag = "EditAddress")
    private void editAddress(int position) {
        // Opens AddAddressActivity with an "id" extra here, while the add button opens it without
        // one.
        startActivity(new Intent(this, AddAddressActivity.class).putExtra("id", mData.get(position).getId()));
    }

    @Subscriber(tag = "UpdateDefault")
    private void updateDefault(int position) {
        // Sends both the address id and the user id. A refusal comes back through showMessage,
        // which redraws the rows.
        mPresenter.updateDefault(Message.obtain(this, "msg"), mData.get(position).getId(), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    /**
     * Reloads on return, for example from AddAddressActivity.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.loadByShippingAddress(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }
}
