/*
 * Shows one product's detail page. initData reads the product id and asks the presenter to load
 * it. handleMessage then receives the ProductData and passes it to setProduct, which fills the
 * text views, the matched-product grid, the image/video banner, the first review, the tags and the
 * HTML description. The banner holder writes into and reads the fragment's fields urls, hasVideo,
 * imageView and standardGSYVideoPlayer, so a video, when present, sits at page 0. Scroll position
 * and button taps reach the hosting screen through EventBus posts, and fullscreen video state is
 * kept in a static flag that a CANCEL_LANDSCAPE event clears.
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
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.TimeUtil;
import com.evvatec.mvpart.meiyidian.listener.SampleListener;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductData;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.ProductDetailsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.MatchingGoodsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.MatchingProductAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.ViewPagerActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.LineBreakLayout;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.Page;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.PageContainer;
import com.evvatec.mvpart.meiyidian.util.LoadingDialogUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;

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
 * 品详情
 */
public class ProductDetailsFragment extends BaseFragment<ProductDetailsPresenter> implements IView, View.OnClickListener {
    /**
     * Carousel whose pages come from urls. A video URL, if any, is page 0 and the images follow.
     */
    @BindView(R.id.product_details_banner)
    ConvenientBanner product_details_banner;
    @BindView(R.id.product_details_name_tv)
    TextView product_details_name_tv;//品名
    @BindView(R.id.product_details_vip_price_tv)
    TextView product_details_vip_price_tv;//VIP价格
    @BindView(R.id.product_details_price_tv)
    TextView product_details_price_tv;//原价
    @BindView(R.id.product_details_category_tv)
    TextView product_details_category_tv;//分类名
    @BindView(R.id.product_details_sales_volume_tv)
    TextView product_details_sales_volume_tv;//月销
    @BindView(R.id.product_details_comments_num_tv)
    TextView product_details_comments_num_tv;//评论人数
    @BindView(R.id.explain_tv)
    TextView explain_tv;//购物保障说明
    @BindView(R.id.product_details_content_wb)
    WebView product_details_content_wb;//品牌 商品详情内容WebView
    @BindView(R.id.product_details_matching_goods_tv)
    TextView product_details_matching_goods_tv;//搭配
    @BindView(R.id.product_details_matching_goods_ll)
    LinearLayout product_details_matching_goods_ll;//品搭配
    @BindView(R.id.product_details_matching_product_rv)
    RecyclerView product_details_matching_product_rv;//搭配品列表

    @BindView(R.id.product_details_comments_ll)
    LinearLayout product_details_comments_ll;//有评论的情况
    @BindView(R.id.product_details_no_comments_tv)
    TextView product_details_no_comments_tv;//没评论的情况
    @BindView(R.id.product_details_comments_avatar_iv)
    CircleImageView product_details_comments_avatar_iv;//评论人的头像
    @BindView(R.id.product_details_score_rating)
    RatingBar product_details_score_rating;//评分
    @BindView(R.id.product_details_comments_name_tv)
    TextView product_details_comments_name_tv;//评论人的名字
    @BindView(R.id.product_details_comments_time_tv)
    TextView product_details_comments_time_tv;//评论时间
    @BindView(R.id.product_details_comments_content_tv)
    TextView product_details_comments_content_tv;//评论内容

    //    品详情评价  好评、中评、差评
    @BindView(R.id.product_details_praise_rb)
    TextView product_details_praise_rb;
    @BindView(R.id.product_details_average_rb)
    TextView product_details_average_rb;
    @BindView(R.id.product_details_bad_review_rb)
    TextView product_details_bad_review_rb;
    @BindView(R.id.product_details_more_reviews_tv)
    TextView product_details_more_reviews_tv;//查看更多评价
    @BindView(R.id.lineBreakLayout)
    LineBreakLayout lineBreakLayout;//标签
    @BindView(R.id.pageOne)
    Page pageOne;
    /**
     * Holds pageOne. pageOne's scroll listener drives the showProductTitle events.
     */
    @BindView(R.id.product_details_page_container)
    PageContainer product_details_page_container;
    /**
     * Shows "/N", where N is the total banner page count, videos included.
     */
    @BindView(R.id.fragment_product_details_page_num_tv)
    TextView fragment_product_details_page_num_tv;
    /**
     * Shows the 1-based index of the selected banner page; it is paired with the "/N" total beside
     * it.
     */
    @BindView(R.id.fragment_product_details_now_page_tv)
    TextView fragment_product_details_now_page_tv;

    /**
     * Backing list for matchingProductAdapter. setProduct fills it with at most three matched
     * products, and the item click handler indexes into it by adapter position.
     */
    private List<ProductData.Data.MatchProduct> mData = new ArrayList<>();
    private MatchingProductAdapter matchingProductAdapter;

    /**
     * Builds the fragment with the product id in its arguments. The id is stored with
     * putSerializable and read back with getString in initData, which works because the value is a
     * String.
     */
    public static ProductDetailsFragment newInstance(String productId) {
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the container is used only for layout parameters.
        return inflater.inflate(R.layout.fragment_product_details, container, false);
    }

    /**
     * Copied from the arguments in initData and passed to the presenter's load call.
     */
    private String productId;
    /**
     * Set when handleMessage receives case 0. Until then it is null, and the click handlers that
     * read it assume the load has finished.
     */
    private ProductData productData;
    /**
     * Banner sources in page order. setProduct fills it from the comma-separated image field and
     * puts the video, if present, at index 0.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * True once setProduct finds a non-empty video URL. UpdateUI reads it to render page 0 as a
     * player, and the image click handler reads it to shift indexes back by one.
     */
    private boolean hasVideo = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        productId = getArguments().getString("productId");
        ArtUtils.configRecyclerView(product_details_matching_product_rv, new GridLayoutManager(getContext(), 3));
        matchingProductAdapter = new MatchingProductAdapter(mData, getContext());
        product_details_matching_product_rv.setAdapter(matchingProductAdapter);
        String user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        mPresenter.loadByOneProduct(Message.obtain(this, "msg"), productId, "0", user_id);

        initListener();
    }

    private void initListener() {
        product_details_matching_goods_tv.setOnClickListener(this);
        product_details_more_reviews_tv.setOnClickListener(this);
        //评价
        product_details_praise_rb.setOnClickListener(this);
        product_details_average_rb.setOnClickListener(this);
        product_details_bad_review_rb.setOnClickListener(this);

        // Opens the product screen when the matched item's type is "0" and the service screen for
        // any other type. Both screens receive the same productId extra.
        matchingProductAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object item, int position) {
                if ("0".equals(mData.get(position).getType())) {
                    startActivity(new Intent(getContext(), ProductDetailsActivity.class).putExtra("productId", mData.get(position).getProductId()));
                } else {
                    startActivity(new Intent(getContext(), ServiceDetailsActivity.class).putExtra("productId", mData.get(position).getProductId()));
                }

            }
        });

        product_details_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager positions are 0-based, so position 0 is shown as "1" next to the "/N"
                // total.
                fragment_product_details_now_page_tv.setText("" + (position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //监听滚动
        pageOne.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only the direction of travel decides which branch runs. A position exactly at
                // the threshold posts nothing, and scrolling past it posts on every scroll event,
                // not once.
                if (oldScrollY > scrollY) {//向上滚动
                    if (scrollY < ArtUtils.dip2px(getContext(), 70)) {//距离顶部70dp
                        EventBus.getDefault().post(false, "showProductTitle");
                    }
                } else {//向下滚动
                    if (scrollY > ArtUtils.dip2px(getContext(), 70)) {//距离顶部70dp
                        EventBus.getDefault().post(true, "showProductTitle");
                    }
                }
            }
        });

    }

    /**
     * Renders a loaded ProductData into every section of the page. The banner, tags and
     * description are set last and in that order. mData and urls are appended to, not cleared.
     */
    private void setProduct(ProductData product) {
        product_details_name_tv.setText(product.getProductDetails().getName());


        if (product.getProductDetails().getProductPrices() != null) {
            // Entries with type "1" go to the VIP price view and every other type goes to the
            // regular price view. With several non-"1" entries, the last one in the list is the
            // one shown.
            for (int i = 0; i < product.getProductDetails().getProductPrices().size(); i++) {
                if (product.getProductDetails().getProductPrices().get(i).getType().equals("1")) {
                    product_details_vip_price_tv.setText(product.getProductDetails().getProductPrices().get(i).getPrice());
                } else {
                    product_details_price_tv.setText(product.getProductDetails().getProductPrices().get(i).getPrice());
                }
            }
        }
        if (product.getProductDetails().getProductCategory() != null) {
            product_details_category_tv.setText(product.getProductDetails().getProductCategory().getName());
        }
        product_details_sales_volume_tv.setText("月销:" + product.getProductDetails().getSalesVolume());
        product_details_comments_num_tv.setText("评论(" + product.getProductDetails().getNumberComments() + ")");
        //匹配商品，最多显示3个
        if (product.getMatchProduct().getData() == null || product.getMatchProduct().getData().size() == 0) {
            product_details_matching_goods_ll.setVisibility(View.GONE);
        } else {
            product_details_matching_goods_ll.setVisibility(View.VISIBLE);
            if (product.getMatchProduct().getData() != null) {
                // Caps the grid at three items. With five matched products only indexes 0, 1 and 2
                // are copied. With two, both are added by addAll.
                if (product.getMatchProduct().getData().size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        mData.add(product.getMatchProduct().getData().get(i));
                    }
                } else {
                    mData.addAll(product.getMatchProduct().getData());
                }

                matchingProductAdapter.notifyDataSetChanged();
            }
        }
        //设置图片，有视频时视频放在第一页
        String[] split = product.getProductDetails().getImages().split(",");
        if (split != null) {
            for (int i = 0; i < split.length; i++) {
                urls.add(split[i]);
            }
            // A video counts as present only when it is non-null and not empty. Inserting it at 0
            // shifts every image by one: images "a,b" plus a video give urls [video, a, b] and a
            // total of "/3".
            if (product.getProductDetails().getVideo() != null && !product.getProductDetails().getVideo().equals("")) {
                hasVideo = true;
                urls.add(0, product.getProductDetails().getVideo());
            }

            initBanner(urls);
            fragment_product_details_page_num_tv.setText("/" + urls.size());
        }
        //评论
        if (product.getProductDetails().getEvaluates() != null && product.getProductDetails().getEvaluates().size() != 0) {
            product_details_comments_ll.setVisibility(View.VISIBLE);
            product_details_no_comments_tv.setVisibility(View.GONE);
            //头像
            Glide.with(getContext()).load(product.getProductDetails().getEvaluates().get(0).getUser().getAvatar()).apply(new RequestOptions()
                    .centerCrop()
                    .error(R.mipmap.ic_user)
                    .placeholder(R.mipmap.ic_user)).into(product_details_comments_avatar_iv);
            //评分
            product_details_score_rating.setRating(Float.parseFloat(product.getProductDetails().getEvaluates().get(0).getGrade()));
            //评论人
            product_details_comments_name_tv.setText(product.getProductDetails().getEvaluates().get(0).getUser().getName());
            //时间
            String time = TimeUtil.timeToStr(TimeUtil.getTime(product.getProductDetails().getEvaluates().get(0).getCreateTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");
            product_details_comments_time_tv.setText(time);
            //评论内容
            product_details_comments_content_tv.setText(product.getProductDetails().getEvaluates().get(0).getEvalusteContent());
        } else {
            product_details_comments_ll.setVisibility(View.GONE);
            product_details_no_comments_tv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(product.getProductDetails().getTags())) {

            // A tag string without a comma becomes a single label. Otherwise it is split on
            // commas, so "a,b," yields the labels a and b, because the trailing empty piece is
            // dropped.
            if (product.getProductDetails().getTags().indexOf(",") == -1) {
                List<String> list = new ArrayList<>();
                list.add(product.getProductDetails().getTags());
                lineBreakLayout.setLables(list, true);
            } else {
                try {
                    String[] split2 = product.getProductDetails().getTags().split(",");
                    List<String> list2 = new ArrayList<>();
                    for (int i = 0; i < split2.length; i++) {
                        list2.add(split2[i]);
                    }
                    lineBreakLayout.setLables(list2, true);
                } catch (Exception e) {

                }

            }

        }
        // The guarantee text is taken from the product's state field.
        explain_tv.setText(product.getProductDetails().getState());
        //WebView
        setWeb(product);

    }

    /**
     * Loads the product description into the WebView after undoing HTML escaping. Nothing is
     * loaded when productData is null or the description is null or empty. ProductDetails itself
     * is dereferenced without a check.
     */
    public void setWeb(ProductData productData) {
        if (productData != null && productData.getProductDetails().getDescription() != null &&
                !productData.getProductDetails().getDescription().equals("")) {
            //还原被转义的HTML字符
            String contents = productData.getProductDetails().getDescription();
            // replaceAll takes a regular expression, but none of these patterns contain
            // metacharacters, so each one matches literally. "&amp;" is decoded first, so
            // "&amp;lt;" becomes "&lt;" and is then turned into "<" further down.
            contents = contents.replaceAll("&amp;", "&");
            contents = contents.replaceAll("&quot;", "\"");
            // The spaced forms must be replaced before the bare ones. If " lt;" ran first, "& lt;"
            // would become "&<". Likewise "nbsp;" must follow "&nbsp;", or a stray "&" would be
            // left behind.
            contents = contents.replaceAll("& lt;", "<");
            contents = contents.replaceAll("&lt;", "<");
            contents = contents.replaceAll("& gt;", ">");
            contents = contents.replaceAll("&gt;", ">");
            contents = contents.replaceAll(" gt;", ">");
            contents = contents.replaceAll(" lt;", "<");
            contents = contents.replaceAll("&nbsp;", " ");
            contents = contents.replaceAll("nbsp;", " ");

            String html = getHtmlData(contents);
            // A null base URL gives the page no origin to resolve relative links against. The HTML
            // is passed as UTF-8 text.
            product_details_content_wb.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);
        }

    }

    /**
     * 轮播图
     */
    public class LocalImageHolderView implements Holder<String> {

        /**
         * Stores the inflated views in the fragment's imageView and standardGSYVideoPlayer fields
         * rather than in the holder. UpdateUI then works on the views from the most recent
         * createView call. onPause and onDestroy use the same fields.
         */
        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.product_details_banner_layout, null);
            imageView = view.findViewById(R.id.product_details_banner_layout_iv);
            standardGSYVideoPlayer = view.findViewById(R.id.product_details_banner_layout_video);

            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Page 0 is the player only when hasVideo is set. Without a video, page 0 is an
            // ordinary image.
            if (hasVideo && position == 0) {
                standardGSYVideoPlayer.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                setVideo(standardGSYVideoPlayer, data);
            } else {
                standardGSYVideoPlayer.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // Uses the fragment's context for Glide, not the context passed in. The
                // placeholder is shown while loading and also replaces a failed image.
                Glide.with(getContext()).load(data).apply(new RequestOptions()
                        .centerCrop()
                        .error(R.mipmap.img_zhanwei)
                        .placeholder(R.mipmap.img_zhanwei)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing opens when urls is empty.
                        if (urls == null || urls.size() == 0) {
                            return;
                        }

                        Intent intentToViewPager = new Intent(getContext(), ViewPagerActivity.class);
                        // The viewer receives only the raw image string, without the video, so the
                        // index drops by one when a video occupies page 0. For example, banner
                        // position 2 becomes image index 1.
                        if (hasVideo) {
                            intentToViewPager.putExtra("position", (position - 1));
                        } else {
                            intentToViewPager.putExtra("position", position);
                        }

                        intentToViewPager.putExtra("imgs", productData.getProductDetails().getImages());
                        startActivity(intentToViewPager);
                    }
                });
            }
        }
    }

    /**
     * Hands the list to ConvenientBanner with a creator that returns a new LocalImageHolderView
     * for each holder the banner asks for.
     */
    private void initBanner(List<String> bannerList) {
        product_details_banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, bannerList);
    }

    private ImageView imageView;
    /**
     * Replaced on each setVideo call. The previous instance's listener is released first so the
     * old instance stops tracking orientation.
     */
    private OrientationUtils orientationUtils;
    //是否播放
    private boolean isPlay;
    //是否暂停
    private boolean isPause;
    /**
     * Assigned in LocalImageHolderView.createView. onPause and onDestroy test it for null to learn
     * whether any banner page was ever created.
     */
    private StandardGSYVideoPlayer standardGSYVideoPlayer;

    /**
     * Configures the banner's player for one URL. It sets a cover frame and the source, hides the
     * title and back button, and wires up fullscreen, rotation and lock behaviour. Rotation stays
     * disabled until onPrepared enables it.
     */
    private void setVideo(StandardGSYVideoPlayer standardGSYVideoPlayer, String path) {
        //增加封面
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Glide's frame option takes microseconds, so 1000000 takes the cover from the video at
        // the one-second mark.
        Glide.with(this)
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop()
                                .error(R.mipmap.img_zhanwei)
                                .placeholder(R.mipmap.img_zhanwei))
                .load(path)
                .into(imageView);

        standardGSYVideoPlayer.setThumbImageView(imageView);

        // The true argument turns on the player's caching for this URL. The title is left empty.
        standardGSYVideoPlayer.setUp(path, true, "");

        resolveNormalVideoUI(standardGSYVideoPlayer);

        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(getActivity(), standardGSYVideoPlayer);
        //是否旋转
        orientationUtils.setEnable(false);


        //是否可以滑动界面改变进度，声音等
        standardGSYVideoPlayer.setIsTouchWiget(true);
        //设置旋转
        standardGSYVideoPlayer.setRotateViewAuto(false);
        standardGSYVideoPlayer.setLockLand(false);
        standardGSYVideoPlayer.setShowFullAnimation(false);
        // Needs-lock-full shows a lock control in fullscreen. The LockClickListener below uses
        // that lock to switch rotation off and on.
        standardGSYVideoPlayer.setNeedLockFull(true);
        //全屏按键
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                isLandscape = true;
                standardGSYVideoPlayer.startWindowFullscreen(getContext(), true, true);
            }
        });
        standardGSYVideoPlayer.setVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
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
                // When leaving fullscreen, the activity is returned to portrait through
                // orientationUtils.
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });
        standardGSYVideoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配置屏幕旋转
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }

    /**
     * Hides the player's title and back button. The title text is set even though the view is
     * hidden.
     */
    private void resolveNormalVideoUI(StandardGSYVideoPlayer standardGSYVideoPlayer) {
        //隐藏title
        standardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        standardGSYVideoPlayer.getTitleTextView().setText("测试视频");
        //隐藏返回键
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so its share flows receive their callbacks; the
        // superclass call comes first.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }


    @Nullable
    @Override
    public ProductDetailsPresenter obtainPresenter() {
        // Builds the presenter from the application component obtained from the hosting activity.
        return new ProductDetailsPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before it is shown in a snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 is handled, and obj is cast to ProductData. Any other code is ignored,
        // including replies to the collect calls.
        switch (message.what) {
            case 0:
                productData = (ProductData) message.obj;

                setProduct(productData);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.product_details_matching_goods_tv:
                // Passes the product's matched-product ids to the matching goods screen.
                // productData must already be loaded, or this throws.
                startActivity(new Intent(getContext(), MatchingGoodsActivity.class)
                        .putExtra("productIds", productData.getProductDetails().getMatchedProducts()));
                break;
            case R.id.product_details_more_reviews_tv:
                // Asks the host, through EventBus, to switch to the product review section. The
                // event and its tag are the same string.
                EventBus.getDefault().post("gotoProductReview", "gotoProductReview");
                break;
            case R.id.service_details_collect_iv:
                // Calls addMyCollect when the product's type is "0" and deleteCollect for any
                // other type. Both calls pass the logged-in user's id, the product id and "0".
                if (TextUtils.equals("0", productData.getProductDetails().getType())) {
                    mPresenter.addMyCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), productData.getProductDetails().getId(), "0");
                } else {
                    mPresenter.deleteCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), productData.getProductDetails().getId(), "0");
                }
                break;
            // All three rating buttons post the same GotoComment event, so they lead to the same
            // place.
            case R.id.product_details_praise_rb:
                EventBus.getDefault().post("GotoComment", "GotoComment");
                break;
            case R.id.product_details_average_rb:
                EventBus.getDefault().post("GotoComment", "GotoComment");
                break;
            case R.id.product_details_bad_review_rb:
                EventBus.getDefault().post("GotoComment", "GotoComment");
                break;

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // isPause only records the lifecycle state. The player, if created, is paused here.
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (standardGSYVideoPlayer != null) {
            // releaseAllVideos releases every player held by GSYVideoManager, not only this page's
            // player. The orientation listener is released only when a player was created.
            GSYVideoManager.releaseAllVideos();
            if (orientationUtils != null)
                orientationUtils.releaseListener();
        }
    }


    /**
     * Static, so the value is shared by every instance of this fragment. It is true from the
     * fullscreen click until a CANCEL_LANDSCAPE event arrives.
     */
    public static boolean isLandscape = false;

    /**
     * 关闭横屏
     */
    @Subscriber(tag = "CANCEL_LANDSCAPE")
    public void CANCEL_LANDSCAPE(String object) {
        // EventBus calls this for posts tagged CANCEL_LANDSCAPE. It clears the flag and returns
        // the player from window fullscreen. The posted string is not used.
        isLandscape = false;
        GSYVideoManager.backFromWindowFull(getContext());
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport meta tag makes the page use the device width without zooming. The img rule
        // caps images at 100% of that width while keeping their aspect ratio.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        // Wraps the body fragment in a full document, so the description needs no html, head or
        // body tags of its own.
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

}
