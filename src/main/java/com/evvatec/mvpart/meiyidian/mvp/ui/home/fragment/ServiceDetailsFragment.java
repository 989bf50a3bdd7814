/*
 * Shows the detail page of one service item: initData reads the product id from the arguments,
 * sets up a three-column grid for matched items and asks the presenter to load the product. The
 * presenter answers through handleMessage, where what 0 stores the ProductData and calls
 * setProduct to fill the views. setProduct feeds the banner, whose holder shows either an embedded
 * video player or a Glide image on each page, and loads the HTML description into a WebView.
 * Scroll position and review taps are posted as EventBus tags for the host to act on. The player,
 * the orientation helper and the landscape flag are shared between the banner holder, the video
 * setup and the lifecycle callbacks that pause and release the player.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.TimeUtil;
import com.evvatec.mvpart.meiyidian.listener.SampleListener;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductData;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.ServiceDetailsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.MatchingGoodsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.MatchingProductAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.ViewPagerActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.LineBreakLayout;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.Page;
import com.evvatec.mvpart.meiyidian.util.LoadingDialogUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the view of ServiceDetailsPresenter: requests go out through mPresenter, and results
 * come back only as Message objects in handleMessage.
 */
public class ServiceDetailsFragment extends BaseFragment<ServiceDetailsPresenter> implements IView, View.OnClickListener {

    /**
     * Set only in handleMessage case 0. It is read later by the matching-goods click, the banner
     * image tap and the description text in setProduct.
     */
    private ProductData productData;
    /**
     * The same list instance is handed to MatchingProductAdapter, and the item click listener
     * indexes into it by position, so it must be mutated in place rather than replaced. setProduct
     * appends at most three entries to it and never clears it.
     */
    private List<ProductData.Data.MatchProduct> mData = new ArrayList<>();
    private MatchingProductAdapter matchingProductAdapter;
    private String productId;

    /**
     * Stores the id under "productId" with putSerializable. initData reads it back with getString,
     * which returns it because the stored value is a String.
     */
    public static ServiceDetailsFragment newInstance(String productId) {
        ServiceDetailsFragment fragment = new ServiceDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("productId", productId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives the product's tag labels from setProduct.
     */
    @BindView(R.id.lineBreakLayout)
    LineBreakLayout lineBreakLayout;
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_details, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments is only non-null when the fragment was built through newInstance or given
        // arguments some other way.
        productId = getArguments().getString("productId");
        // Three columns match the cap of three matched items in setProduct, so they fill a single
        // row.
        ArtUtils.configRecyclerView(service_details_matching_product_rv, new GridLayoutManager(getContext(), 3));
        matchingProductAdapter = new MatchingProductAdapter(mData, getContext());
        service_details_matching_product_rv.setAdapter(matchingProductAdapter);
        // The logged-in user's id goes along with the product id. The presenter's reply arrives
        // later in handleMessage with what 0, and the page stays empty until then.
        String user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        //商品详情
        mPresenter.loadByOneProduct(Message.obtain(this, "msg"), productId,"1",user_id);
        // Must run after matchingProductAdapter is created above, because initListener registers
        // the item click listener on it.
        initListener();
    }

    private void initListener() {
        service_details_matching_goods_tv.setOnClickListener(this);//相关搭配点击
        service_details_more_reviews_tv.setOnClickListener(this);//更多评论点击
        //评论跳转
        service_details_praise_rb.setOnClickListener(this);
        service_details_average_rb.setOnClickListener(this);
        service_details_bad_review_rb.setOnClickListener(this);

        // Type "0" opens ProductDetailsActivity and any other type opens ServiceDetailsActivity.
        // Both pass the clicked item's productId under the key "productId".
        matchingProductAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                //商品类型(0 商品  1 服务 )
                if ("0".equals(mData.get(position).getType())) {
                    startActivity(new Intent(getContext(), ProductDetailsActivity.class)
                            .putExtra("productId", mData.get(position).getProductId()));

                } else {
                    startActivity(new Intent(getContext(), ServiceDetailsActivity.class)
                            .putExtra("productId", mData.get(position).getProductId()));
                }

            }
        });
        service_details_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows a 1-based index next to the "/N" total set in setProduct. For example, the
                // third page (position 2) shows "3".
                service_details_now_page_tv.setText((position + 1)+"");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tells the host whether to show the title bar, using a 70dp threshold converted to
        // pixels. The post repeats on every scroll event on the far side of the threshold, not
        // only when crossing it. A downward scroll that lands exactly on the threshold posts
        // nothing.
        pageOne.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A smaller new offset means the content is moving back toward the top. That
                // direction can only hide the title; the other direction can only show it.
                if (oldScrollY > scrollY) {
                    if (scrollY < ArtUtils.dip2px(getContext(), 70)) {
                        EventBus.getDefault().post(false, "showServiceTitle");
                    }
                } else {
                    if (scrollY > ArtUtils.dip2px(getContext(), 70)) {
                        EventBus.getDefault().post(true, "showServiceTitle");
                    }
                }
            }
        });

    }

    /**
     * 商品详情赋值
     */
    private void setProduct(ProductData productDetailsBean) {
        // Fills the page from one loaded ProductData, called from handleMessage. mData and urls
        // are appended to rather than cleared here.
        service_details_name_tv.setText(productDetailsBean.getProductDetails().getName());
        if (productDetailsBean.getProductDetails().getProductPrices() != null) {
            // A price entry with type "1" goes to the VIP price view. Every other type writes the
            // regular price view, so when several such entries exist, the last one wins.
            for (int i = 0; i < productDetailsBean.getProductDetails().getProductPrices().size(); i++) {
                if (productDetailsBean.getProductDetails().getProductPrices().get(i).getType().equals("1")) {
                    service_details_vip_price_tv.setText(productDetailsBean.getProductDetails().getProductPrices().get(i).getPrice());
                } else {
                    service_details_price_tv.setText(productDetailsBean.getProductDetails().getProductPrices().get(i).getPrice());
                }
            }
        }
        if (productDetailsBean.getProductDetails().getProductCategory() != null) {
            service_details_category_tv.setText(productDetailsBean.getProductDetails().getProductCategory().getName());
        }
        service_details_sales_volume_tv.setText("月销:" + productDetailsBean.getProductDetails().getSalesVolume());
        service_details_comments_num_tv.setText("评论(" + productDetailsBean.getProductDetails().getNumberComments() + ")");
        // Reads the productData field rather than the parameter. handleMessage sets that field to
        // the same object just before calling, so both refer to the same data.
        service_details_description_tv.setText(
                "此商品为套餐服务，优享单价￥" + productData.getProductDetails().getOnceVipPrice() + "，零售单价￥" +
                        productData.getProductDetails().getOncePrice() + "，包含" + productData.getProductDetails().getServes() + "次服务");

        //搭配商品，最多显示3个
        if (productDetailsBean.getMatchProduct().getData() == null || productDetailsBean.getMatchProduct().getData().size() == 0) {
            // Hides the whole matching section when the list is null or empty.
            service_details_matching_goods_ll.setVisibility(View.GONE);
        } else {
            service_details_matching_goods_ll.setVisibility(View.VISIBLE);
            // Keeps only the first three entries. With five matched items, indices 0 to 2 are
            // added and the rest are ignored.
            if (productDetailsBean.getMatchProduct().getData().size() > 3) {
                for (int i = 0; i < 3; i++) {
                    mData.add(productDetailsBean.getMatchProduct().getData().get(i));
                }
            } else {
                mData.addAll(productDetailsBean.getMatchProduct().getData());
            }
            // The adapter holds mData itself, so it must be notified after the in-place append to
            // redraw.
            matchingProductAdapter.notifyDataSetChanged();
        }
        //图片集合
        String[] split = productDetailsBean.getProductDetails().getImages().split(",");

        // Each comma-separated piece of the images string becomes one banner URL, in order.
        if (split != null) {
            for (int i = 0; i < split.length; i++) {
                urls.add(split[i]);
            }
            //视频
            if (productDetailsBean.getProductDetails().getVideo() != null && !productDetailsBean.getProductDetails().getVideo().equals("")) {
                // The video goes in front of the images, so banner page 0 is the video and every
                // image shifts by one. The holder's UpdateUI and the image tap both rely on this
                // layout. For example, three images plus a video give four pages and a counter of
                // "/4".
                hasVideo = true;
                urls.add(0, productDetailsBean.getProductDetails().getVideo());
            }
            // hasVideo must already be set here, because the holder reads it as soon as the pages
            // are bound.
            initBanner(urls);
            // The total includes the video page when there is one.
            service_details_page_num_tv.setText("/" + urls.size());
        }

        // Only the first evaluation is shown. The rest are reached through the "more reviews"
        // event.
        if (productDetailsBean.getProductDetails().getEvaluates() == null || productDetailsBean.getProductDetails().getEvaluates().size() == 0) {
            service_details_comments_ll.setVisibility(View.GONE);
            service_details_no_comments_tv.setVisibility(View.VISIBLE);
        } else {
            service_details_comments_ll.setVisibility(View.VISIBLE);
            service_details_no_comments_tv.setVisibility(View.GONE);
            Glide.with(getContext()).load(productDetailsBean.getProductDetails().getEvaluates().get(0).getUser().getAvatar()).apply(new RequestOptions().
                    centerCrop().error(R.mipmap.ic_user).placeholder(R.mipmap.ic_user)).into(service_details_comments_avatar_iv);
            // The grade string is parsed to a float for the star count.
            service_details_score_rating.setRating(Float.parseFloat(productDetailsBean.getProductDetails().getEvaluates().get(0).getGrade()));
            service_details_comments_name_tv.setText(productDetailsBean.getProductDetails().getEvaluates().get(0).getUser().getName());
            // Parses createTime with the pattern "yyyy-MM-dd HH:mm:ss" and formats it again as
            // "yyyy-MM-dd", dropping the time of day.
            service_details_comments_time_tv.setText(TimeUtil.timeToStr(TimeUtil.getTime(productDetailsBean.getProductDetails().getEvaluates().get(0).getCreateTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
            service_details_comments_content_tv.setText(productDetailsBean.getProductDetails().getEvaluates().get(0).getEvalusteContent());
        }

        //须说明
        explain_tv.setText(productDetailsBean.getProductDetails().getState ());
        // Passes the whole product, because setWeb does its own null and empty checks on the
        // description.
        setWeb(productDetailsBean);

        // Tags form one comma-separated string. Without a comma the whole string is a single
        // label; otherwise, for example, "a,b" becomes the two labels "a" and "b".
        if (!TextUtils.isEmpty(productDetailsBean.getProductDetails().getTags())) {
            //显示标签，逗号隔开
            if (productDetailsBean.getProductDetails().getTags().indexOf(",")==-1){
                List<String> mList = new ArrayList<>();
                mList.add(productDetailsBean.getProductDetails().getTags());
                lineBreakLayout.setLables(mList, true);
            }else {
                try {
                    String[] split1 = productDetailsBean.getProductDetails().getTags().split(",");
                    List<String> mList = new ArrayList<>();
                    for (int i = 0; i < split1.length; i++) {
                        mList.add(split1[i]);
                    }
                    lineBreakLayout.setLables(mList, true);
                }catch (Exception e){

                }
            }
        }
    }
    /**
     * 配置详情
     * @param resultBean
     */
    public void setWeb(ProductData resultBean){
        // Leaves the WebView untouched when the bean is null or the description is null or empty.
        if (resultBean ==null || resultBean.getProductDetails().getDescription() == null
                || resultBean.getProductDetails().getDescription().equals("")){

        }else {
            // Restores escaped HTML, including variants with a space after the ampersand ("& lt;")
            // or with no ampersand at all (" gt;", "nbsp;"). "&amp;" is replaced first, so a
            // double-escaped "&amp;lt;" becomes "&lt;" and then "<" in the later step.
            String contents = resultBean.getProductDetails().getDescription().toString()

                    .replaceAll("&amp;","&")
                    .replaceAll("&quot;","\"")
                    .replaceAll("& lt;","<")
                    .replaceAll("&lt;","<")
                    .replaceAll("& gt;",">")
                    .replaceAll("&gt;",">")
                    .replaceAll(" gt;",">")
                    .replaceAll(" lt;","<")
                    .replaceAll("&nbsp;"," ")
                    .replaceAll("nbsp;"," ");
            // Wraps the fragment in a full page whose viewport and image styles make it fit the
            // screen width.
            String htmlData = getHtmlData(contents);
            // A null base URL means relative links in the description have nothing to resolve
            // against.
            service_details_content_wb.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
        }

    }

    //banner
    private void initBanner(List<String> list) {
        // The creator returns a new LocalImageHolderView each time one is requested, and each
        // holder receives one entry of list through UpdateUI.
        service_details_banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, list);
    }

    /**
     * 服务列表图片展示
     */
    public class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        @Override
        public View createView(Context context) {
            // Each page layout holds both an image and a video player, and UpdateUI shows one of
            // them. The views are stored in the fragment's imageView and standardGSYVideoPlayer
            // fields, so every new holder overwrites them. The fragment-level player field is what
            // onPause and onDestroy later act on.
            View view = LayoutInflater.from(context).inflate(R.layout.product_details_banner_layout, null);
            imageView = view.findViewById(R.id.product_details_banner_layout_iv);
            standardGSYVideoPlayer = (StandardGSYVideoPlayer) view.findViewById(R.id.product_details_banner_layout_video);
            return view;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // Only page 0, and only when setProduct added a video, shows the player. All other
            // pages load data as an image.
            if (hasVideo && position == 0) {
                standardGSYVideoPlayer.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                setVideo(standardGSYVideoPlayer, data);
            } else {
                standardGSYVideoPlayer.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // The user icon serves both as the placeholder while loading and as the error
                // image.
                Glide.with(getContext()).load(data).apply(new RequestOptions().
                        centerCrop().error(R.mipmap.ic_user).placeholder(R.mipmap.ic_user)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skips opening the viewer when there are no URLs at all.
                        if (urls == null || urls.size() == 0) {
                            return;
                        }
                        Intent intent = new Intent(getContext(), ViewPagerActivity.class);
                        if (hasVideo) {
                            // Converts the banner position into an index into the images string,
                            // which holds no video. For example, with a video in front, banner
                            // page 2 opens image index 1.
                            intent.putExtra("position", position - 1);
                        } else {
                            intent.putExtra("position", position);
                        }
                        // Passes the raw comma-separated images string rather than urls, so the
                        // viewer sees images only and the index above must match that list.
                        intent.putExtra("imgs", productData.getProductDetails().getImages());
                        startActivity(intent);
                    }
                });

            }
        }
    }


    /**
     * Views bound by id from fragment_service_details through the BindView annotations.
     */
    @BindView(R.id.service_details_score_rating)
    RatingBar service_details_score_rating;
    @BindView(R.id.service_details_banner)
    ConvenientBanner service_details_banner;
    @BindView(R.id.explain_tv)
    TextView explain_tv;
    @BindView(R.id.service_details_category_tv)
    TextView service_details_category_tv;
    @BindView(R.id.service_details_content_wb)
    WebView service_details_content_wb;
    @BindView(R.id.service_details_matching_goods_tv)
    TextView service_details_matching_goods_tv;
    @BindView(R.id.service_details_comments_num_tv)
    TextView service_details_comments_num_tv;
    @BindView(R.id.service_details_comments_avatar_iv)
    CircleImageView service_details_comments_avatar_iv;
    @BindView(R.id.service_details_price_tv)
    TextView service_details_price_tv;
    @BindView(R.id.service_details_name_tv)
    TextView service_details_name_tv;
    @BindView(R.id.service_details_now_page_tv)
    TextView service_details_now_page_tv;
    @BindView(R.id.service_details_page_num_tv)
    TextView service_details_page_num_tv;
    @BindView(R.id.service_details_sales_volume_tv)
    TextView service_details_sales_volume_tv;
    @BindView(R.id.service_details_description_tv)
    TextView service_details_description_tv;
    @BindView(R.id.service_details_comments_ll)
    LinearLayout service_details_comments_ll;
    @BindView(R.id.service_details_no_comments_tv)
    TextView service_details_no_comments_tv;
    @BindView(R.id.service_details_matching_goods_ll)
    LinearLayout service_details_matching_goods_ll;
    @BindView(R.id.service_details_matching_product_rv)
    RecyclerView service_details_matching_product_rv;
    @BindView(R.id.service_details_comments_name_tv)
    TextView service_details_comments_name_tv;
    @BindView(R.id.service_details_comments_time_tv)
    TextView service_details_comments_time_tv;
    @BindView(R.id.service_details_comments_content_tv)
    TextView service_details_comments_content_tv;
    @BindView(R.id.service_details_more_reviews_tv)
    TextView service_details_more_reviews_tv;
    @BindView(R.id.pageOne)
    Page pageOne;
    @BindView(R.id.service_details_vip_price_tv)
    TextView service_details_vip_price_tv;
    //评论
    @BindView(R.id.service_details_praise_rb)
    TextView service_details_praise_rb;
    @BindView(R.id.service_details_average_rb)
    TextView service_details_average_rb;
    @BindView(R.id.service_details_bad_review_rb)
    TextView service_details_bad_review_rb;

    /**
     * The image view of the most recently created banner holder, overwritten by each createView.
     */
    private ImageView imageView;

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // Shows a loading dialog over the host activity.
        LoadingDialogUtil.show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Shows the presenter's message as a snackbar.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0, the product detail reply, is acted on. Any other code is ignored.
        switch (message.what) {
            case 0:
                //商品详情
                productData = (ProductData) message.obj;
                setProduct(productData);
                break;
            default:
                break;
        }
    }

    @Override
    @Nullable
    public ServiceDetailsPresenter obtainPresenter() {
        // Builds the presenter from the application component found through the host activity.
        return new ServiceDetailsPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    /**
     * Set in setProduct when the product has a non-empty video. It tells the banner holder that
     * page 0 is the video.
     */
    private boolean hasVideo = false;
    /**
     * Banner URLs in page order: the optional video first, then the images.
     */
    private List<String> urls = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.service_details_matching_goods_tv://相关搭配点击
                // Passes the product's matched ids on to MatchingGoodsActivity, which reads them
                // under "productIds".
                startActivity(new Intent(getContext(), MatchingGoodsActivity.class).putExtra("productIds", productData.getProductDetails().getMatchedProducts()));
                break;
            case R.id.service_details_more_reviews_tv://更多评论点击
                // The host listens on this tag to switch to the review view.
                EventBus.getDefault().post("gotoServiceReview", "gotoServiceReview");
                break;
            case R.id.service_details_average_rb://评价跳转
                // The three rating labels all post the same "GotoComment" tag, so the host cannot
                // tell which one was tapped.
                EventBus.getDefault().post("GotoComment", "GotoComment");
                break;
            case R.id.service_details_bad_review_rb://评价跳转
                EventBus.getDefault().post("GotoComment", "GotoComment");
                break;
            case R.id.service_details_praise_rb://评价跳转
                EventBus.getDefault().post("GotoComment", "GotoComment");
                break;
        }
    }

    /**
     * Static, so the value is shared by all instances. It is set to true by the fullscreen button
     * and reset by CANCEL_LANDSCAPE.
     */
    public static boolean isLandscape = false;

    @Subscriber(tag = "CANCEL_LANDSCAPE")
    public void CANCEL_LANDSCAPE(String str) {
        isLandscape = false;
        GSYVideoManager.backFromWindowFull(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current player, if one was created, whenever the fragment leaves the
        // foreground.
        isPause = true;
        if (standardGSYVideoPlayer != null) {
            standardGSYVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (standardGSYVideoPlayer != null) {

        }
    }

    private boolean isPlay;
    private boolean isPause;

    /**
     * Releases every video through GSYVideoManager and drops the orientation listener. This
     * happens only if a video page ever created a player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (standardGSYVideoPlayer != null) {
            GSYVideoManager.releaseAllVideos();
            if (orientationUtils != null)
                orientationUtils.releaseListener();
        }
    }

    /**
     * Created anew on each setVideo call, so it always belongs to the most recent player.
     */
    private OrientationUtils orientationUtils;
    private StandardGSYVideoPlayer standardGSYVideoPlayer;

    /**
     * Prepares a video page: loads the path, hides the title and back button, and wires rotation,
     * fullscreen and lock handling to orientationUtils.
     */
    private void setVideo(StandardGSYVideoPlayer standardGSYVideoPlayer, String path) {
        standardGSYVideoPlayer.setUp(path, true, "");
        //隐藏title和返回键
        resolveNormalVideoUI(standardGSYVideoPlayer);

        //设置旋转
        orientationUtils = new OrientationUtils(getActivity(), standardGSYVideoPlayer);

        // Rotation stays off until the player reports onPrepared, so the screen does not turn
        // before a video is ready.
        orientationUtils.setEnable(false);
        //是否可以滑动界面改变进度，声音等
        standardGSYVideoPlayer.setIsTouchWiget(true);

        // Automatic rotation and landscape lock are both off; rotation happens only through the
        // fullscreen button.
        standardGSYVideoPlayer.setRotateViewAuto(false);

        standardGSYVideoPlayer.setLockLand(false);

        standardGSYVideoPlayer.setShowFullAnimation(false);//关闭动画

        // A lock button is available in fullscreen; the listener below reacts to it.
        standardGSYVideoPlayer.setNeedLockFull(true);
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                isLandscape = true;
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                standardGSYVideoPlayer.startWindowFullscreen(getContext(), true, true);
            }
        });

        standardGSYVideoPlayer.setVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Rotation is enabled from this point, and isPlay records that a video has
                // started.
                orientationUtils.setEnable(true);
                isPlay = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    // Returns the activity to portrait when the user leaves fullscreen.
                    orientationUtils.backToProtVideo();
                }
            }
        });
        standardGSYVideoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // While the screen is locked, rotation is disabled, and it is enabled again on
                    // unlock.
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }

    /**
     * 普通模式下隐藏title和返回键
     */
    private void resolveNormalVideoUI(StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // The title is hidden and given fixed text, so it never shows product data.
        standardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        standardGSYVideoPlayer.getTitleTextView().setText("测试视频");
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * The viewport uses the device width and disables zoom. Images are capped at 100% width with
     * automatic height, so wide pictures shrink to fit while keeping their aspect ratio.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

}
