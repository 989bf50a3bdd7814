/*
 * Shows one announcement. initData reads the id from the intent and starts two presenter requests,
 * one to fetch the announcement and one to update it. The fetch result arrives in handleMessage
 * under code 0, is stored in announcementBean and drawn by setData. setData decodes HTML entities
 * in the content and loads it into the WebView. The back image in the title bar closes the screen.
 */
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
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.NoticeDetailsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * One announcement (extra "id"): title, time, image and the HTML content. Opening it marks the
 * announcement read.
 */
public class NoticeDetailsActivity extends BaseActivity<NoticeDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    @BindView(R.id.notice_details_title_tv)
    TextView notice_details_title_tv;
    // 公告详情 时间
    @BindView(R.id.notice_details_time_tv)
    TextView notice_details_time_tv;
    // 公告详情 图片
    @BindView(R.id.notice_details_image_iv)
    RoundAngleImageView notice_details_image_iv;
    // 公告详情 内容
    @BindView(R.id.notice_details_content_web)
    WebView notice_details_content_web;

    private AnnouncementBean announcementBean;
    /**
     * Replaced by the intent extra in initData. getStringExtra gives null when the extra is
     * missing, so the empty default does not survive that case.
     */
    private String id = "";


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_notice_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        title_back_img.setVisibility(View.VISIBLE);
        // Each request gets its own Message from Message.obtain, so the two results cannot
        // overwrite each other's what or obj.
        mPresenter.getOneAnnouncement(Message.obtain(this, "msg"), id);
        mPresenter.updateAnnouncement(Message.obtain(this, "msg"), id);
        initListener();
    }


    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    /**
     * Runs only from handleMessage after announcementBean is assigned, so the bean is set here.
     */
    private void setData() {
        notice_details_title_tv.setText(announcementBean.getTitle());
        notice_details_time_tv.setText(announcementBean.getCreateTime());
        // The placeholder image is shown while loading and also on failure.
        Glide.with(this).load(announcementBean.getImage()).apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(notice_details_image_iv);

        // &amp; is decoded first, so double-escaped text also resolves: &amp;lt;p&amp;gt; becomes
        // &lt;p&gt; and then <p>. Spaced forms such as & lt; are replaced before the plain ones,
        // and the bare gt;, lt; and nbsp; rules catch whatever is left of a broken entity.
        String contents = announcementBean.getContent().replaceAll("&amp;", "&")
                .replaceAll("&quot;","\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<")
                .replaceAll("& gt;", ">").replaceAll("&gt;", ">")
                .replaceAll(" gt;", ">")
                .replaceAll(" lt;", "<")
                .replaceAll("&nbsp;", " ").replaceAll("nbsp;", " ");
        String htmlData = SystemManager.getHtmlData(contents);

        // A null base URL with an explicit text/html type and utf-8 encoding lets the decoded
        // markup render as a page.
        notice_details_content_web.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
    }

    @Nullable
    @Override
    public NoticeDetailsPresenter obtainPresenter() {
        return new NoticeDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Left empty, so loading calls from the presenter show nothing on this screen.
     */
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
        // Only code 0 is handled; a message with any other code is ignored.
        switch (message.what) {
            case 0:
                announcementBean = (AnnouncementBean) message.obj;
                setData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back image is the only view given this listener, in initListener.
            case R.id.title_back_img:
                finish();
                break;
        }
    }

}
