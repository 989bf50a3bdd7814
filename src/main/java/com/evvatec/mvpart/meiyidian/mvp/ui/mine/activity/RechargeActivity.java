/*
 * Reads an amount and a payment choice, asks the presenter for a signed order, and hands that
 * order to the WeChat or Alipay SDK. Requests start in onClick, and replies come to handleMessage,
 * which dispatches on message.what to the two payment paths or to the explanation WebView. The
 * Alipay result is produced on a worker thread and passed to the main thread through mHandler
 * under SDK_PAY_FLAG.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PayResult;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WXPayBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.RechargePresenter;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 充值: tops up the wallet balance by WeChat (wxTopUp, what 1) or Alipay (topUp, what 0), with
 * the recharge explanation below (getExplain, what 2). Started by MyPurseActivity and
 * FranchiseeOrderPayActivity, which reload the balance when the user comes back.
 */
public class RechargeActivity extends BaseActivity<RechargePresenter> implements IView, View.OnClickListener {
    /**
     * The what value of the message posted from the Alipay thread; mHandler ignores every other
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.recharge_money_edt)
    EditText recharge_money_edt;
    @BindView(R.id.recharge_pay_rg)
    RadioGroup recharge_pay_rg;
    @BindView(R.id.recharge_confirm_tv)
    TextView recharge_confirm_tv;
    @BindView(R.id.recharge_explain_web)
    WebView recharge_explain_web;
    /**
     * Created and registered in initData, before any payment request can be sent.
     */
    private IWXAPI msgApi;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("充值");
        title_back_img.setVisibility(View.VISIBLE);
        // WeChat is preselected, so onClick takes the wxTopUp branch unless the user picks another
        // button.
        recharge_pay_rg.check(R.id.recharge_wechat_rb);
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Requests the explanation text at start-up; the reply is shown in recharge_explain_web.
        mPresenter.getExplain(Message.obtain(this, "msg"), "6");
        title_back_img.setOnClickListener(this);
        recharge_confirm_tv.setOnClickListener(this);
    }

    @Nullable
    @Override
    public RechargePresenter obtainPresenter() {
        return new RechargePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 0://支付宝
                SignBean signBean = (SignBean) message.obj;
                aliPay(signBean.getSign());
                break;
            case 1://微信
                WXPayBean wxPayBean = (WXPayBean) message.obj;
                weChatPay(wxPayBean.getSign());
                break;
            case 2://充值说明
                AnnouncementBean announcementBean = (AnnouncementBean) message.obj;
                // The content passes through SystemManager.getHtmlData and is loaded as UTF-8 HTML
                // with no base URL and no history URL.
                recharge_explain_web.loadDataWithBaseURL(null, SystemManager.getHtmlData(announcementBean.getContent()), "text/html", "utf-8", null);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.recharge_confirm_tv:
                // Trimmed before the check, so input of only spaces counts as empty. The format is
                // not checked here, and the trimmed string goes to the presenter as it is.
                String money = recharge_money_edt.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ArtUtils.makeText(this, "请填写金额");
                    return;
                }
                // Any checked id other than recharge_wechat_rb selects the Alipay request,
                // including -1 when no button is checked.
                if (recharge_pay_rg.getCheckedRadioButtonId() == R.id.recharge_wechat_rb) {
                    mPresenter.wxTopUp(Message.obtain(this, "msg"), money, LoginUserInfoUtil.getLoginUserInfoBean().getId());
                } else {
                    mPresenter.topUp(Message.obtain(this, "msg"), money, LoginUserInfoUtil.getLoginUserInfoBean().getId());
                }
                break;
        }
    }

    /**
     * 微信支付
     */
    private void weChatPay(SignBean signBean) {
        // Without the WeChat package the user gets a toast, and no request is sent.
        if (isWXAppInstalledAndSupported()) {
            PayReq request = new PayReq();
            request.appId = signBean.getAppid();
            request.partnerId = signBean.getPartnerid();
            request.prepayId = signBean.getPrepayid();
            // A fixed package value carried by the WeChat pay request; the other fields are copied
            // from the signed order.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = signBean.getNoncestr();
            request.timeStamp = signBean.getTimestamp();
            request.sign = signBean.getSign();
            msgApi.sendReq(request);
        } else {
            ArtUtils.makeText(this, "请安装微信完成支付");
        }
    }

    private boolean isWXAppInstalledAndSupported() {
        // Scans every installed package for an exact name match; with flags 0 the returned
        // PackageInfo entries carry no extra details.
        List<PackageInfo> pinfo = getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 支付宝: payV2 blocks, so it runs on a worker thread and answers through mHandler.
     */
    private void aliPay(final String sign) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                // With true as the second argument the SDK shows its own loading UI; the returned
                // map holds the status fields that PayResult reads.
                Map<String, String> result = alipay.payV2(sign, true);
                android.os.Message msg = new android.os.Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // resultStatus 9000 means paid.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    // Success closes the screen. Any other status, including a cancel, leaves it
                    // open so the user can try again.
                    ArtUtils.makeText(RechargeActivity.this, "充值成功");
                    finish();
                } else {
                    ArtUtils.makeText(RechargeActivity.this, "支付失败");
                }
            }
        }
    };
}
