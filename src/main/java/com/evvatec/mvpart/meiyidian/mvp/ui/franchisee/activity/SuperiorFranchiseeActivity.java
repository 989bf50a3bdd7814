/*
 * Shows one superior franchisee, with avatar, name and code, fetched by the code passed in the
 * intent. initData sets the title and asks the presenter for the record; handleMessage hands the
 * reply to setData, which fills the views. The back arrow closes the screen.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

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
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SuperiorAllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.SuperiorFranchiseePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 上级加盟商
 */
public class SuperiorFranchiseeActivity extends BaseActivity<SuperiorFranchiseePresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.superior_franchisee_iv)
    CircleImageView superior_franchisee_iv;
    @BindView(R.id.superior_franchisee_name_tv)
    TextView superior_franchisee_name_tv;
    @BindView(R.id.superior_franchisee_time_tv)
    TextView superior_franchisee_time_tv;
    private SuperiorAllianceBusinessBean superiorAllianceBusinessBean;
    /**
     * Lookup code read from the code extra; it is null if the caller did not set it.
     */
    private String code;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_superior_franchisee;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        code = getIntent().getStringExtra("code");
        title_center_text.setText("上级加盟商");
        title_back_img.setVisibility(View.VISIBLE);
        mPresenter.getSuperiorAllianceBusiness(Message.obtain(this, "msg"),code);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    private void setData(){
        // The ic_user image is shown both while the avatar loads and when loading fails.
        Glide.with(this)
                .load(superiorAllianceBusinessBean.getAvatar())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_user)
                        .error(R.mipmap.ic_user))
                .into(superior_franchisee_iv);
        superior_franchisee_name_tv.setText(superiorAllianceBusinessBean.getName());
        // The code is prefixed with a label and written into the view bound as
        // superior_franchisee_time_tv.
        superior_franchisee_time_tv.setText("加盟商码:"+superiorAllianceBusinessBean.getMyCode());
    }
    @Nullable
    @Override
    public SuperiorFranchiseePresenter obtainPresenter() {
        return new SuperiorFranchiseePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // There is no refresh layout on this screen, so only the snackbar is shown.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Only what 0 is handled; obj is cast without a check, so it must be a
                // SuperiorAllianceBusinessBean.
                superiorAllianceBusinessBean = (SuperiorAllianceBusinessBean) message.obj;
                setData();
                break;
            default:
                break;
        }

    }
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
