/*
 * Shows a paged, pull-to-refresh grid of video items and opens a detail screen when one is tapped.
 * newInstance stores the arguments. initData reads them, builds the list through initListener and
 * addList, and then either shows a supplied list or asks FindPresenter for page 1 through ref.
 * Results come back through handleMessage, which replaces or appends rows depending on page.
 * showMessage ends the spinner and rolls back a page that was raised for a load-more. The page,
 * search, category and user id fields are state that every reload reads, so they must be set
 * before ref is called.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.common.MyClickListener;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FindImageListBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.find.FindVideoDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.meiyidian.util.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class VideoFragment extends BaseFragment<FindPresenter> implements IView {
    @BindView(R.id.recycle_video)
    RecyclerView recycleVideo;
    @BindView(R.id.fragment_search_material_srl)
    SmartRefreshLayout fragment_search_material_srl;
    private static final String KEY = "title";
    private static final String ID = "id";
    /**
     * Backing list handed to the adapter by reference; page 1 replaces its content and later pages
     * append to it.
     */
    private List<FindImageListBean> mData = new ArrayList<>();
    private BaseQuickAdapter<FindImageListBean, BaseViewHolder> adapter;
    /**
     * Filled from the ID argument and sent as the category filter on every request.
     */
    private String categoryId = "";
    /**
     * Sent unchanged with each request, together with type; nothing in this class changes either
     * value.
     */
    private String recommend = "0";
    private int page = 1;//分頁
    /**
     * Stays empty unless initData sets it from the arguments or from the logged-in user.
     */
    private String user_id = "";
    private String share_id = "";//分享id
    private String type = "1";
    /**
     * Resolved from the runtime class, so a subclass logs under its own name.
     */
    private String TAG = VideoFragment.this.getClass().getSimpleName();

    /**
     * Creates a fragment that loads its own pages from the presenter; isOther is false.
     */
    public static VideoFragment newInstance(String title, String id) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        bundle.putString(ID, id);
        bundle.putBoolean("isOther", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates a fragment that only displays the given list. With isOther true it sends no
     * requests, and refresh and load-more end at once.
     */
    public static VideoFragment newInstance(String title, String id, String user_id, ArrayList<FindImageListBean> mData) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        bundle.putString(ID, id);
        bundle.putBoolean("isOther", true);
        bundle.putString("user_id", user_id);
        bundle.putParcelableArrayList("mData", mData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    /**
     * Keyword for the next request; null or empty means no keyword filter.
     */
    String search;

    /**
     * A new keyword restarts at page 1, so the result replaces the list instead of extending it.
     */
    @Override
    public void search(String search) {
        this.search = search;
        page = 1;
        ref();
    }

    @Override
    public void searchTabLayout() {
        super.searchTabLayout();
        page = 1;
        ref();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments must not be null here, so the fragment has to be created through one of the
        // newInstance methods.
        categoryId = getArguments().getString(ID);
        // isOther must be read before initListener, because addList picks the grid layout from it.
        isOther = getArguments().getBoolean("isOther", false);
        initListener();
        try {
            // An absent list gives null and leaves mData empty; any exception while reading it is
            // swallowed.
            ArrayList<FindImageListBean> list = getArguments().getParcelableArrayList("mData");
            if (list != null && list.size() >= 0) {
                mData.clear();
                mData.addAll(list);
            }
        } catch (Exception e) {
        }
        isOther = getArguments().getBoolean("isOther", false);
        if (isOther) {
            user_id = getArguments().getString("user_id");
            // The adapter was already built over mData; this call refreshes it now that the list
            // is filled.
            adapter.setNewData(mData);
        } else {
            // Without a login, user_id stays empty and requests go out without a user.
            if (LoginUserInfoUtil.isLogin()) {
                user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
            }
            ref();
        }
    }
    private LoadingDailog loading;
    private boolean isOther = false;

    private void initListener() {
        // The dialog can be dismissed with back but not by touching outside it.
        loading = new LoadingDailog.Builder(getActivity())
                .setMessage("加载中...").setCancelable(true)
                .setCancelOutside(false).create();
        addList();
        fragment_search_material_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // In supplied-list mode there is nothing to fetch, so the spinner is stopped right
                // away.
                if (isOther) {
                    refreshLayout.finishLoadMore();
                } else {
                    // The page is raised before the request; showMessage lowers it again if that
                    // path is taken.
                    page = page + 1;
                    ref();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (isOther) {
                    refreshLayout.finishRefresh();
                } else {
                    page = 1;
                    ref();
                }
            }
        });
    }

    public void addList() {
        // The adapter is built only once, so later calls keep the first layout manager even if
        // isOther changes.
        if (adapter == null) {
            if (isOther) {
                // Supplied lists use a fixed three-column grid. Loaded lists use a two-column
                // staggered grid whose cells take each image's proportions.
                recycleVideo.setLayoutManager(new GridLayoutManager(getContext(), 3));
            } else {
                recycleVideo.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            }
            adapter = new BaseQuickAdapter<FindImageListBean, BaseViewHolder>(R.layout.item_video, mData) {
                @Override
                protected void convert(BaseViewHolder helper, final FindImageListBean item) {
                    // The coupon marker shows only when the item has a non-empty coupon id.
                    if (TextUtils.isEmpty(item.getCouponId())) {
                        helper.getView(R.id.imageHasYouHui).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.imageHasYouHui).setVisibility(View.VISIBLE);
                    }
                    helper.setText(R.id.tvTitle, item.getTitle());
                    ImageView avater = helper.getView(R.id.imageAvater);
                    final ImageView iv_video_pic = helper.getView(R.id.iv_video_pic);
                    // Tags the view with its current item so the asynchronous callback below can
                    // tell whether the view was recycled for another item in the meantime.
                    iv_video_pic.setTag(R.id.iv_video_pic, item);
                    Glide.with(getContext()).asBitmap().load(item.getImage()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // A stale result for a recycled row; applying it would give this row
                            // another item's height.
                            if (iv_video_pic.getTag(R.id.iv_video_pic) != item) {
                                return;
                            }
                            //得到bitmap 的宽和高
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // Skips zero-sized bitmaps, which would make the ratio divide by zero
                            // or produce a zero height.
                            if (width != 0 && height != 0) {
                                Log.d(TAG, "width " + width);
                                Log.d(TAG, "height " + height);
                                //处理view的高赋值，参照宽进行缩放。
                                ViewGroup.LayoutParams lp = iv_video_pic.getLayoutParams();
                                // Cell width is half the screen less 40 px, computed with integer
                                // division before the float conversion. A 1080 px screen gives
                                // 520, and a 400 by 600 bitmap then gives r = 1.3 and a height of
                                // 780.
                                float layoutWidth = (ScreenUtils.getScreenWidth() - 40) / 2;
                                float r = (0 + layoutWidth) / width;
                                //根据比例进行缩放
                                lp.height = (int) (height * r);
                                iv_video_pic.setLayoutParams(lp);
                                // Loads the image into the resized view once its height is known.
                                GlideUtils.loadImage(getContext(), item.getImage(), iv_video_pic);
                            }
                        }

                    });
                    GlideUtils.loadImage(getContext(), item.getAvater(), avater);
                    helper.setText(R.id.tvNickName, item.getPublisher() + "");
                    TextView tvLikeNum = helper.getView(R.id.tvLikeNum);
                    tvLikeNum.setText(item.getLikenum() + "");
                    tvLikeNum.setOnClickListener(new MyClickListener<BaseViewHolder, FindImageListBean>(helper, item) {
                        @Override
                        public void onClickItem(View v, BaseViewHolder helper, FindImageListBean item) {
                            // Tapping the like count only acts for a logged-out user, by opening
                            // the login screen.
                            if (!LoginUserInfoUtil.isLogin()) {
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            }
                        }
                    });
                    helper.itemView.setOnClickListener(new MyClickListener<BaseViewHolder, FindImageListBean>(helper, item) {
                        @Override
                        public void onClickItem(View v, BaseViewHolder helper, FindImageListBean item) {
                            // Passes the item id and coupon id to the detail screen; the coupon id
                            // may be empty.
                            Intent i = new Intent(getActivity(), FindVideoDetailsActivity.class);
                            i.putExtra("id", item.getId());
                            i.putExtra("couponId", item.getCouponId());
                            startActivity(i);
                        }
                    });
                }
            };
            recycleVideo.setAdapter(adapter);
        }
    }


    @Nullable
    @Override
    public FindPresenter obtainPresenter() {
        // Builds the presenter from the application component reached through the host activity.
        return new FindPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {
        // Only a String or null is accepted; any other type throws ClassCastException. The value
        // takes effect on the next ref call.
        search = (String) data;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Ends whichever of refresh or load-more is running once the presenter is done.
        fragment_search_material_srl.finishRefresh();
        fragment_search_material_srl.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows the text, stops the running spinner and closes the loading dialog.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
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
        // what 1 delivers a page of records; 2 to 6 all trigger a full reload from page 1.
        switch (message.what) {
            case 1:
                if (fragment_search_material_srl.getState() == RefreshState.Refreshing) {
                    fragment_search_material_srl.finishRefresh();
                }
                if (fragment_search_material_srl.getState() == RefreshState.Loading) {
                    fragment_search_material_srl.finishLoadMore();
                }
                // The unchecked cast assumes obj is a PageData. getRecords must not return null,
                // or addAll throws.
                PageData<FindImageListBean> data = (PageData<FindImageListBean>) message.obj;
                // Page 1 means a refresh or a new search, so old rows are dropped. Page 3, for
                // example, appends its records after those of pages 1 and 2.
                if (page == 1) {
                    mData.clear();
                }
                mData.addAll(data.getRecords());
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
                // Resets paging so the reload replaces the whole list.
                page = 1;
                ref();
                break;
            default:
                break;
        }
    }

    private void ref() {
        // An empty or null search sends an empty keyword. The page goes out as text, for example
        // "2" for the first load-more.
        if (TextUtils.isEmpty(search))
            mPresenter.loadByMaterial(Message.obtain(VideoFragment.this, "msg"), page + "", "", categoryId, user_id, type, recommend);
        else
            mPresenter.loadByMaterial(Message.obtain(VideoFragment.this, "msg"), page + "", search, categoryId, user_id, type, recommend);
    }

}
