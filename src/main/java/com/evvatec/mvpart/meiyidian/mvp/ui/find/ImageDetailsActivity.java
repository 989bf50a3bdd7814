/*
 * Shows one material post: its HTML body, its images, the publisher, follow and collect state, an
 * optional coupon and a paged list of comments with likes and nested replies. initData reads the
 * id and couponId extras and sends the presenter requests. Most replies come back through
 * handleMessage, whose what code picks the branch that stores the result and redraws views. The
 * loaded MaterialBean, the comment list, the page counter and the follow and coupon state are
 * fields shared between those branches and the click handlers. Those handlers check bean for null
 * because it stays unset until the detail reply arrives.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.find;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.common.MyClickListener;
import com.evvatec.mvpart.meiyidian.common.MyClickListener2;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CommentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CommentBean2;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.LoadByOneBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.ViewPagerActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MyUserInfoActivityActivity;
import com.evvatec.mvpart.meiyidian.util.GlideUtils;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class ImageDetailsActivity extends BaseActivity<FindPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_center_img)
    ImageView titleCenterImg;
    @BindView(R.id.title_shopping_cart_num_tv)
    TextView titleShoppingCartNumTv;
    @BindView(R.id.title_right2_im)
    ImageView titleRight2Im;
    @BindView(R.id.title_right_im)
    ImageView titleRightIm;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_shopping_cart_point_rl)
    RelativeLayout titleShoppingCartPointRl;
    @BindView(R.id.my_purse_srl)
    SmartRefreshLayout my_purse_srl;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.recycle_view_image)
    RecyclerView recycle_view_image;
    @BindView(R.id.edComment)
    EditText edComment;
    @BindView(R.id.sendButton)
    TextView sendButton;
    @BindView(R.id.itemComment)
    FrameLayout itemComment;
    @BindView(R.id.itemCollect)
    ImageView itemCollect;
    @BindView(R.id.imageAvater)
    CircleImageView imageAvater;
    @BindView(R.id.tvPublisher)
    TextView tvPublisher;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvCommentTitle)
    TextView tvCommentTitle;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.llHasYouHui)
    LinearLayout llHasYouHui;
    @BindView(R.id.llNotHasYouHui)
    LinearLayout llNotHasYouHui;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    /**
     * Built once, on the first comment reply, over the same list object held in list, so a later
     * setNewData(list) passes the adapter the list it already holds.
     */
    private BaseQuickAdapter<CommentBean, BaseViewHolder> adapter;
    /**
     * Fed from ImageList. setData refills that list in place and then notifies this adapter, so
     * the two must stay the same list object.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapterImage;
    private List<CommentBean> list = new ArrayList();
    private List<String> ImageList = new ArrayList();
    /**
     * One flag shared by every comment row. It decides whether a row's nested list shows all
     * replies or only the first, and what the toggle text reads.
     */
    private boolean isMore = false;
    /**
     * Stays empty when nobody is logged in. Requests still send it, but the follow button refuses
     * to act while it is empty.
     */
    String user_id = "";
    String id = "";
    String couponId = "";
    Boolean isFollow = false;
    /**
     * One-based page of the comment list, requested ten rows at a time. It is reset to 1 on
     * refresh and after posting a comment, and raised by one on load more.
     */
    private int page = 1;
    /**
     * Null until the detail reply (what 0) arrives. Click handlers that read it return early while
     * it is null.
     */
    MaterialBean bean;
    CommentDialog dialog;
    private CountDownTimer countDownTimer;
    /**
     * Set by the what 8 reply. Its ifGet value "1" means the coupon is already claimed, and the
     * claim handlers set it to "1" after a successful claim.
     */
    private LoadByOneBean loadByOneBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // With ADJUST_PAN the window slides up so the focused comment box stays above the soft
        // keyboard, instead of the layout being resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_image_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        couponId = getIntent().getStringExtra("couponId");
        titleBackImg.setVisibility(View.VISIBLE);
        titleRightIm.setVisibility(View.VISIBLE);
        titleRightIm.setImageResource(R.mipmap.icon_fx);
        if (LoginUserInfoUtil.isLogin()) {
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }
        // The image adapter must exist before the detail reply arrives, because setData calls
        // adapterImage.notifyDataSetChanged().
        initImageList();
        getDetailData();
        getCommentDate();
        loadByOneCoupon();
    }

    private void loadByOneCoupon() {
        if (TextUtils.isEmpty(couponId)) {
            return;
        }
        // The user id goes with the coupon id so the reply can say whether this user has already
        // claimed it.
        mPresenter.loadByOne(Message.obtain(this, "msg"), couponId, user_id);
    }

    /**
     * Picks the coupon row to show. A claimed coupon shows its price and the claimed label at
     * once. Otherwise the not-yet row counts down first, and the claimable price row appears only
     * when the countdown ends.
     */
    private void startCountDownTimer() {
        if (TextUtils.isEmpty(couponId)) {
            llHasYouHui.setVisibility(View.GONE);
            llNotHasYouHui.setVisibility(View.GONE);
            return;
        }
        if ("1".equals(loadByOneBean.getIfGet())) {
            llHasYouHui.setVisibility(View.VISIBLE);
            llNotHasYouHui.setVisibility(View.GONE);
            tv_price.setText(loadByOneBean.getMoney() + "元");
            tv_coupon.setText("已领取");
        } else {
            // A 10000 ms countdown ticking every 1000 ms. Integer division turns a tick at 9400 ms
            // left into "9s", and the last ticks read down toward "0s" or "1s" before onFinish
            // runs.
            countDownTimer = new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long second = millisUntilFinished / 1000;
                    tvTime.setText(second + "s");
                    llHasYouHui.setVisibility(View.GONE);
                    llNotHasYouHui.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    // At the end of the countdown the claimable row replaces the countdown row,
                    // and tapping it (llHasYouHui in onViewClicked) sends the claim request.
                    llHasYouHui.setVisibility(View.VISIBLE);
                    llNotHasYouHui.setVisibility(View.GONE);
                    tv_price.setText(loadByOneBean.getMoney() + "元");
                }
            };
            countDownTimer.start();
        }
    }

    private void getDetailData() {
        mPresenter.loadByOneMaterial(Message.obtain(this, "msg"), id, user_id);
    }

    /**
     * Asks for the current page and also installs the refresh and load-more listener. Calling it
     * again replaces that listener and re-requests the page, which is how the post-comment and
     * like handlers reload.
     */
    private void getCommentDate() {
        // 加载列表评论
        mPresenter.loadByMaterialComment(Message.obtain(this, "msg"), page + "", id, "10");
        my_purse_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is appended to list in handleMessage. Only a request for page 1
                // clears the list first.
                page++;
                mPresenter.loadByMaterialComment(Message.obtain(ImageDetailsActivity.this, "msg"), page + "", id, "10");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.loadByMaterialComment(Message.obtain(ImageDetailsActivity.this, "msg"), page + "", id, "10");
            }
        });
    }

    @Nullable
    @Override
    public FindPresenter obtainPresenter() {
        return new FindPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.TextToast(this, "" + message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Throws at once if a null message is passed, before the switch reads what.
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
//                设置数据
                bean = (MaterialBean) message.obj;
                // The follow status is asked for the publisher (adminId). It arrives later as what
                // 9 and only ever changes the label to followed.
                mPresenter.isFollow(Message.obtain(this, "msg"), user_id, bean.getAdminId());
                setData();
                break;
            case 1:
                // The same what code answers the first load, a pull refresh and a load more, so
                // both spinners are stopped whatever triggered it.
                my_purse_srl.finishRefresh();
                my_purse_srl.finishLoadMore();
                PageData<CommentBean> data = (PageData<CommentBean>) message.obj;
                // Page 1 replaces the list and later pages append to it. For example, ten records
                // on page 1 and four on page 2 leave 14 rows, and the title reads "评论 (14)".
                if (page == 1) {
                    list.clear();
                }
                // A null page still redraws the list and shows a count of zero.
                if (data == null) {
                    tvCommentTitle.setText("评论 (" + 0 + ")");
                    addCommentList();
                    return;
                }
                List<CommentBean> array = data.getRecords();
                list.addAll(array);
                int count = list.size();
                // The count is the number of rows loaded so far, not a total from the server.
                tvCommentTitle.setText("评论 (" + count + ")");
                addCommentList();
                break;
            case 2:
                //添加评论成功
                edComment.setText("");
                // Going back to page 1 makes the reload clear the list, so the new comment appears
                // among fresh data rather than being appended.
                page = 1;
                getCommentDate();
                break;
            case 3:
                // Keeping ifCollect in step with the icon makes the next tap on itemCollect send
                // the opposite request.
                itemCollect.setImageResource(R.mipmap.icon_sc);
                bean.setIfCollect("0");
                break;
            case 5:
            case 6:
                Toast.makeText(this, "领取成功，可去个人中心优惠券查看", Toast.LENGTH_SHORT).show();
                // Marking the coupon claimed stops the llHasYouHui handler from sending another
                // claim request.
                loadByOneBean.setIfGet("1");
                tv_price.setText(loadByOneBean.getMoney() + "元");
                if ("1".equals(loadByOneBean.getIfGet())) {
                    tv_coupon.setText("已领取");
                }
                break;
            case 8:
                loadByOneBean = (LoadByOneBean) message.obj;
                startCountDownTimer();
                break;
            case 9:
                isFollow = (Boolean) message.obj;
                // A false status leaves the label unchanged, so only the follow and unfollow
                // replies (10 and 11) set it back to "关注".
                if (isFollow) {
                    tv_guanzhu.setText("已关注");
                }
                break;
            case 10:
                isFollow = true;
                tv_guanzhu.setText("已关注");
                Toast.makeText(this, "已关注", Toast.LENGTH_SHORT).show();
                break;
            case 11:
                isFollow = false;
                tv_guanzhu.setText("关注");
                Toast.makeText(this, "已取消关注", Toast.LENGTH_SHORT).show();
                break;
            case 12:
                itemCollect.setImageResource(R.mipmap.icon_dlxx);
                bean.setIfCollect("1");
                break;
        }
    }

    /**
     * Builds the comment adapter on first use and only swaps data after that. Each row binds the
     * author header, the like count and icon, the like toggle, and a nested reply list whose
     * length depends on isMore.
     */
    private void addCommentList() {
        if (adapter == null) {
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_image_comment, list) {
                @Override
                protected void convert(BaseViewHolder helper, CommentBean item) {
                    // The toggle text and the nested list live inside the row layout, so they are
                    // looked up per bound row.
                    TextView tv_more = helper.getView(R.id.tv_more);
                    RecyclerView recycle_item = helper.getView(R.id.recycle_item);

                    addComment(helper, item);
                    helper.setText(R.id.tvCommentCollectNum, item.getLikenum() + "");
                    RoundedImageView ifLikePic = helper.getView(R.id.tvCommentCollect);
                    // An ifLike of 0 shows icon_sc, the same not-set icon that the collect button
                    // uses, and any other value shows icon_dlxx.
                    if (item.getIfLike() == 0) {
                        GlideUtils.loadImage(helper.itemView.getContext(), R.mipmap.icon_sc, ifLikePic);
                    } else {
                        GlideUtils.loadImage(helper.itemView.getContext(), R.mipmap.icon_dlxx, ifLikePic);
                    }
                    helper.getView(R.id.itemDianZan).setOnClickListener(new MyClickListener<BaseViewHolder, CommentBean>(helper, item) {
                        @Override
                        public void onClickItem(View v, BaseViewHolder helper, CommentBean item) {
                            // This throwaway view sends like and unlike replies straight to a
                            // comment reload instead of through the activity's switch. The reload
                            // starts again from page 1.
                            IView iView = new IView() {
                                @Override
                                public void showLoading() {

                                }

                                @Override
                                public void hideLoading() {

                                }

                                @Override
                                public void showMessage(@NonNull String message) {

                                }

                                @Override
                                public void handleMessage(@NonNull Message message) {
                                    page = 1;
                                    getCommentDate();
                                }
                            };
                            if (item.getIfLike() == 0) {
                                // The like and unlike requests use the id of the logged-in user,
                                // read at click time rather than from user_id.
                                mPresenter.addLike(Message.obtain(iView, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), item.getId());
                            } else {
                                mPresenter.removeLike(Message.obtain(iView, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), item.getId());
                            }

                        }
                    });
                    // This stays null when the row has no replies. The toggle button is hidden in
                    // that case, because it only shows for more than one reply.
                    BaseQuickAdapter<CommentBean2, BaseViewHolder> adapterSub = null;
                    // The toggle only appears when there is something to hide. For example, a row
                    // with three replies shows "查看更多回复(3)" while collapsed, and a row with one
                    // reply shows no toggle.
                    if (item.getReplys() != null && item.getReplys().size() > 1) {
                        tv_more.setVisibility(View.VISIBLE);
                        if (isMore) {
                            tv_more.setText("收起");
                        } else {
                            tv_more.setText("查看更多回复(" + item.getReplys().size() + ")");
                        }
                    } else {
                        tv_more.setVisibility(View.GONE);
                    }
                    // 添加评论的评论
                    if (item.getReplys() != null && item.getReplys().size() > 0) {
                        // A fresh nested adapter is built each time the row is bound. When
                        // collapsed it holds only the first reply, and when expanded it holds all
                        // of them.
                        recycle_item.setLayoutManager(new LinearLayoutManager(ImageDetailsActivity.this));
                        List<CommentBean2> picList = new ArrayList<>();
                        if (isMore) {
                            picList.addAll(item.getReplys());
                        } else {
                            picList.add(item.getReplys().get(0));
                        }
                        adapterSub = new BaseQuickAdapter<CommentBean2, BaseViewHolder>(R.layout.item_image_comment_sub, picList) {
                            @Override
                            protected void convert(BaseViewHolder helper, CommentBean2 item) {
                                addComment(helper, item);
                            }
                        };
                        recycle_item.setAdapter(adapterSub);
                    }
                    tv_more.setOnClickListener(new MyClickListener2<BaseViewHolder, CommentBean, BaseQuickAdapter<CommentBean2, BaseViewHolder>>(helper, item, adapterSub) {
                        @Override
                        public void onClickItem(View v, BaseViewHolder helper, CommentBean item, BaseQuickAdapter<CommentBean2, BaseViewHolder> adapterSub) {
                            TextView tv_more = helper.getView(R.id.tv_more);

                            // Expanding swaps in the whole reply list. Collapsing rebuilds the
                            // single-reply list and resets the toggle text from the current reply
                            // count.
                            if (!isMore) {
                                isMore = true;
                                tv_more.setText("收起");
                                adapterSub.setNewData(item.getReplys());
                            } else {
                                isMore = false;
                                if (item.getReplys() != null && item.getReplys().size() > 1) {
                                    tv_more.setVisibility(View.VISIBLE);
                                    tv_more.setText("查看更多回复(" + item.getReplys().size() + ")");
                                } else {
                                    tv_more.setVisibility(View.GONE);
                                }
                                // 添加评论的评论
                                if (item.getReplys() != null && item.getReplys().size() > 0) {
                                    List<CommentBean2> picList = new ArrayList<>();
                                    picList.add(item.getReplys().get(0));
                                    adapterSub.setNewData(picList);
                                }
                            }
                        }
                    });
                }
            };
            recycleView.setAdapter(adapter);
        } else {
            // This passes back the same list object the adapter was built with, so it mainly asks
            // for a full redraw after list was cleared or extended.
            adapter.setNewData(list);
        }
    }

    /**
     * Sets up the vertical image list over ImageList. Tapping an image opens the pager at that
     * position with every image passed as one comma-joined string.
     */
    private void initImageList() {
        recycle_view_image.setLayoutManager(new LinearLayoutManager(this));
        adapterImage = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_item, ImageList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RoundedImageView imageView = helper.getView(R.id.image_id);
                GlideUtils.loadImage(ImageDetailsActivity.this, item, imageView);
            }
        };
        recycle_view_image.setAdapter(adapterImage);

        adapterImage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ImageList == null || ImageList.size() == 0) {
                    return;
                }
                Intent intentToViewPager = new Intent(ImageDetailsActivity.this, ViewPagerActivity.class);
                intentToViewPager.putExtra("position", position);
                String images = "";
                // This joins the images with a trailing comma, which is then cut off. For example,
                // ["a","b"] becomes "a,b," and is trimmed to "a,b".
                for (int i = 0; i < ImageList.size(); i++) {
                    images += ImageList.get(i) + ",";
                }
                if (images.length() > 1) {
                    images = images.substring(0, images.length() - 1);
                }
                intentToViewPager.putExtra("imgs", images);
                startActivity(intentToViewPager);
            }
        });
    }

    /**
     * A reply row is drawn by passing the CommentBean it carries to the comment overload, so reply
     * and comment rows share the same view ids and click behaviour.
     */
    private void addComment(BaseViewHolder helper, CommentBean2 item) {
        addComment(helper, item.getCommentBean());
    }

    /**
     * Fills the author avatar, name, time and text of a comment or reply row. The avatar opens
     * that user's profile, and tapping the row opens the reply dialog for that comment.
     */
    private void addComment(BaseViewHolder helper, CommentBean item) {
        ImageView imageAvater = helper.getView(R.id.imgCommentAvater);
        GlideUtils.loadImage(helper.itemView.getContext(), item.getAvatar(), imageAvater);
        imageAvater.setOnClickListener(new MyClickListener<BaseViewHolder, CommentBean>(helper, item) {
            @Override
            public void onClickItem(View v, BaseViewHolder helper, CommentBean item) {
                Intent intent = new Intent(ImageDetailsActivity.this, FindUserInfoActivity.class);
                intent.putExtra("id", item.getUserId());
                startActivity(intent);
            }
        });
        helper.setText(R.id.tvCommentName, item.getNickName());
        helper.setText(R.id.tvCommentTime, item.getCreateTime());
        // A reply is shown with the prefix and the replied user's name put straight before the
        // text. For example, replyUserName "A" and content "hi" become "回复：Ahi", and with no reply
        // name only "hi" is shown.
        helper.setText(R.id.tvCommentContent, (TextUtils.isEmpty(item.getReplyUserName()) ? "" : "回复：" + item.getReplyUserName()) + "" + item.getContent());
        helper.getView(R.id.llCommentItem).setOnClickListener(new MyClickListener<BaseViewHolder, CommentBean>(helper, item) {
            @Override
            public void onClickItem(View v, BaseViewHolder helper, CommentBean item) {
                showCommentDialog(item);
            }
        });
    }

    /**
     * Fills the header and body views from bean. It runs on the UI thread except for the HTML
     * parse, which runs on a worker thread.
     */
    private void setData() {
        if (bean.getIfCollect().equals("1")) {
            itemCollect.setImageResource(R.mipmap.icon_dlxx);
        } else {
            itemCollect.setImageResource(R.mipmap.icon_sc);
        }

        titleCenterText.setText(bean.getTitle());
        tvPublisher.setText(bean.getPublisher());
        tvCreateTime.setText(bean.getCreateTime());
        tvCommentNum.setText(bean.getCommentnum() + "");
        GlideUtils.loadImage(this, bean.getAvatar(), imageAvater);
        // The follow button is hidden when the logged-in user is the publisher.
        if (!TextUtils.isEmpty(user_id) && user_id.equals(bean.getAdminId())) {
            tv_guanzhu.setVisibility(View.GONE);
        }
        // This row follows the coupon id carried by the material itself, while the countdown is
        // driven by the couponId extra and its own reply.
        if (!TextUtils.isEmpty(bean.getCoupomid())) {
            llNotHasYouHui.setVisibility(View.VISIBLE);
        } else {
            llNotHasYouHui.setVisibility(View.GONE);
        }
        // HTML content is parsed off the UI thread because embedded images are downloaded
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Html.fromHtml calls the ImageGetter once for each image tag it meets, so every
                // embedded image is fetched over the network here, on the worker thread.
                final Spanned sp = Html.fromHtml(bean.getContent(), new Html.ImageGetter() {
                    @Override
                    @RequiresApi(api = 21)
                    public Drawable getDrawable(String source) {
                        try {
                            InputStream is = (InputStream) new URL(source).getContent();
                            Drawable d = Drawable.createFromStream(is, "src");
                            is.close();
                            // The bounds have to be set to the drawable's own size, because a
                            // drawable with no bounds takes no space in the text.
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            return d;
                        } catch (Exception e) {
                            // If an image can't be fetched or decoded, the getter returns null
                            // instead of failing the whole parse.
                            return null;
                        }
                    }
                }, null);

                // The view can only be changed on the main thread, so the parsed text is posted
                // back to it.
                ImageDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvContent.setText(sp);
                    }
                });
            }
        }).start();
        // The list is cleared first so that a second detail reply replaces the images instead of
        // adding to them.
        ImageList.clear();
        // This splits a comma-joined image field. For example, "x,y" gives two entries, and a
        // value with no comma is added whole as one entry.
        if (bean.getImage().contains(",")) {
            String[] strs = bean.getImage().split(",");
            for (int i = 0; i < strs.length; i++) {
                ImageList.add(strs[i]);
            }
        } else {
            ImageList.add(bean.getImage());
        }
        adapterImage.notifyDataSetChanged();
    }

    @OnClick({R.id.title_back_img, R.id.sendButton, R.id.itemCollect, R.id.llHasYouHui, R.id.imageAvater, R.id.title_right_im, R.id.tv_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right_im:
                if (bean == null) {
                    return;
                }
                ShareDialog shareDialog = new ShareDialog(this, "http://api.share.example/v1/share/shareMaterial/" + bean.getId(), bean.getTitle(), bean.getContent());
                shareDialog.show();
                break;
            case R.id.tv_guanzhu:
                // Following needs a logged-in user and a loaded post. isFollow, kept by replies 9,
                // 10 and 11, picks between unfollow and follow.
                if (TextUtils.isEmpty(user_id) || bean == null) {
                    return;
                }
                if (isFollow) {
                    mPresenter.deleteFollow(Message.obtain(this, "msg"), user_id, bean.getAdminId());
                } else {
                    mPresenter.addFollow(Message.obtain(this, "msg"), user_id, bean.getAdminId());
                }
                break;
            case R.id.llHasYouHui:
                // The claim request is sent only while the coupon is unclaimed. Once claimed, taps
                // on the row do nothing.
                if (!"1".equals(loadByOneBean.getIfGet())) {
                    mPresenter.receiveCoupon(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), couponId);
                }
                break;
            case R.id.imageAvater:
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(this, MyUserInfoActivityActivity.class);
                intent.putExtra("id", bean.getAdminId());
                startActivity(intent);
                break;
            case R.id.title_back_img:
                finish();
                break;
            case R.id.sendButton:
                // An empty comment box is rejected with a prompt, and no request is sent.
                if (TextUtils.isEmpty(edComment.getText().toString())) {
                    ToastUtil.TextToast(this, "请先输入评论");
                    return;
                }
                UserBean userBean = LoginUserInfoUtil.getLoginUserInfoBean();
                if (list != null && list.size() > 0) {
                    list.get(0).getId();
                }
                // The comment is posted with the logged-in user's name and phone, and the other
                // text arguments are left empty.
                mPresenter.materialCommentAddItem(Message.obtain(this, "msg"), user_id, id, userBean.getName(), userBean.getPhone(), "", "", edComment.getText().toString(), "");
                break;
            case R.id.itemCollect:
                if (bean == null) {
                    return;
                }
                // 收藏帖子
                if (TextUtils.equals("0", bean.getIfCollect())) {
                    mPresenter.addMyCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), bean.getId(), "2");
                } else {
                    mPresenter.deleteCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), bean.getId(), "2");
                }
                break;
        }
    }

    /**
     * Any open dialog is dismissed before a new one is made, so at most one reply dialog is
     * tracked at a time. The dialog is given the presenter and the material id.
     */
    private void showCommentDialog(CommentBean item) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        dialog = new CommentDialog(this, item, mPresenter, id);
        dialog.show();
    }

    /**
     * Triggered by an event bus post with the tag "addTransmit". The request it sends depends only
     * on this screen's material id, not on the posted value.
     */
    @Subscriber(tag = "addTransmit")
    public void addTransmit(String value) {
        mPresenter.addTransmit(Message.obtain(this, "msg"), id);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so that no more ticks reach the views. Its finish handler then
        // runs once, leaving the claimable row shown, and the reference is cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
