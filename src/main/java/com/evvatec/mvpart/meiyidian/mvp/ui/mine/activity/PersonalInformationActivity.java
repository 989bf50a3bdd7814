/*
 * Shows the logged-in user's profile, read from LoginUserInfoUtil, and refreshes it each time the
 * screen comes back into view. initData fills the title bar, renders the stored UserBean through
 * setData and attaches the click handlers, and the right-hand title text opens
 * ProfileEditingActivity for a result. When the activity restarts, onRestart asks the presenter
 * for the user by id. A reply that handleMessage receives with what 0 replaces the stored bean and
 * is rendered again. setData reads only the stored bean, so the views always show whatever
 * LoginUserInfoUtil currently holds.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.PersonalInformationPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Implements View.OnClickListener itself so that both title-bar controls share the one onClick,
 * which dispatches on the view id.
 */
public class PersonalInformationActivity extends BaseActivity<PersonalInformationPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.personal_information_user_name_tv)
    TextView personal_information_user_name_tv;
    @BindView(R.id.personal_information_avatar_iv)
    CircleImageView personal_information_avatar_iv;
    @BindView(R.id.personal_information_nickname_tv)
    TextView personal_information_nickname_tv;
    @BindView(R.id.personal_information_sex_tv)
    TextView personal_information_sex_tv;
    @BindView(R.id.personal_information_birthday_tv)
    TextView personal_information_birthday_tv;
    @BindView(R.id.personal_information_area_tv)
    TextView personal_information_area_tv;
    @BindView(R.id.personal_information_address_tv)
    TextView personal_information_address_tv;
    @BindView(R.id.personal_information_phone_tv)
    TextView personal_information_phone_tv;
    @BindView(R.id.personal_information_recomment_tv)
    TextView personalInformationRecommentTv;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain every id named in the @BindView fields above, because each
        // binding is required.
        return R.layout.activity_personal_information;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("个人资料");
        title_right_text.setText("编辑");
        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);
        // The stored profile is rendered once here, and later refreshes come through
        // handleMessage.
        setData();
        initListener();
    }

    private void initListener() {
        title_right_text.setOnClickListener(this);
        title_back_img.setOnClickListener(this);
    }


    private void setData() {
        // The bean is dereferenced with no null check, so a logged-in user must already be stored
        // before this screen opens.
        UserBean userBean = LoginUserInfoUtil.getLoginUserInfoBean();


        personal_information_user_name_tv.setText(userBean.getName());

        // Glide loads the avatar asynchronously into the circular view, shows ic_user while the
        // load runs and also when it fails, and centerCrop fills the view.
        Glide.with(this)
                .load(userBean.getAvatar())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_user)
                        .error(R.mipmap.ic_user))
                .into(personal_information_avatar_iv);

        // The nickname row shows getName(), the same value as the user name row above.
        personal_information_nickname_tv.setText(userBean.getName());

        // A switch on a null String throws NullPointerException, so a null getSex() is switched as
        // "". A null or a code other than "0", "1" or "2" leaves the text from the previous call.
        switch (userBean.getSex() == null ? "" : userBean.getSex()) {
            case "0":
                personal_information_sex_tv.setText("保密");
                break;
            case "1":
                personal_information_sex_tv.setText("男");
                break;
            case "2":
                personal_information_sex_tv.setText("女");
                break;
        }


        // Unlike the sex row, the birthday row is always overwritten: a null or empty value clears
        // it, so a re-render never leaves an old date behind.
        if (userBean.getBirthday() != null&&!userBean.getBirthday().equals("")) {
            personal_information_birthday_tv.setText(userBean.getBirthday());
        } else {
            personal_information_birthday_tv.setText("");
        }

        // These rows are set straight from the bean, and TextView.setText(null) shows empty text.
        personal_information_area_tv.setText(userBean.getArea());
        personal_information_address_tv.setText(userBean.getDetailedAddress());

        personal_information_phone_tv.setText(userBean.getPhone());

        personalInformationRecommentTv.setText(userBean.getReferrerInvitaCode());

    }

    @Nullable
    @Override
    public PersonalInformationPresenter obtainPresenter() {
        // Each activity builds its own presenter from the app component it finds through this
        // context.
        return new PersonalInformationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is acted on, and any other code is ignored.
        switch (message.what) {
            case 0:
                // The payload is cast without a check, so a what-0 message must carry a UserBean
                // in obj. Storing it before setData means later reads of LoginUserInfoUtil also
                // see the fresh data.
                UserBean userBean = (UserBean) message.obj;
                LoginUserInfoUtil.setLoginUserInfoBean(userBean);
                setData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Does nothing beyond the superclass, because the refresh after editing comes from
        // onRestart and not from the result of request 1173.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text:
                startActivityForResult(new Intent(PersonalInformationActivity.this, ProfileEditingActivity.class), 1173);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onRestart() {
        // onRestart runs each time the stopped activity returns to the foreground, for example
        // after ProfileEditingActivity finishes. It does not run on first creation, when initData
        // has already rendered the profile.
        super.onRestart();
        String userId = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        // The id comes from the bean stored now, and the answer arrives later through
        // handleMessage.
        mPresenter.getByUser(Message.obtain(PersonalInformationActivity.this, "msg"), userId);
    }
}
