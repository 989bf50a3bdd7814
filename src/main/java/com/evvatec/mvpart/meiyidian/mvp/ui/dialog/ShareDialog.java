/*
 * Lets the user share one web link to one of four social platforms by tapping its icon, with the
 * given title and description and the app logo as thumbnail. Each icon click calls shareUrl with
 * its platform, which builds a web media item from the constructor's fields and starts a
 * ShareAction on the stored activity. The share SDK reports back through shareListener. Success
 * posts an "addTransmit" event on the default EventBus and shows a toast, while error and cancel
 * only show a toast, and error also logs. All three outcomes close the dialog, and tapping the
 * outer layout or the dismiss text closes it without sharing.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;

import org.simple.eventbus.EventBus;

/**
 * 描述：分享窗口
 */
public class ShareDialog extends Dialog implements Serializable, View.OnClickListener {
    /**
     * An Activity rather than a plain Context is kept because ShareAction is built from it and the
     * toasts use it; the constructor accepts only an Activity.
     */
    private Activity mActivity;
    private LinearLayout all_rl;
    private TextView disms;
    private ImageView wx_img;
    private ImageView wx_p_img;
    private ImageView qq_z_img;
    private ImageView qq_img;
    //分享的url，标题，简述
    private String mUrl;
    private String mTitle;
    private String mDescription;

    public ShareDialog(@NonNull Activity context, String mUrl, String mTitle, String mDescription) {
        super(context, R.style.LOGINT_Transparent);
        this.mActivity = context;
        this.mUrl = mUrl;
        this.mTitle = mTitle;
        this.mDescription = mDescription;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        initView();
        initListener();
    }

    private void initView() {
        all_rl = findViewById(R.id.all_rl);
        disms = findViewById(R.id.disms);
        wx_img = findViewById(R.id.wx_img);
        wx_p_img = findViewById(R.id.wx_p_img);
        qq_z_img = findViewById(R.id.qq_z_img);
        qq_img = findViewById(R.id.qq_img);
    }

    private void initListener() {
        all_rl.setOnClickListener(this);
        disms.setOnClickListener(this);
        wx_img.setOnClickListener(this);
        wx_p_img.setOnClickListener(this);
        qq_z_img.setOnClickListener(this);
        qq_img.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_rl:
            case R.id.disms:
            case R.id.cancel_ll:
                this.dismiss();
                break;
            case R.id.wx_img:
                shareUrl(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.wx_p_img:
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.qq_z_img:
                shareUrl(SHARE_MEDIA.QZONE);
                break;
            case R.id.qq_img:
                shareUrl(SHARE_MEDIA.QQ);
                break;
            default:
                break;
        }
    }

    //分享结果回调
    private UMShareListener shareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The same string is both the event and its tag, so only subscribers registered for
            // the "addTransmit" tag receive it.
            EventBus.getDefault().post("addTransmit", "addTransmit");
            ToastUtil.TextToast(mActivity, "分享成功");
            ShareDialog.this.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.TextToast(mActivity, "分享出错");
            // String.valueOf turns a null message into the text "null"; the throwable is also
            // passed so its stack trace is logged.
            Log.e("分享", String.valueOf(t.getMessage()), t);
            ShareDialog.this.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.TextToast(mActivity, "分享取消");
            ShareDialog.this.dismiss();
        }
    };


    /**
     * Public and callable with any SHARE_MEDIA value; it reads mUrl, mTitle and mDescription at
     * call time.
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        // An empty or null title is replaced by a single space, and the field itself is changed,
        // so later shares also use the space. The description is passed on unchanged, even when
        // null.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = " ";
        }
        //构建资源
        UMWeb web = new UMWeb(mUrl);
        web.setTitle(mTitle);//标题
        web.setThumb(new UMImage(mActivity, R.mipmap.icon_logo));//默认图片
        web.setDescription(mDescription);//内容
        ShareAction shareAction = new ShareAction(mActivity);
        shareAction.withMedia(web);
        shareAction.setPlatform(share_media);
        shareAction.setCallback(shareListener);
        shareAction.share();
    }
}
