/*
 * Shows the signed-in user's collected stores (collect type "1"), fetched together with latitude
 * and longitude strings, and deletes the entries picked in edit mode. Coordinates start from the
 * fragment arguments. initData starts a Baidu location client whose listener overwrites them and
 * posts to a handler, and the handler runs the fetch. The delete, reload and row-tap paths reuse
 * whatever coordinates are stored at that moment. Selection works through the row callback, the
 * select-all box and the "Edit" event, which change flags on entries in mData and refresh the
 * adapter. onDestroyView stops the client and drops queued handler messages.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.MyCollectionShopPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.CollectionShopAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.CollectionShopItemHolder;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.evvatec.mvpart.meiyidian.util.LoadingDialogUtil;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class MyCollectionShopFragment extends BaseFragment<MyCollectionShopPresenter> implements IView {

    /**
     * Backing entries, refilled in place by handleMessage. Each entry carries the select and edit
     * flags changed below.
     */
    private List<CollectBean> mData = new ArrayList<>();

    @BindView(R.id.fragment_my_collection_shop_rv)
    RecyclerView fragment_my_collection_shop_rv;
    @BindView(R.id.fragment_my_collection_shop_edit_ll)
    LinearLayout fragment_my_collection_shop_edit_ll;
    @BindView(R.id.my_collection_shop_select_all_check)
    CheckBox my_collection_shop_select_all_check;
    @BindView(R.id.delete_tv)
    Button delete_tv;

    /**
     * Last flag received from the "Edit" event. handleMessage stamps it onto newly loaded entries,
     * so a reload during edit mode keeps them in edit mode.
     */
    private boolean isEdit = false;

    /**
     * True only while select-all was set by a check, so an uncheck caused by a row deselect or a
     * reload skips the bulk clear.
     */
    private boolean isAll = false;


    /**
     * Kept as strings. They are replaced by the arguments in initData and then by each fix, where
     * a double latitude such as 31.23 becomes "31.23" by concatenation.
     */
    private String latitude = "";
    private String longitude = "";

    private CollectionShopAdapter collectionShopAdapter;


    /**
     * Stored with putSerializable and read back with getString in initData. This works because the
     * stored objects are Strings.
     */
    public static MyCollectionShopFragment newInstance(String latitude, String longitude) {
        MyCollectionShopFragment fragment = new MyCollectionShopFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("latitude", latitude);
        bundle.putSerializable("longitude", longitude);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_collection_shop, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        latitude = getArguments().getString("latitude");
        longitude = getArguments().getString("longitude");


        ArtUtils.configRecyclerView(fragment_my_collection_shop_rv, new LinearLayoutManager(getContext()));
        // Flips the tapped entry. A deselect clears isAll before unchecking select-all, so the
        // box's listener keeps the other selections. When the selected count equals the entry
        // count, e.g. 4 of 4, the box is checked and its listener marks all entries selected.
        collectionShopAdapter = new CollectionShopAdapter(mData, getContext(), new CollectionShopItemHolder.OnSelectItemListener() {
            @Override
            public void selectItem(int positen) {
                if (mData.get(positen).isSelect()) {
                    mData.get(positen).setSelect(false);
                    isAll = false;
                    my_collection_shop_select_all_check.setChecked(false);
                } else {
                    mData.get(positen).setSelect(true);
                }
                int a = 0;
                for (CollectBean cc : mData) {
                    if (cc.isSelect()) {
                        a++;
                    }
                }
                if (a == mData.size()) {
                    my_collection_shop_select_all_check.setChecked(true);
                }
                collectionShopAdapter.notifyDataSetChanged();
            }
        });

        fragment_my_collection_shop_rv.setAdapter(collectionShopAdapter);

        // The Mine tab hands on coordinates only once it has heard a fix, so the list (collect type
        // "1", coordinates as strings) loads when this fragment's own fix arrives.
        initLocation();

        initListener();
    }


    private void initListener() {
        // Checking selects all entries. Unchecking clears them only while isAll is still true,
        // meaning the user unchecked the box rather than a row deselect or a reload.
        my_collection_shop_select_all_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    isAll = true;


                    for (int i = 0; i < mData.size(); i++) {

                        mData.get(i).setSelect(isChecked);

                    }
                    collectionShopAdapter.notifyDataSetChanged();
                } else {

                    if (isAll) {
                        isAll = false;
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelect(isChecked);

                        }
                        collectionShopAdapter.notifyDataSetChanged();
                    }


                }
            }
        });


        collectionShopAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Passes getId as "storeId" plus the coordinates held now, which are still the
                // argument values if no fix has arrived yet.
                startActivity(new Intent(getContext(), StoreDetailsActivity.class)
                        .putExtra("storeId", mData.get(position).getId()).putExtra("latitude", latitude).putExtra("longitude", longitude));
            }
        });

        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Joins selected collect ids with commas and drops the last comma: 7 and 9 give
                // "7,9". An empty selection only shows a toast asking for a choice.
                StringBuffer stringBuffer = new StringBuffer();

                for (CollectBean cc : mData) {
                    if (cc.isSelect()) {
                        stringBuffer.append(cc.getCollectId() + ",");
                    }

                }
                String str = stringBuffer.toString();

                if (TextUtils.isEmpty(str)) {
                    ToastUtil.TextToast(getActivity(), "请选择要删除的对象！");
                    return;
                }

                str = str.substring(0, str.length() - 1);

                Log.e("ids", "" + str);

                LoadingDialogUtil.show(getActivity());
                mPresenter.deleteMyCollect(me.jessyan.art.mvp.Message.obtain(MyCollectionShopFragment.this, "msg"), str);
            }
        });


    }

    private void initLocation() {

        // GPS is enabled, high-accuracy mode is used and address info is requested. The listener
        // is kept in a field so onDestroyView can unregister that same instance.
        mLocationClient = new LocationClient(getContext());
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
        option.setCoorType("bd09ll");//返回的定位结果坐标系

        option.setIsNeedAddress(true);//需要地址信息
        option.setScanSpan(0);//定位请求间隔，单位ms

        mLocationClient.setLocOption(option);
        myListener = new CollectionShopLocationListener();
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();

    }

    // 收到定位后按新坐标重新请求收藏店铺
    Handler handler = new Handler() {
        // Built with the no-argument constructor, so the handler runs on the looper of the thread
        // that created the fragment. The message content is not inspected: every message leads to
        // one fetch using the coordinates stored at that moment.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPresenter.getCollectStore(me.jessyan.art.mvp.Message.obtain(MyCollectionShopFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1", latitude, longitude);

        }
    };

    private LocationClient mLocationClient;

    private CollectionShopLocationListener myListener;

    /**
     * Stopping the client and clearing queued messages first prevents a late fix or posted message
     * from starting a fetch whose result would update views that are being released.
     */
    @Override
    public void onDestroyView() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    //定位监听
    public class CollectionShopLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            latitude = location.getLatitude() + "";
            longitude = location.getLongitude() + "";

            handler.sendEmptyMessage(0);


        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Replaces the list and stamps each new entry with isEdit. isAll is cleared before
            // select-all is unchecked, so the box's listener skips its bulk clear.
            case 0:
                mData.clear();
                List<CollectBean> list = (List<CollectBean>) message.obj;
                for (CollectBean cc : list) {
                    cc.setEdit(isEdit);
                }

                mData.addAll(list);
                isAll = false;
                my_collection_shop_select_all_check.setChecked(false);

                collectionShopAdapter.notifyDataSetChanged();
                break;
            // Shows the returned text, then fetches again with the loading dialog up and the
            // current coordinates.
            case 1:
                String msg = (String) message.obj;
                ToastUtil.TextToast(getActivity(), msg);

                LoadingDialogUtil.show(getActivity());
                mPresenter.getCollectStore(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1", latitude, longitude);
                break;
        }
    }

    @Override
    @Nullable
    public MyCollectionShopPresenter obtainPresenter() {
        return new MyCollectionShopPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }


    /**
     * Stores the flag for later loads, shows or hides the select-all and delete bar, and copies
     * the flag onto each current entry.
     */
    @Subscriber(tag = "Edit")
    private void edit(boolean edit) {
        isEdit = edit;


        if (isEdit) {
            fragment_my_collection_shop_edit_ll.setVisibility(View.VISIBLE);

        } else {
            fragment_my_collection_shop_edit_ll.setVisibility(View.GONE);
        }

        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setEdit(edit);
        }

        collectionShopAdapter.notifyDataSetChanged();


    }


    /**
     * Fetches again with the last stored coordinates rather than waiting for a new fix.
     */
    @Subscriber(tag = "UpDataCollection")
    public void upDataCollectionShop(String s) {

        mPresenter.getCollectStore(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1", latitude, longitude);

    }

}
