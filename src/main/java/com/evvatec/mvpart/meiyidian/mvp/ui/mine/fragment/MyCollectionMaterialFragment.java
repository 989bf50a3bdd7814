/*
 * Lists the user's collected material items, lets the user select and delete them in an edit mode,
 * and opens article or video details on tap. initData sets up the list, and initRecyclerView wires
 * the select-all box, per-item selection, item taps and the delete button; the presenter is then
 * asked for collections of kind "2". Replies come back through handleMessage: what 0 replaces the
 * list, 1 shows a delete result and reloads, and 2 reloads. EventBus subscribers toggle edit mode,
 * force a reload and ask the presenter to add a transmit for an item. isEdit and isAll are shared
 * across these paths to keep the checkbox and items consistent.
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
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.MyCollectionMaterialPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.GraphicDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.VideoDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.CollectionMaterialAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.CollectionMaterialItemHolder;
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

public class MyCollectionMaterialFragment extends BaseFragment<MyCollectionMaterialPresenter> implements IView {

    @BindView(R.id.fragment_my_collection_material_rv)
    RecyclerView fragment_my_collection_material_rv;
    @BindView(R.id.fragment_my_collection_material_edit_ll)
    LinearLayout fragment_my_collection_material_edit_ll;
    @BindView(R.id.my_collection_shop_select_all_check)
    CheckBox my_collection_shop_select_all_check;
    @BindView(R.id.delete_tv)
    Button delete_tv;

    private List<CollectBean> mData = new ArrayList<>();
    private CollectionMaterialAdapter collectionMaterialAdapter;
    /**
     * Current edit mode; handleMessage copies it onto each freshly loaded item so reloaded items
     * keep the current edit flag.
     */
    private boolean isEdit=false;
    /**
     * True only after the select-all box was checked. It lets a user uncheck of the box clear
     * every item. It does not clear them when selectItem unchecks the box after deselecting a
     * single item.
     */
    private boolean isAll=false;

    public static MyCollectionMaterialFragment newInstance() {
        MyCollectionMaterialFragment fragment = new MyCollectionMaterialFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_collection_material, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The layout manager is set before initRecyclerView attaches the adapter, and the adapter
        // is built there before the request below can deliver data.
        ArtUtils.configRecyclerView(fragment_my_collection_material_rv, new LinearLayoutManager(getContext()));
        initRecyclerView();

        mPresenter.getCollectProduct(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "2");

    }

    private void initRecyclerView() {
        //全选、非全选
        my_collection_shop_select_all_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAll=true;
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setSelect(isChecked);
                    }
                    collectionMaterialAdapter.notifyDataSetChanged();
                } else {
                    // Unchecking clears every item only while isAll is still true. selectItem and
                    // handleMessage set isAll false before calling setChecked(false), so their
                    // uncheck leaves the other items' selection untouched.
                    if (isAll){
                        isAll=false;
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelect(isChecked);
                        }
                        collectionMaterialAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        collectionMaterialAdapter = new CollectionMaterialAdapter(mData, getActivity(), new CollectionMaterialItemHolder.OnSelectItemListener() {
            @Override
            public void selectItem(int positen) {
                // Toggles one item; deselecting also drops isAll and unchecks the box, and the
                // count below checks the box again once every item ends up selected.
                if (mData.get(positen).isSelect()) {
                    mData.get(positen).setSelect(false);
                    isAll=false;
                    my_collection_shop_select_all_check.setChecked(false);
                } else {
                    mData.get(positen).setSelect(true);
                }
                int a=0;
                for (CollectBean cc:mData) {
                    if (cc.isSelect())
                    {
                        a++;
                    }
                }
                // Example: with three items of which two are selected, selecting the third makes a
                // equal 3, so the box is checked and its listener sets isAll and marks all items
                // selected.
                if (a==mData.size()){
                    my_collection_shop_select_all_check.setChecked(true);
                }
                collectionMaterialAdapter.notifyDataSetChanged();

            }
        });
        fragment_my_collection_material_rv.setAdapter(collectionMaterialAdapter);

        //item的点击事件
        collectionMaterialAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Type "0" opens the article detail and "1" the video detail; any other type, null
                // included, does nothing.
                switch (mData.get(position).getType() == null ? "" : mData.get(position).getType()) {
                    //素材文章
                    case "0":
                        startActivity(new Intent(getContext(), GraphicDetailsActivity.class).putExtra("id",mData.get(position).getId()));
                        break;
                    //素材视频
                    case "1":
                        startActivity(new Intent(getContext(), VideoDetailsActivity.class).putExtra("id",mData.get(position).getId()));
                        break;
                }
            }
        });

        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a comma-separated list of the collect ids of selected items; selected ids
                // 5 and 9 give "5,9,", and the substring below cuts the trailing comma to leave
                // "5,9".
                StringBuffer stringBuffer=new StringBuffer();
                for (CollectBean cc:mData) {
                    if (cc.isSelect()){
                        stringBuffer.append(cc.getCollectId()+",");
                    }
                }
                String str=stringBuffer.toString();
                // Nothing selected leaves the string empty, so the user is asked to choose an item
                // and no request is sent.
                if (TextUtils.isEmpty(str)){
                    ToastUtil.TextToast(getActivity(),"请选择要删除的对象！");
                    return;
                }
               str = str.substring(0,str.length()-1);
                Log.e("ids", ""+str);
                // The loading dialog shown here is closed by hideLoading.
                LoadingDialogUtil.show(getActivity());
                mPresenter.deleteMyCollect(Message.obtain(MyCollectionMaterialFragment.this,"msg"),str);
            }
        });


    }

    @Nullable
    @Override
    public MyCollectionMaterialPresenter obtainPresenter() {
        return new MyCollectionMaterialPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Replaces the whole list on each load, so deleted items disappear.
                mData.clear();
                List<CollectBean> collectBeanList = (List<CollectBean>) message.obj;
                for (CollectBean cc:collectBeanList) {
                    cc.setEdit(isEdit);
                }
                mData.addAll(collectBeanList);
                // isAll is cleared before unchecking the box, so the box's listener leaves the new
                // items as they are.
                isAll=false;
                my_collection_shop_select_all_check.setChecked(false);
                collectionMaterialAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Result text of a delete; the list is then fetched again with the loading dialog
                // shown.
                String msg= (String) message.obj;
                ToastUtil.TextToast(getActivity(),msg);
                LoadingDialogUtil.show(getActivity());
                mPresenter.getCollectProduct(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "2");
                break;
            case 2:
                // Reloads without showing the loading dialog.
                mPresenter.getCollectProduct(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "2");
                break;
        }
    }

    //管理
    @Subscriber(tag = "Edit")
    private void edit(boolean edit){
        // Receives the toggle posted under "Edit", shows or hides the bottom edit bar and sets
        // each current item's edit flag; isEdit is kept so items loaded later get the same flag.
        isEdit=edit;
        if (edit){
            fragment_my_collection_material_edit_ll.setVisibility(View.VISIBLE);
        }else{
            fragment_my_collection_material_edit_ll.setVisibility(View.GONE);
        }


        for (int i=0;i<mData.size();i++){
            mData.get(i).setEdit(edit);
        }

        collectionMaterialAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新收藏列表
     */
    @Subscriber(tag = "UpDataCollection")
    public void upDataCollectionMaterial(String bool) {
        // The posted string is ignored; any event under this tag simply reloads the collection
        // list.
        mPresenter.getCollectProduct(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "2");
    }

    /**
     * 增加转发量
     */
    @Subscriber(tag = "addCollectionTransmit")
    public void addCollectionTransmit(int position) {
        // position indexes mData, so it must refer to a row of the list currently loaded.
        mPresenter.addTransmit(Message.obtain(this, "msg"), mData.get(position).getId());
    }

}
