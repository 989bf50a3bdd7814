package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.MessageDetailsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MessageDetailsActivity extends BaseActivity<MessageDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    @BindView(R.id.message_details_title_tv)
    TextView message_details_title_tv;
    // 消息详情 时间
    @BindView(R.id.message_details_time_tv)
    TextView message_details_time_tv;
    // 消息详情 图片
    @BindView(R.id.message_details_image_iv)
    RoundAngleImageView message_details_image_iv;
    // 消息详情 内容
    @BindView(R.id.message_details_content_web)
    WebView message_details_content_web;

    private MessagesBean messagesBean;
    private String linkId = "";


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        linkId = getIntent().getStringExtra("linkId");
        title_back_img.setVisibility(View.VISIBLE);
        mPresenter.messageDetail(Message.obtain(this, "msg"), linkId);
        initListener();
    }


    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    private void setData() {
        message_details_title_tv.setText(messagesBean.getTitle());
        message_details_time_tv.setText(messagesBean.getPublishTime());
        Glide.with(this).load(messagesBean.getCover()).apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(message_details_image_iv);

        String contents = messagesBean.getContent().replaceAll("&amp;", "&")
                .replaceAll("&quot;","\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<")
                .replaceAll("& gt;", ">").replaceAll("&gt;", ">")
                .replaceAll(" gt;", ">")
                .replaceAll(" lt;", "<")
                .replaceAll("&nbsp;", " ").replaceAll("nbsp;", " ");
        String htmlData = SystemManager.getHtmlData(contents);


        message_details_content_web.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);

    }

    @Nullable
    @Override
    public MessageDetailsPresenter obtainPresenter() {
        return new MessageDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (message.what) {
            case 0:
                messagesBean = (MessagesBean) message.obj;
                setData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

}
