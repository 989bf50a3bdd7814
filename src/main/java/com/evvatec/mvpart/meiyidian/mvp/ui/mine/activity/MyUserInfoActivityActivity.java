/*
 * Shows a user's profile page: header details, follower, following and like counts, and tabs for
 * video and image posts. It is for the signed-in user when the "id" extra is empty or matches
 * them, and for another user otherwise. initData sorts out which case applies, sets which controls
 * are visible, and asks the presenter for the home page. The answer comes back through
 * handleMessage with what 6 and fills bean. initView then fills the header and, the first time
 * only, builds the pager. The event-bus tag "refreshMyInfo" and onRestart both request the page
 * again with the same user_id and viewFlag.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.chat_tx.ChatActivity;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FindUserBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.MyUserInfoActivityPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.MyImageFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.SimpleFragmentPageAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment.MyVideoFragment;
import com.evvatec.mvpart.meiyidian.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 用户个人中心主页
 */
public class MyUserInfoActivityActivity extends BaseActivity<MyUserInfoActivityPresenter> implements IView {

    @BindView(R.id.imgAvater)
    CircleImageView imgAvater;
    @BindView(R.id.user_edit)
    TextView user_edit;
    @BindView(R.id.itemHeader)
    LinearLayout itemHeader;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.tvAdress)
    TextView tvAdress;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvFs)
    TextView tvFs;
    @BindView(R.id.tvGz)
    TextView tvGz;
    @BindView(R.id.tvZan)
    TextView tvZan;
    @BindView(R.id.hu_guanzhu)
    ImageView hu_guanzhu;
    @BindView(R.id.buttonSx)
    TextView buttonSx;
    @BindView(R.id.tvSex)
    TextView tvSex;

    SimpleFragmentPageAdapter tabFragmentAdapter;
    private List<String> orderTitles = new ArrayList<>(); //tab名的列表

    List<Fragment> list_fragment = new ArrayList<Fragment>();
    private LoadingDailog loading;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_user_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The loading dialog can be dismissed with back but not by touching outside it.
        // showLoading and hideLoading drive it.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false).create();
        // A missing or empty extra falls into the block below, which replaces it with the
        // signed-in user's id.
        user_id = getIntent().getStringExtra("id");

        if (TextUtils.isEmpty(user_id)) {
            isSelf = true;
            isPerson = false;
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
            user_edit.setVisibility(View.VISIBLE);
        }
        // This also catches the empty-extra case, since user_id was just set to the signed-in id.
        // For another user's id, the else branch hides the edit control and shows the chat and
        // follow buttons.
        if (LoginUserInfoUtil.getLoginUserInfoBean().getId().equals(user_id)) {
            isSelf = true;
            isPerson = false;
            viewFlag="0";
            user_edit.setVisibility(View.VISIBLE);
        } else {
            isSelf = false;
            isPerson = true;
            viewFlag="0";
            user_edit.setVisibility(View.GONE);

            buttonSx.setVisibility(View.VISIBLE);
            hu_guanzhu.setVisibility(View.VISIBLE);

        }
        mPresenter.getUserHomePage(Message.obtain(this, "msg"), user_id,viewFlag);


    }

    /**
     * Triggered by an event-bus post with this tag. The string payload is not used; it just
     * reloads the current user's page.
     */
    @Subscriber(tag = "refreshMyInfo")
    public void refreshMyInfo(String str) {
        mPresenter.getUserHomePage(Message.obtain(this, "msg"), user_id,viewFlag);
    }

    /**
     * Null until the first response with what 6 arrives. The chat button and initView both check
     * for that.
     */
    FindUserBean bean;

    /**
     * Wherever it is assigned, it is set to the opposite of isSelf.
     */
    boolean isPerson;

    @OnClick({R.id.buttonSx, R.id.hu_guanzhu, R.id.title_back_img, R.id.user_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonSx:
                // The chat id is the prefix plus the loaded user's id, e.g. user 42 gives
                // "xyq_user_pro_42". The tap does nothing until bean has loaded.
                if (bean == null) {
                    break;
                }
                String str = "xyq_user_pro_" + bean.getUserId();
                ChatActivity.startC2CChat(MyUserInfoActivityActivity.this, str);
                break;
            case R.id.hu_guanzhu:
                // Follow request from the signed-in user to the user shown on the page.
                mPresenter.addFollow(Message.obtain(MyUserInfoActivityActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), user_id);
                break;
            case R.id.title_back_img:
                finish();
                break;
            case R.id.user_edit:
                // Opens the profile editor for the same user_id. On return, onRestart reloads the
                // page.
                Intent intent = new Intent(this, PersonalInformationActivity.class);
                intent.putExtra("id", user_id);
                startActivity(intent);
                break;
        }
    }


    @Nullable
    @Override
    public MyUserInfoActivityPresenter obtainPresenter() {
        return new MyUserInfoActivityPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // Checking first keeps a second request from calling show on a dialog that is already up.
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    @Override
    public void hideLoading() {
        loading.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // An error message ends the loading state before the snackbar appears.
        loading.dismiss();
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Code 6 carries a FindUserBean in obj. Other codes, such as any sent after a follow, are
        // not handled here.
        if (message.what == 6) {
            bean = (FindUserBean) message.obj;
            initView();
        }
    }

    /**
     * No-argument overload, separate from initView(Bundle), which only returns the layout id.
     */
    private void initView() {
        if (bean == null) {
            return;
        }
        GlideUtils.loadImage(this, bean.getAvatar(), imgAvater);
        user_name.setText(bean.getNickName());
        tvAdress.setText(bean.getArea());
        // The area line is hidden when empty. Nothing here makes it visible again on a later
        // reload.
        if (TextUtils.isEmpty(bean.getArea())) {
            tvAdress.setVisibility(View.GONE);
        }

        // "1" shows 男; any other value, null included, shows 女.
        if ("1".equals(bean.getSex())) {
            tvSex.setText("男 " + bean.getAge());
        } else {
            tvSex.setText("女 " + bean.getAge());
        }
        // An empty age hides the whole sex-and-age label, e.g. age "" hides it even though the
        // text was set above.
        if (TextUtils.isEmpty(bean.getAge())) {
            tvSex.setVisibility(View.GONE);
        }
        // Empty counts are shown as "0", so the three counters never appear blank.
        if (TextUtils.isEmpty(bean.getLikeNum())) {
            tvZan.setText("0");
        } else {
            tvZan.setText(bean.getLikeNum());
        }
        if (TextUtils.isEmpty(bean.getFansNum())) {
            tvFs.setText("0 ");
        } else {
            tvFs.setText(bean.getFansNum());
        }
        if (TextUtils.isEmpty(bean.getFollowNum())) {
            tvGz.setText("0");
        } else {
            tvGz.setText(bean.getFollowNum());
        }

        //构造适配器
        initPager();
    }


    private void initPager() {
        // The pager is built only on the first response. Later reloads refresh the header, but the
        // tabs keep the materials from the first load.
        if (viewPager.getAdapter() != null || tabFragmentAdapter != null) {
            return;
        }
        // Titles are added in the same order as the fragments below: video first, then image.
        orderTitles.add("视频");
        orderTitles.add("图文");
        MyVideoFragment videoFragment = MyVideoFragment.newInstance(bean.getVedioMaterials(), isSelf);
        list_fragment.add(videoFragment);

        // The image fragment gets !isSelf, while the video fragment above gets isSelf.
        MyImageFragment imageFragment = MyImageFragment.newInstance("my", "", bean.getUserId(), bean.getImageMaterials(), !isSelf);
        list_fragment.add(imageFragment);

        tabFragmentAdapter = new SimpleFragmentPageAdapter(list_fragment, orderTitles, getSupportFragmentManager());
        viewPager.setAdapter(tabFragmentAdapter);
        tablayout.setupWithViewPager(viewPager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // Unselected tabs show in grey and the selected tab in black.
        tablayout.setTabTextColors(getResources().getColor(R.color.grey), getResources().getColor(R.color.black));
    }

    /**
     * Defaults to the signed-in user's own view until initData decides otherwise.
     */
    private boolean isSelf = true;
    String user_id = "";
    String viewFlag="0";

    @Override
    protected void onRestart() {
        super.onRestart();
        // When returning to the screen, visibility is worked out again from the current user_id
        // and signed-in id. The page is then reloaded so changes made elsewhere, e.g. in the
        // profile editor, show up.
        if (TextUtils.isEmpty(user_id)) {
            isSelf = true;
            isPerson = false;
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
            hu_guanzhu.setVisibility(View.GONE);
            user_edit.setVisibility(View.VISIBLE);
        } else {
            if (LoginUserInfoUtil.getLoginUserInfoBean().getId().equals(user_id)) {
                isSelf = true;
                isPerson = false;
            } else {
                isSelf = false;
                isPerson = true;
            }
            // Chat and follow are shown only on another user's page.
            if (!isSelf) {
                buttonSx.setVisibility(View.VISIBLE);
                hu_guanzhu.setVisibility(View.VISIBLE);
            } else {

                buttonSx.setVisibility(View.GONE);
                hu_guanzhu.setVisibility(View.GONE);
            }
        }
        mPresenter.getUserHomePage(Message.obtain(this, "msg"), user_id,viewFlag);

    }
}
