/*
 * Shows a paged, searchable list of image posts. Rows come either from the presenter or, in person
 * mode, from a list passed in the arguments. initData reads the arguments and builds the loading
 * dialog, the adapter and the refresh listeners. It then either shows the passed list or calls
 * ref. ref sends the page, query, category, user id, type and recommend values to loadByMaterial.
 * Replies arrive in handleMessage, which replaces mData on page 1 and appends on later pages.
 * page, search and mData are shared by search, refresh, load-more and the reply handlers. Deletion
 * asks for confirmation and removes the row at once; the server's what 8 reply then shows a toast.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.common.MyClickListener;
import com.evvatec.mvpart.meiyidian.listener.UserInfoItemListener;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FindImageListBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.dialog.OutToAppDialog;
import com.evvatec.mvpart.meiyidian.mvp.ui.find.ImageDetailsActivity;
import com.evvatec.mvpart.meiyidian.tools.MyMultiItemQuickAdapter;
import com.evvatec.mvpart.meiyidian.util.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class ImageFragment extends BaseFragment<FindPresenter> implements IView, UserInfoItemListener {
    private static final String KEY = "title";
    private static final String ID = "id";
    /**
     * Static, so once the five-argument newInstance has run, it stays true for every instance in
     * the process.
     */
    private static boolean isUserCenter = false;

    @BindView(R.id.recycle_image)
    RecyclerView recycleImage;
    /**
     * Created once in initAdapter over mData, the same list object that handleMessage and
     * ItemDelete change.
     */
    private MyMultiItemQuickAdapter<FindImageListBean, BaseViewHolder> adapter;

    private LoadingDailog loading;
    private List<FindImageListBean> mData = new ArrayList<>();

    /**
     * The current query. Null or empty means ref sends "" as the search text. Set by search and by
     * setData.
     */
    String search;
    /**
     * The category sent with every request. Empty for an "全部" page.
     */
    private String categoryId="";
    private String recommend = "0";
    /**
     * 1-based page number. A reply that arrives while it is 1 replaces the list; larger values
     * append.
     */
    private int page = 1;
    private String user_id = "";
    private String title = "";
    /**
     * type and recommend are sent unchanged with every request and stay "0" in this class.
     */
    private String type = "0";
    /**
     * True when the rows were passed in. Refresh and load-more then just end the gesture without a
     * request.
     */
    private boolean isPerson = false;
    private int del_position = -1;

    @BindView(R.id.fragment_search_material_srl)
    SmartRefreshLayout fragment_search_material_srl;
    Unbinder unbinder;

    /**
     * Category page: no preloaded list and isPerson false, so initData fetches page 1 from the
     * presenter.
     */
    public static ImageFragment newInstance(String title, String id) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        bundle.putString(ID, id);
        bundle.putBoolean("isPerson",false);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Person-mode page: the rows, the user id and a title travel in the arguments. A title of "my"
     * hides publisher names in the rows.
     */
    public static ImageFragment newInstance(String title, String id,String user_id,ArrayList<FindImageListBean> mData,boolean isPerson) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        bundle.putString(ID, id);
        bundle.putBoolean("isPerson",isPerson);
        bundle.putString("user_id",user_id);
        bundle.putParcelableArrayList("mData",mData);
        fragment.setArguments(bundle);
        isUserCenter = true;
        return fragment;
    }
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image, container, false);
    }

    @Override
    public void search(String search) {
        // Resetting to page 1 makes the reply replace the list instead of appending to it.
        this.search = search;
        page = 1;
        ref();
    }
    @Override
    public void searchTabLayout() {
        // Called when this page's tab is selected. It reloads from page 1 and keeps the current
        // query.
        super.searchTabLayout();
        page = 1;
        ref();
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        categoryId= getArguments().getString(ID);

        // Must run before the person branch below, because that branch calls adapter.setNewData
        // and the adapter is created here.
        initListener();

        if (LoginUserInfoUtil.isLogin()) {
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }
        // The passed list is copied into mData, the list the adapter already holds. Any exception
        // while reading it is swallowed and leaves mData unchanged.
        try {
            ArrayList<FindImageListBean> arrayList = getArguments().getParcelableArrayList("mData");
            if(arrayList!=null&&arrayList.size()>=0){
                mData.clear();
                mData.addAll(arrayList);
            }
        } catch (Exception e) {

        }

        isPerson = getArguments().getBoolean("isPerson",false);

        if(isPerson){
            // In person mode the id from the arguments replaces the logged-in user's id set above.
            user_id = getArguments().getString("user_id");
            title = getArguments().getString(KEY);
            adapter.setNewData(mData);
        }else{
            if (LoginUserInfoUtil.isLogin()) {
                user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
                recommend = "0";
            }
            // With no login, user_id stays "" and the first page is still requested.
            ref();
        }


    }

    private void  initListener() {


        // The back key can dismiss the dialog, but a touch outside cannot. It is cancelled in
        // showMessage and for replies 2 to 6.
        loading =  new LoadingDailog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();

        initAdapter();


        fragment_search_material_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(isPerson){
                    refreshLayout.finishLoadMore();
                }else{
                    // page is raised before the request. If the load fails, showMessage lowers it
                    // again.
                    page++;
                    ref();
                }
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(isPerson){
                    refreshLayout.finishRefresh();
                }else{
                    // Refresh restarts from page 1, so the reply replaces every row loaded so far.
                    page = 1;
                    ref();
                }
            }
        });
    }

    private void initAdapter() {
        if (adapter == null) {
            // The adapter and layout manager are created only while adapter is null, so a later
            // call leaves the existing ones in place.
            recycleImage.setLayoutManager(new LinearLayoutManager(getActivity()));

            adapter = new MyMultiItemQuickAdapter<FindImageListBean, BaseViewHolder>(mData) {
                @Override
                protected void setItemTypes() {
                    // Type 1 holds several images and type 2 a single image. convert fills only
                    // types 1 and 2, so type -1 rows show their layout as inflated.
                    addItemType(1, R.layout.item_image_type1);
                    addItemType(2, R.layout.item_image_type2);
                    addItemType(-1, R.layout.item_image_type3);
                }

                @Override
                protected void convert(BaseViewHolder helper, FindImageListBean item) {
                    if(item.getItemType()==1){
                        addImagesType(helper, item);
                    }else if(item.getItemType()==2){
                        addOneImageType(helper, item);
                    }
                }

                private void addImagesType(BaseViewHolder helper, FindImageListBean item){
                    // Keeps at most the first six comma-separated URLs. "a,b,c,d,e,f,g" shows a to
                    // f, and an empty image string shows none.
                    List<String> showImages = new ArrayList<>();
                    if (!item.getImage().equals("")) {
                        String[] images = item.getImage().split(",");
                        for (int i = 0; i < images.length; i++) {
                            if (i < 6) {
                                showImages.add(images[i]);
                            }
                        }
                    }
                    addCommonImageType(helper, item);
                    CircleImageView user_Head = helper.getView(R.id.user_Head);
                    GlideUtils.loadImage(getContext(),item.getAvater(),user_Head);
                    TextView tv_time = helper.getView(R.id.tv_time);
                    ImageView iv_del = helper.getView(R.id.image_del);

                    tv_time.setText(item.getCreateTime());
                    TextView tv_status = helper.getView(R.id.image_status);
                    // An empty or "0" status shows "审核中" with no action. "2" shows a link that
                    // opens the rejection reason, and "1" hides the label.
                    if (!TextUtils.isEmpty(item.getAuditStatus()) && !item.getAuditStatus().equals("0")) {
                            // audit status: 0 pending, 1 approved, 2 rejected
                            if (item.getAuditStatus().equals("2")) {
                                tv_status.setText("查看审核失败原因");
                                tv_status.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        new OutToAppDialog(getActivity(), true, "查看审核失败原因", item.getRejectReason(),
                                                new OutToAppDialog.OnConfirmListener() {
                                                    @Override
                                                    public void OnConfirm(Dialog dialog) {
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                                    }
                                });
                                tv_status.setVisibility(View.VISIBLE);
                            } else if (item.getAuditStatus().equals("1")) {
                                tv_status.setVisibility(View.GONE);
                            }
                    } else {
                        tv_status.setText("审核中");
                        // Rows are recycled, so a row once bound as rejected would otherwise keep
                        // opening the rejection dialog.
                        tv_status.setOnClickListener(null);
                        tv_status.setVisibility(View.VISIBLE);

                    }

                    if (isPerson) {
                        // Runs after the status branch, so person mode hides the label whatever
                        // the status is.
                        tv_status.setVisibility(View.GONE);
                        iv_del.setVisibility(View.GONE);
                    } else {
                        iv_del.setVisibility(View.VISIBLE);
                    }

                    iv_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // ItemDelete returns without a dialog when no user id is known.
                            ItemDelete(item);
                        }
                    });

                    RecyclerView recycle_item = helper.getView(R.id.recycle_item);
                    // A new three-column grid and adapter on every bind, so six images fill two
                    // rows. Tapping any thumbnail opens the same detail screen as tapping the row.
                    recycle_item.setLayoutManager(new GridLayoutManager(getActivity(),3));
                    BaseQuickAdapter<String, BaseViewHolder> adapterPic = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_list,showImages) {
                        @Override
                        protected void convert(BaseViewHolder helper, String path) {
                            ImageView iv_image = helper.getView(R.id.iv_image);
                            iv_image.setOnClickListener(new MyClickListener<BaseViewHolder,String>(helper,path) {
                                @Override
                                public void onClickItem(View v, BaseViewHolder helper, String path) {
                                    itemClick(item);
                                }
                            });
                            GlideUtils.loadImage(getContext(),path,iv_image);
                        }
                    };
                    recycle_item.setAdapter(adapterPic);

                }

                private void addOneImageType(BaseViewHolder helper, FindImageListBean item){
                    ImageView iv_image = helper.getView(R.id.imageItem);
                    ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();
                    // Copies the width value from the layout params. A fixed width gives a square,
                    // while a MATCH_PARENT or WRAP_CONTENT width copies that mode into the height
                    // instead.
                    layoutParams.height = layoutParams.width;
                    iv_image.setLayoutParams(layoutParams);

                    if(!TextUtils.isEmpty(item.getImage())){
                        // Single-image rows remove every comma, so "pic.jpg," loads "pic.jpg".
                        String image = item.getImage().replace(",","");
                        GlideUtils.loadImage(getContext(),image,iv_image);
                    }

                    addCommonImageType(helper, item);


                }
                private void addCommonImageType(BaseViewHolder helper, FindImageListBean item){
                    helper.setText(R.id.tvNickName, item.getPublisher());
                    // The counts are concatenated to strings so that setText takes them as text,
                    // not as a string-resource id.
                    helper.setText(R.id.tvGz, "" + item.getBrowsenum());
                    helper.setText(R.id.tvPl, "" + item.getCommentnum());
                    helper.itemView.setOnClickListener(new MyClickListener<BaseViewHolder,FindImageListBean>(helper,item) {
                        @Override
                        public void onClickItem(View v, BaseViewHolder helper, FindImageListBean item) {
                            itemClick(item);
                        }
                    });
                    TextView tvTitle = helper.getView(R.id.tvTitle);
                    TextView coupon_id = helper.getView(R.id.coupon_id);
                    tvTitle.setText(""+item.getTitle());
                    if(TextUtils.isEmpty(item.getCouponId())){
                        coupon_id.setVisibility(View.GONE);
                    }else{
                        coupon_id.setVisibility(View.VISIBLE);
                    }

                    // title is "" unless person-mode arguments set it, so only a person page
                    // titled "my" hides the nickname.
                    if(title.equals("my")){
                        helper.getView(R.id.tvNickName).setVisibility(View.GONE);
                    }else{
                        helper.getView(R.id.tvNickName).setVisibility(View.VISIBLE);
                    }
                }
            };

            recycleImage.setAdapter(adapter);
        }
    }

    private void itemClick(FindImageListBean item) {
        // The detail screen receives the post id and coupon id, and the coupon id may be empty.
        LogUtil.i("itemClick:"+new Gson().toJson(item));
        Intent i = new Intent(getActivity(), ImageDetailsActivity.class);
        i.putExtra("id", item.getId());
        i.putExtra("couponId", item.getCouponId());
        startActivity(i);
    }

    @Nullable
    @Override
    public FindPresenter obtainPresenter() {
        return new FindPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {
        // Stores the query without reloading. It takes effect at the next ref, such as a refresh
        // or a tab selection.
        search = (String) data;



    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends both gestures, whichever one is active.
        fragment_search_material_srl.finishRefresh();
        fragment_search_material_srl.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // Ends only the gesture that is running.
        if (fragment_search_material_srl.getState() == RefreshState.Refreshing) {
            fragment_search_material_srl.finishRefresh();
        }
        if (fragment_search_material_srl.getState() == RefreshState.Loading) {
            fragment_search_material_srl.finishLoadMore();
            // The page raised for this load-more got no data, so the next load-more asks for it
            // again.
            if (page > 1) {
                // With page 3 failing, page drops back to 2, so the next load-more requests 3
                // again.
                page--;
            }
        }
        if(loading!=null){
            loading.cancel();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
        case 1:
            // what 1 carries a PageData of posts for the page requested by ref.
            if (fragment_search_material_srl.getState() == RefreshState.Refreshing) {
                fragment_search_material_srl.finishRefresh();
            }
            if (fragment_search_material_srl.getState() == RefreshState.Loading) {
                fragment_search_material_srl.finishLoadMore();
            }
            PageData<FindImageListBean> pageData = (PageData<FindImageListBean>) message.obj;


            // Page 1 replaces the list, so refreshing after three pages leaves only the new first
            // page. Higher pages append their records.
            if (page == 1) {
                mData.clear();
            }
            mData.addAll(pageData.getRecords());

            // Passes the adapter the same list it already holds, which redraws every row.
            adapter.setNewData(mData);
            break;
        case 2:
        // Replies 2 to 6 all cancel the loading dialog and reload the list from page 1.
        case 3:
        case 4:
        case 5:
        case 6:
        if(loading!=null){
            loading.cancel();
        }
        page = 1;
        ref();
        break;
            case 8:
                // what 8 answers deleteItem. The row is already gone locally, so this only shows a
                // toast and posts an event tagged "refreshMyInfo".
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post("", "refreshMyInfo");
                break;
        default:
            break;
        }

    }



    private void ref() {
        // A null or empty query is sent as "". The page number is sent as a decimal string, such
        // as "2".
        if (TextUtils.isEmpty(search)) {
            mPresenter.loadByMaterial(Message.obtain(this, "msg"),""+page, "",categoryId,user_id,type,recommend);
        } else {
            mPresenter.loadByMaterial(Message.obtain(this, "msg"),""+page, search,categoryId,user_id,type,recommend);
        }
    }


    @Override
    public void ItemDelete(Object oj) {
        final FindImageListBean item = (FindImageListBean) oj;


        // Without a user id nothing is shown and nothing is deleted.
        if (TextUtils.isEmpty(user_id)) {
            return;
        }
        new OutToAppDialog(getActivity(), true, "提示", "确定删除当前视频？", new OutToAppDialog.OnConfirmListener() {
            @Override
            public void OnConfirm(Dialog dialog) {
                // The row is removed from mData at once, without waiting for the server's reply.
                // remove matches the row through the bean's equals.
                mPresenter.deleteItem(Message.obtain(ImageFragment.this, "msg"), item.getId(), user_id);
                mData.remove(item);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void ItemOnClick(Object oj) {

    }

}
