/*
 * Shows another user's public profile, whose id comes from the "id" intent extra. initData sends
 * getUserHomePage through FindPresenter, and the reply arrives in handleMessage as what 6. The
 * reply is stored in bean, and setInfo fills the header, then blurs the avatar into the header
 * background. addPager then builds two tabs, video works and image works, and links a
 * MagicIndicator tab strip to the ViewPager so swipes and tab taps stay in step. The chat button
 * works only once bean has arrived.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.find;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.chat_tx.ChatActivity;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FindUserBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.ImageFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.VideoFragment;
import com.evvatec.mvpart.meiyidian.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class FindUserInfoActivity extends BaseActivity<FindPresenter> implements IView {


    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_center_img)
    ImageView titleCenterImg;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_im)
    ImageView titleRightIm;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_right2_im)
    ImageView titleRight2Im;
    @BindView(R.id.title_shopping_cart_num_tv)
    TextView titleShoppingCartNumTv;
    @BindView(R.id.title_shopping_cart_point_rl)
    RelativeLayout titleShoppingCartPointRl;
    @BindView(R.id.itemHeader)
    LinearLayout itemHeader;
    @BindView(R.id.imgAvater)
    RoundedImageView imgAvater;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvZan)
    TextView tvZan;
    @BindView(R.id.tvFs)
    TextView tvFs;
    @BindView(R.id.tvGz)
    TextView tvGz;
    @BindView(R.id.tvAdress)
    TextView tvAdress;
    @BindView(R.id.buttonInfo)
    RoundedImageView buttonInfo;
    @BindView(R.id.buttonSx)
    TextView buttonSx;
    @BindView(R.id.material_find_mi)
    MagicIndicator materialFindMi;
    @BindView(R.id.material_find_vp)
    ViewPager materialFindVp;
    private CommonNavigator commonNavigator;


    /**
     * mFragments and orderTitles run in parallel: index 0 is the video tab and index 1 is the
     * image tab. The pager adapter reads the first and the navigator reads the second.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();
    /**
     * Stays 0 in this code, so both the pager and the tab strip start on the video tab.
     */
    private int current_position = 0;


    /**
     * Null until the what 6 reply arrives. setInfo and the chat click both check it.
     */
    FindUserBean bean;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_find_user_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleCenterText.setText("");
        titleBackImg.setVisibility(View.VISIBLE);
        titleBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // CommentForVadioDialog fills this extra with the commenter's user id.
        String userId = getIntent().getStringExtra("id");

        mPresenter.getUserHomePage(Message.obtain(this, "msg"), userId);
    }

    @Nullable
    @Override
    public FindPresenter obtainPresenter() {
        return new FindPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Messages sent by the presenter are not shown on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 6:
                // A null profile is stored as it is, and setInfo then returns without touching the
                // views.
                bean = (FindUserBean) message.obj;
                setInfo();
                break;
        }
    }

    private void setInfo() {
        if (bean == null) {
            return;
        }
        GlideUtils.loadImage(this, bean.getAvatar(), imgAvater);
        tvName.setText(bean.getNickName());
        // The age is shown with a suffix: 25 becomes "25岁".
        tvSex.setText(bean.getAge() + "岁");
        if(bean.getSex().equals("1")){
            Drawable drawableLeft=getResources().getDrawable(R.mipmap.icon_sex_find);
            tvSex.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            tvSex.setCompoundDrawablePadding(4);
        }else {
            Drawable drawableLeft=getResources().getDrawable(R.mipmap.icon_sex_find);
            tvSex.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            tvSex.setCompoundDrawablePadding(4);
        }

        // The avatar is fetched again as a Bitmap for blurring. The Handler is created inside
        // Glide's main-thread callback, so the blurred Drawable it receives in msg.obj is set on
        // itemHeader on the main thread.
        Glide.with(this)
                .asBitmap()
                .load(bean.getAvatar())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            BitmapBlurUtil.addTask(resource, new Handler() {
                                @Override
                                public void handleMessage(android.os.Message msg) {
                                    super.handleMessage(msg);
                                    Drawable drawable = (Drawable) msg.obj;
                                    itemHeader.setBackground(drawable);
                                }
                            });
                        }
                    }
                });

        // The counts are turned into text by concatenation. A count of 0 is shown as "0".
        tvZan.setText(bean.getLikeNum() + "");
        tvFs.setText(bean.getFansNum() + "");
        tvGz.setText(bean.getFollowNum() + "");
        tvAdress.setText(bean.getArea());
        // addPager appends to orderTitles and mFragments, so it assumes one profile reply. A
        // second what 6 reply would add two more tabs.
        addPager();
    }

    /**
     * Ids without a case below are ignored, and buttonInfo also does nothing.
     */
    @OnClick({R.id.buttonInfo, R.id.buttonSx, 2131298574, 2131298573})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonInfo:
                break;
            case R.id.buttonSx:
                // Opens a one-to-one chat with the shown user's IM account, named as on
                // MyUserInfoActivityActivity. This needs bean, so it depends on the profile having
                // already arrived.
                if (bean == null) {
                    break;
                }
                ChatActivity.startC2CChat(FindUserInfoActivity.this, "xyq_user_pro_" + bean.getUserId());
                break;
        }
    }

    private void addPager() {
        commonNavigator = new CommonNavigator(this);
        // The titles carry the list sizes, so three videos give "视频作品（3）". Both material lists
        // must be non-null.
        orderTitles.add("视频作品（" + bean.getVedioMaterials().size() + "）");
        orderTitles.add("图文作品（" + bean.getImageMaterials().size() + "）");
        VideoFragment videoFragment = VideoFragment.newInstance("", "", bean.getUserId(), bean.getVedioMaterials());
        mFragments.add(videoFragment);
        ImageFragment imageFragment = ImageFragment.newInstance("", "", bean.getUserId(), bean.getImageMaterials(), true);
        mFragments.add(imageFragment);

        // A limit equal to the tab count (2) keeps both fragments alive while the user switches
        // tabs.
        materialFindVp.setOffscreenPageLimit(orderTitles.size());
        materialFindVp.setAdapter(new FindUserInfoActivity.ContentViewPagerAdapter(getSupportFragmentManager()));
        materialFindVp.setCurrentItem(current_position);
        materialFindMi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(orderTitles.get(index));
                clipPagerTitleView.setTextSize(ConvertUtils.sp2px(15));
                clipPagerTitleView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                clipPagerTitleView.setClipColor(ContextCompat.getColor(context, R.color.color_222222));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab jumps straight to its page without the scroll animation.
                        materialFindVp.setCurrentItem(index, false);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Draws a fixed 25dp by 2dp underline. In MODE_EXACTLY the set width is used
                // instead of the title's width.
                linePagerIndicator.setLineWidth(UIUtil.dip2px(FindUserInfoActivity.this, 25));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(FindUserInfoActivity.this, 2));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return linePagerIndicator;
            }
        });
        materialFindMi.setNavigator(commonNavigator);
        // The title container is configured after setNavigator has attached the navigator, so it
        // adds 24dp padding to the dividers between tabs.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 24));
        // Highlights the starting tab now, because bind only forwards page changes made after this
        // call.
        materialFindMi.onPageSelected(current_position);
        ViewPagerHelper.bind(materialFindMi, materialFindVp);
    }

    /**
     * Serves the fragments from the shared mFragments list, so its count follows what addPager has
     * added.
     */
    class ContentViewPagerAdapter extends FragmentPagerAdapter {

        public ContentViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
