/*
 * Shows an agreement, an explanation text or an advertisement in a WebView, choosing what to fetch
 * from the "type" intent extra. initData sets a title and asks the presenter for the matching
 * content with a message addressed to this view. The reply comes back through handleMessage: what
 * 0 carries a BannerBean for setData, and what 1 to 6 carry an AnnouncementBean whose content is
 * unescaped and wrapped by getHtmlData. Banner content is rendered either from its escaped HTML
 * remark or by loading its URL. The back icon in the title bar finishes the activity.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.login.UserAgreementPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 类名：UserAgreementActivity
 * 描述：用户协议，广告详情
 */
public class UserAgreementActivity extends BaseActivity<UserAgreementPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.user_agreement_web)
    WebView user_agreement_web;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    /**
     * Read from the "bannerId" extra; it is passed on only when type is "banner".
     */
    private String bannerId;//广告的id
    private String type = "";//页面类型

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bannerId = getIntent().getStringExtra("bannerId");
        type = getIntent().getStringExtra("type");

        // Default title. The cases below replace it for some types, and for the rest the title
        // received with the content replaces it later in handleMessage or setData.
        title_center_text.setText("用户协议");
        title_back_img.setVisibility(View.VISIBLE);
        // Skips the switch for a null or empty type, since switching on a null String throws; in
        // that case no content is requested and only the back listener is set up.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "UserAgreement"://用户协议
                    // The message is addressed to this view, so the presenter's reply is delivered
                    // to handleMessage.
                    mPresenter.getUserAgreement(Message.obtain(this, "msg"));
                    break;
                case "ToJoin"://联盟商户协议
                    mPresenter.getAllianceBusinessAgreement(Message.obtain(this, "msg"));
                    break;
                case "banner"://广告
                    title_center_text.setText("广告");
                    mPresenter.loadByOneAd(Message.obtain(this, "msg"), bannerId);
                    break;
                case "AppIntroduce"://app简介
                    title_center_text.setText("APP简介");
                    // Same presenter call as the next case, differing only in the string argument
                    // passed with it.
                    mPresenter.getExplain(Message.obtain(this, "msg"),"18");
                    break;
                case "invitation"://邀请说明
                    title_center_text.setText("邀请说明");
                    mPresenter.getExplain(Message.obtain(this, "msg"),"5");
                    break;
                case "Agency"://代理协议
                    mPresenter.getAgentAgreement(Message.obtain(this, "msg"));
                    break;
                case "AutoPayAgreement":
                    title_center_text.setText("自动续费协议");
                    mPresenter.getAutoPayAgreement(Message.obtain(this, "msg"));
                    break;
                case "AutomaticRenewal": //分期付款协议
                    title_center_text.setText("分期付费协议");
                    mPresenter.getRenewBank(Message.obtain(this, "msg"));
                    break;
                case "vip": //尊享服务协议
                    title_center_text.setText("尊享服务协议");
                    mPresenter.getVipAgreement(Message.obtain(this, "msg"));
                    break;
                default:
                    break;
            }
        }
        initListener();
    }

    /*显示广告内容*/
    public void setData(BannerBean bannerBean){
        if (bannerBean != null){
            title_center_text.setText(bannerBean.getTitle());
            // When the type is "1", the remark holds escaped HTML that is rendered inline; any
            // other type loads the banner's URL in the WebView instead.
            if(bannerBean.getType().equals("1")){
                String body = bannerBean.getRemark();
                // "&amp;" is decoded first, so a doubly escaped "&amp;lt;" becomes "&lt;" here and
                // then "<" two steps later. The spaced forms run before the bare " lt;" and " gt;"
                // ones; otherwise "& lt;" would turn into "&<".
                body = body.replaceAll("&amp;", "&");
                body = body.replaceAll("&quot;", "\"");
                body = body.replaceAll("& lt;", "<");
                body = body.replaceAll("&lt;", "<");
                body = body.replaceAll("& gt;", ">");
                body = body.replaceAll("&gt;", ">");
                body = body.replaceAll(" gt;", ">");
                body = body.replaceAll(" lt;", "<");
                // Same order rule: if "nbsp;" ran first, "&nbsp;" would become "& " instead of "
                // ".
                body = body.replaceAll("&nbsp;", " ");
                body = body.replaceAll("nbsp;", " ");

                String html = getHtmlData(body);
                // With a null base URL, relative links and images in the body have no site to
                // resolve against.
                user_agreement_web.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);
            }else {
                // This client keeps link navigation inside the WebView instead of handing it to
                // another app.
                user_agreement_web.setWebViewClient(new HelloWebViewClient());
                WebSettings webSettings = user_agreement_web.getSettings();
                webSettings.setUseWideViewPort(true);//设定支持viewport
                webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
                WebSettings settings = user_agreement_web.getSettings();
                settings.setJavaScriptEnabled(true);
                user_agreement_web.loadUrl(bannerBean.getUrl());
            }

        }

    }


    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning false lets the WebView load the requested URL itself.
            return false;
        }
    }

    private void setText() {
        String body = "示例商城";
        body = body.replaceAll("&amp;", "");
        body = body.replaceAll("&quot;", "\"");
        body = body.replaceAll("& lt;", "<");
        body = body.replaceAll("&lt;", "<");
        body = body.replaceAll("& gt;", ">");
        body = body.replaceAll("&gt;", ">");
        body = body.replaceAll(" gt;", ">");
        body = body.replaceAll(" lt;", "<");
        body = body.replaceAll("&nbsp;", " ");
        body = body.replaceAll("nbsp;", " ");
        String html = getHtmlData(body);
        user_agreement_web.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);
    }




    private void initListener() {
        title_back_img.setOnClickListener(this);
    }


    @Override
    public UserAgreementPresenter obtainPresenter() {
        return new UserAgreementPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // The what code is set by the presenter. Case 0 must carry a BannerBean and cases 1 to 6
        // an AnnouncementBean, because obj is cast without checking; other codes are ignored.
        switch (message.what) {
            case 0:
                BannerBean bannerBean = (BannerBean) message.obj;
                setData(bannerBean);
                break;
            case 2:
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                AnnouncementBean announcementBean = (AnnouncementBean) message.obj;
                title_center_text.setText(announcementBean.getTitle());
                String body = announcementBean.getContent();
                // Same decoding order as in setData, for the same reasons.
                body = body.replaceAll("&amp;", "&");
                body = body.replaceAll("&quot;", "\"");
                body = body.replaceAll("& lt;", "<");
                body = body.replaceAll("&lt;", "<");
                body = body.replaceAll("& gt;", ">");
                body = body.replaceAll("&gt;", ">");
                body = body.replaceAll(" gt;", ">");
                body = body.replaceAll(" lt;", "<");
                body = body.replaceAll("&nbsp;", " ");
                body = body.replaceAll("nbsp;", " ");
                String html = getHtmlData(body);
                user_agreement_web.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            default:
                break;
        }
    }

    /*在获取到body里面的内容用拼接把这些东西拼接成一个完整的，进行显示*/
    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width and disables zoom. The img rule
        // scales wide images down to the screen width while keeping their aspect ratio.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
