/*
 * Shows image posts as a paged, pull-to-refresh list, with data loaded through a FindPresenter and
 * delivered back to handleMessage. There are two modes, chosen by the isPerson argument. In person
 * mode the list passed in the arguments is shown as it is, and refresh and load-more gestures end
 * at once. Otherwise ref() requests page `page` with the search text, category id, user id, type
 * and recommend, and each result either replaces or extends mData. The fields page, search and
 * mData, together with an adapter built over mData, are shared between the gesture listeners,
 * search callbacks and presenter replies.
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

/**
 * Implements IView so the presenter can report results through handleMessage, showMessage and
 * hideLoading.
 */
public class MyImageFragment extends BaseFragment<FindPresenter> implements IView, UserInfoItemListener {

    /**
     * Keyword for the next request; null or empty makes ref() send an empty keyword instead.
     */
    String search;
    @BindView(R.id.recycle_image)
    RecyclerView recycleImage;
    @BindView(R.id.fragment_search_material_srl)
    SmartRefreshLayout fragment_search_material_srl;
    Unbinder unbinder;
    /**
     * Backing list handed to the adapter at construction and again through setNewData, so
     * clearing, appending or removing here changes what the list shows.
     */
    private List<FindImageListBean> mData = new ArrayList<>();
    private MyMultiItemQuickAdapter<FindImageListBean, BaseViewHolder> adapter;
    private String categoryId = "";
    private String recommend = "0";
    /**
     * One-based page number, sent as a string; load-more raises it and a refresh, search or reload
     * resets it to 1.
     */
    private int page = 1;
    /**
     * Logged-in user id, or in person mode the "user_id" argument; ItemDelete does nothing while
     * it is empty.
     */
    private String user_id = "";
    private LoadingDailog loading;
    private static final String KEY = "title";
    private static final String ID = "id";
    /**
     * Read from the arguments only in person mode; the value "my" hides the publisher nickname on
     * every row.
     */
    private String title = "";
    private String type = "0";
    private boolean isPerson=false;
    private int del_position = -1;
    /**
     * Normal mode: isPerson is false, so initData requests page 1 instead of showing a passed-in
     * list.
     */
    public static MyImageFragment newInstance(String title, String id) {
        MyImageFragment fragment = new MyImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        bundle.putString(ID, id);
        bundle.putBoolean("isPerson",false);
        fragment.setArguments(bundle);
        return fragment;
    }
    private static boolean isUserCenter=false;
    /**
     * Carries a ready-made list; with isPerson true that list is shown without any request, while
     * with false it is copied into mData and then replaced by the page-1 result.
     */
    public static MyImageFragment newInstance(String title, String id,String user_id, ArrayList<FindImageListBean> mData, boolean isPerson) {
        MyImageFragment fragment = new MyImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        bundle.putString(ID, id);
        bundle.putBoolean("isPerson",isPerson);
        bundle.putString("user_id",user_id);
        bundle.putParcelableArrayList("mData", mData);
        fragment.setArguments(bundle);
        isUserCenter=true;
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image, container, false);
    }

    /**
     * Resetting page to 1 makes the reply clear the old rows instead of appending to them.
     */
    @Override
    public void search(String toString) {
        this.search = toString;
        page = 1;
        this.ref();
    }

    @Override
    public void searchTabLayout() {
        super.searchTabLayout();
        page = 1;
        this.ref();
    }

    /**
     * initListener must run before the branch below, because it creates the adapter that the
     * person branch calls setNewData on.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        categoryId = getArguments().getString("id");
        initListener();
        if (LoginUserInfoUtil.isLogin()) {
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }
        // A missing list argument gives null and is skipped; any exception while reading it is
        // swallowed, leaving mData as it was.
        try {
            ArrayList<FindImageListBean> list = getArguments().getParcelableArrayList("mData");
            if (list != null && list.size() >= 0) {
                mData.clear();
                mData.addAll(list);
            }
        } catch (Exception e) {
        }
        isPerson=getArguments().getBoolean("isPerson",false);
        // Person mode overrides the logged-in id with the id of the user whose posts are shown.
        if (isPerson){
            user_id=getArguments().getString("user_id");
            title=getArguments().getString("title");
            adapter.setNewData(mData);
        }else {
            if (LoginUserInfoUtil.isLogin()) {
                user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
                recommend="0";
            }
            ref();
        }
    }
    @Nullable
    @Override
    public FindPresenter obtainPresenter() {
        return new FindPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    /**
     * Casts straight to String, so passing any other type throws ClassCastException.
     */
    @Override
    public void setData(@Nullable Object data) {
        search = (String) data;

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends both indicators, since the caller may have started either a refresh or a load-more.
        fragment_search_material_srl.finishRefresh();
        fragment_search_material_srl.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // For example, a load-more that raised page from 2 to 3 and then ends here leaves page at
        // 2.
        if (fragment_search_material_srl.getState() == RefreshState.Refreshing) {
            fragment_search_material_srl.finishRefresh();
        }
        if (fragment_search_material_srl.getState() == RefreshState.Loading) {
            fragment_search_material_srl.finishLoadMore();
            // The page raised for this load-more got no data, so the next load-more asks for it
            // again.
            if (page > 1) {
                page--;
            }
        }
        if (loading != null) {
            loading.cancel();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Code 1 carries a page of data, codes 2 to 6 trigger a reload from page 1, and code 8
        // confirms a delete.
        switch (message.what) {
            case 1:
                if (fragment_search_material_srl.getState() == RefreshState.Refreshing) {
                    fragment_search_material_srl.finishRefresh();
                }
                if (fragment_search_material_srl.getState() == RefreshState.Loading) {
                    fragment_search_material_srl.finishLoadMore();
                }
                PageData<FindImageListBean> pageData = (PageData<FindImageListBean>) message.obj;
                // With page 1 the list is replaced, otherwise appended: ten records on page 1 and
                // ten on page 2 leave twenty rows, and a later refresh starts again from an empty
                // list.
                if (page == 1) {
                    mData.clear();
                }
                mData.addAll(pageData.getRecords());
                // Passes the same list back so the adapter redraws with the new contents.
                adapter.setNewData(mData);

                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                if (loading != null) {
                    loading.cancel();
                }
                // Starts again from the first page so the whole list is fetched fresh.
                page = 1;
                ref();
                break;
            case 8:
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                // Posts an empty payload under the tag "refreshMyInfo" on the default EventBus;
                // the row itself was already removed when the delete was confirmed.
                EventBus.getDefault().post("", "refreshMyInfo");
                break;
        }
    }
    private void initListener() {
        // Back press may cancel the dialog but a touch outside it may not; showMessage and the
        // reload codes cancel it.
        loading = new LoadingDailog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        initAdapter();
        // In person mode the list is fixed, so both gestures simply stop their indicator without
        // any request.
        fragment_search_material_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (isPerson){
                    refreshlayout.finishLoadMore();
                }else {
                    // Raised before ref() so the request asks for the next page; showMessage
                    // lowers it again if that load ends there.
                    page++;
                    ref();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (isPerson){
                    refreshlayout.finishRefresh();
                }else {
                    page = 1;
                    ref();
                }
            }
        });
    }

    private void initAdapter() {
        // Guard so the layout manager and adapter are created only once per fragment instance.
        if (adapter == null) {
            recycleImage.setLayoutManager(new LinearLayoutManager(getActivity()));

            adapter = new MyMultiItemQuickAdapter<FindImageListBean, BaseViewHolder>(mData) {


                @Override
                protected void setItemTypes() {
                    // Type 1 rows hold a grid of images, type 2 a single image, and type -1 gets a
                    // layout but no data bound in convert.
                    addItemType(1, R.layout.item_image_type1);//多图
                    addItemType(2, R.layout.item_image_type2);//一张图片
                    addItemType(-1, R.layout.item_image_type3);
                }

                @Override
                protected void convert(BaseViewHolder helper, FindImageListBean item) {
                    if (item.getItemType() == 1) {
                        addImagesType(helper, item);
                    } else if (item.getItemType() == 2) {
                        addOneImageType(helper, item);
                    }
                }

                // Splits the comma-separated image field and keeps at most the first six;
                // "a,b,c,d,e,f,g" shows a to f as two rows of the three-column grid, and an empty
                // field shows no thumbnails.
                private void addImagesType(BaseViewHolder helper, FindImageListBean item) {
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

                    CircleImageView user_Head = (CircleImageView) helper.getView(R.id.user_Head);
                    GlideUtils.loadImage(getContext(), item.getAvater(), user_Head);
                    TextView tv_time = (TextView) helper.getView(R.id.tv_time);
                    ImageView iv_del = (ImageView) helper.getView(R.id.image_del);
                    tv_time.setText(item.getCreateTime());
                    TextView tv_status = (TextView) helper.getView(R.id.image_status);
                    // An empty or "0" audit status shows a pending label, "2" shows a tappable
                    // label that opens the rejection reason, and "1" hides the label.
                    if (!TextUtils.isEmpty(item.getAuditStatus()) && !item.getAuditStatus().equals("0")) {
                        if (item.getAuditStatus().equals("2")) {
                            tv_status.setText("查看审核失败原因");
                            tv_status.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    new OutToAppDialog(getActivity(), true, "查看审核失败原因", item.getRejectReason(), new OutToAppDialog.OnConfirmListener() {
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
                        // Rows are reused, so the rejection click from an earlier binding is
                        // removed here.
                        tv_status.setOnClickListener(null);
                        tv_status.setVisibility(View.VISIBLE);
                    }
                    // In person mode the audit label and delete button are hidden whatever the
                    // audit state.
                    if (isPerson){
                        tv_status.setVisibility(View.GONE);
                        iv_del.setVisibility(View.GONE);
                    }else {
                        iv_del.setVisibility(View.VISIBLE);
                    }
                    iv_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ItemDelete(item);
                        }
                    });
                    RecyclerView recycle_item = (RecyclerView) helper.getView(R.id.recycle_item);
                    // A fresh grid manager and thumbnail adapter are created on every bind of the
                    // row.
                    recycle_item.setLayoutManager(new GridLayoutManager(getActivity(), 3));

                    BaseQuickAdapter<String, BaseViewHolder> adapterPic = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_list, showImages) {
                        @Override
                        protected void convert(final BaseViewHolder helper, String path) {
                            ImageView iv_image = (ImageView) helper.getView(R.id.iv_image);
                            iv_image.setOnClickListener(new MyClickListener<BaseViewHolder, String>(helper, path) {
                                @Override
                                public void onClickItem(View v, BaseViewHolder helper, String path) {
                                    // Tapping any thumbnail opens the same detail screen as
                                    // tapping the row itself.
                                    itemClick(item);
                                }
                            });

                            GlideUtils.loadImage(getContext(), path, iv_image);
                        }
                    };
                    recycle_item.setAdapter(adapterPic);
                }

                private void addOneImageType(BaseViewHolder helper, FindImageListBean item) {
                    ImageView iv_image = (ImageView) helper.getView(R.id.imageItem);
                    ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();
                    // Copies the width into the height, so a fixed width gives a square image
                    // view.
                    layoutParams.height = layoutParams.width;
                    iv_image.setLayoutParams(layoutParams);
                    if (!TextUtils.isEmpty(item.getImage())) {
                        // Removes every comma, so a stored value such as "url," loads as the
                        // single address "url".
                        String image = item.getImage().replace(",", "");
                        GlideUtils.loadImage(getContext(), image, iv_image);
                    }
                    addCommonImageType(helper, item);
                }
                // Binds the text, counts, coupon label and row click used by both image layouts.
                private void addCommonImageType(BaseViewHolder helper, FindImageListBean item) {
                    helper.setText(R.id.tvNickName, item.getPublisher());
                    // Concatenating with "" turns the count into text for setText.
                    helper.setText(R.id.tvGz, "" + item.getBrowsenum());
                    helper.setText(R.id.tvPl, "" + item.getCommentnum());
                    helper.itemView.setOnClickListener(new MyClickListener<BaseViewHolder, FindImageListBean>(helper, item) {
                        @Override
                        public void onClickItem(View v, BaseViewHolder helper, FindImageListBean item) {
                            itemClick(item);
                        }
                    });
                    TextView tvTitle=(TextView)helper.getView(R.id.tvTitle);
                    TextView coupon_id=(TextView)helper.getView(R.id.coupon_id);
                    tvTitle.setText(""+item.getTitle());
                    // The coupon label shows only when the item has a non-empty coupon id.
                    if (TextUtils.isEmpty(item.getCouponId())){
                        coupon_id.setVisibility(View.GONE);
                    }else {
                        coupon_id.setVisibility(View.VISIBLE);
                    }
                    if (title.equals("my")){
                        helper.getView(R.id.tvNickName).setVisibility(View.GONE);
                    }else {
                        helper.getView(R.id.tvNickName).setVisibility(View.VISIBLE);
                    }

                }
            };
            recycleImage.setAdapter(adapter);
        }
    }
    /**
     * Logs the item as JSON, then opens ImageDetailsActivity with the item's id and coupon id as
     * extras.
     */
    private void itemClick(FindImageListBean item){
        LogUtil.i("itemClick:"+(new Gson()).toJson(item));
        Intent i = new Intent(getActivity(), ImageDetailsActivity.class);
        i.putExtra("id",item.getId());
        i.putExtra("couponId",item.getCouponId());
        startActivity(i);
    }
    /**
     * Message.obtain with this fragment routes the presenter's reply back to handleMessage.
     */
    private void ref() {
        if (mData != null) {
        } else {
            return;
        }
        if (TextUtils.isEmpty(search)) {
            mPresenter.loadByMaterial(Message.obtain(this, "msg"), page + "", "", categoryId, user_id,type,recommend);
        } else {
            mPresenter.loadByMaterial(Message.obtain(this, "msg"), page + "", search, categoryId, user_id,type,recommend);
        }
    }

    @Override
    public void ItemOnClick(Object o) {
    }

    /**
     * After confirmation the delete request is sent and the row is removed locally at once,
     * without waiting for the result that arrives as code 8.
     */
    @Override
    public void ItemDelete(Object o) {
        FindImageListBean item= (FindImageListBean) o;
        if (TextUtils.isEmpty(user_id)) {
            return;
        }
        new OutToAppDialog(getActivity(), true, "提示", "确定删除当前视频？", new OutToAppDialog.OnConfirmListener() {
            @Override
            public void OnConfirm(Dialog dialog) {
                mPresenter.deleteItem(Message.obtain(MyImageFragment.this, "msg"), item.getId(), user_id);
                mData.remove(item);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }).show();
    }
}
