/*
 * Shows the signed-in user's collected items of type "0" in a list and deletes the entries the
 * user picks in edit mode. initData builds the adapter, asks the presenter for the list and only
 * then wires the listeners, because one of them is set on the adapter. Presenter results come back
 * through handleMessage: what 0 replaces the list, and what 1 shows a text and fetches again. The
 * row select callback, the select-all box and the "Edit" event each change flags on entries in
 * mData and then refresh the adapter. An "UpDataCollection" event triggers a reload.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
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

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.MyCollectionProductPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.CollectionProductAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.CollectionProductItemHolder;
import com.evvatec.mvpart.meiyidian.util.LoadingDialogUtil;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class MyCollectionProductFragment extends BaseFragment<MyCollectionProductPresenter> implements IView {

    /**
     * Backing entries for the list. handleMessage clears and refills this same list rather than
     * assigning a new one, and each change to an entry's flags is followed by
     * notifyDataSetChanged.
     */
    private List<CollectBean> mData = new ArrayList<>();

    @BindView(R.id.fragment_my_collection_product_rv)
    RecyclerView fragment_my_collection_product_rv;
    @BindView(R.id.fragment_my_collection_product_edit_ll)
    LinearLayout fragment_my_collection_product_edit_ll;
    @BindView(R.id.my_collection_product_select_all_check)
    CheckBox my_collection_product_select_all_check;
    @BindView(R.id.delete_tv)
    Button delete_tv;

    private boolean isEdit = false;

    /**
     * True only while select-all was turned on by a check. A row deselect clears it before
     * unchecking the box, so the box's listener can tell that uncheck apart from the user's own
     * and keeps the other selections.
     */
    private boolean isAll = false;


    private CollectionProductAdapter collectionProductAdapter;


    /**
     * Takes no arguments, since every fetch here uses the login user id and type "0".
     */
    public static MyCollectionProductFragment newInstance() {
        MyCollectionProductFragment fragment = new MyCollectionProductFragment();

        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_collection_product, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        ArtUtils.configRecyclerView(fragment_my_collection_product_rv, new LinearLayoutManager(getContext()));
        // Row select callback: it flips the tapped entry, and on a deselect it first drops isAll
        // and unchecks select-all. It then counts the selected entries and checks the box once all
        // are selected. For example, with 3 entries and 2 already picked, picking the third gives
        // a == 3 == size, and the box's listener then marks every entry selected again.
        collectionProductAdapter = new CollectionProductAdapter(mData, getContext(), new CollectionProductItemHolder.OnSelectItemListener() {
            @Override
            public void selectItem(int positen) {
                if (mData.get(positen).isSelect()) {
                    mData.get(positen).setSelect(false);
                    isAll = false;
                    my_collection_product_select_all_check.setChecked(false);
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
                    my_collection_product_select_all_check.setChecked(true);
                }
                collectionProductAdapter.notifyDataSetChanged();
            }
        });

        fragment_my_collection_product_rv.setAdapter(collectionProductAdapter);

        // First load, keyed by the user id from the stored login info, so a signed-in user is a
        // precondition here.
        mPresenter.getCollectProduct(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0");


        initListener();

    }


    private void initListener() {
        // Checking the box selects every entry. Unchecking clears them only while isAll is still
        // true, meaning the user unchecked it, because a row deselect has already set isAll to
        // false.
        my_collection_product_select_all_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    isAll = true;


                    for (int i = 0; i < mData.size(); i++) {

                        mData.get(i).setSelect(isChecked);

                    }
                    collectionProductAdapter.notifyDataSetChanged();
                } else {

                    if (isAll) {
                        isAll = false;
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelect(isChecked);

                        }
                        collectionProductAdapter.notifyDataSetChanged();
                    }


                }
            }
        });


        collectionProductAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Type "0" opens the product page and any other type opens the service page. Both
                // pass getId as "productId", not the collect id used for deleting.
                if ("0".equals(mData.get(position).getType())) {
                    startActivity(new Intent(getContext(), ProductDetailsActivity.class).putExtra("productId", mData.get(position).getId()));
                } else {
                    startActivity(new Intent(getContext(), ServiceDetailsActivity.class).putExtra("productId", mData.get(position).getId()));

                }
            }
        });

        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Joins the collect ids of selected entries with commas and cuts the trailing
                // comma: ids 12 and 15 give "12,15," and then "12,15". With nothing selected the
                // string stays empty, so a toast asks for a choice and no request is sent.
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
                mPresenter.deleteMyCollect(Message.obtain(MyCollectionProductFragment.this, "msg"), str);
            }
        });


    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the dialog that the delete click and the post-delete reload open.
        LoadingDialogUtil.cancel();

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries the fetched list, which replaces the contents of mData. what 1 carries a
        // text that is shown as a toast, after which the list is fetched again with the loading
        // dialog up.
        switch (message.what) {
            case 0:
                mData.clear();
                List<CollectBean> list = (List<CollectBean>) message.obj;

                mData.addAll(list);

                collectionProductAdapter.notifyDataSetChanged();
                break;
            case 1:
                String msg = (String) message.obj;
                ToastUtil.TextToast(getActivity(), msg);

                LoadingDialogUtil.show(getActivity());
                mPresenter.getCollectProduct(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0");
                break;
        }
    }

    @Override
    @Nullable
    public MyCollectionProductPresenter obtainPresenter() {
        return new MyCollectionProductPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }


    /**
     * Handles "Edit" events: shows or hides the bar holding select-all and delete, and copies the
     * flag onto each entry now in mData.
     */
    @Subscriber(tag = "Edit")
    private void edit(boolean edit) {

        if (edit) {
            fragment_my_collection_product_edit_ll.setVisibility(View.VISIBLE);

        } else {
            fragment_my_collection_product_edit_ll.setVisibility(View.GONE);
        }

        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setEdit(edit);
        }

        collectionProductAdapter.notifyDataSetChanged();

    }


    /**
     * Handles "UpDataCollection" events by fetching the list the same way as the first load.
     */
    @Subscriber(tag = "UpDataCollection")
    public void upDataCollectionProduct(String s) {

        mPresenter.getCollectProduct(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0");

    }


}
